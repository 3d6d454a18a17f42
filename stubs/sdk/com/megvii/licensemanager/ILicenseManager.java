// Licence-server stand-in for the Megvii SDK (can't be had): a licence that a Manager fetches and that is checked before a scan.
package com.megvii.licensemanager;

public interface ILicenseManager {

    /**
     * @return 授权有效期，0为没有授权
     */
    long checkCachedLicense();
}
