// Replacement for the Banner library (1.4-style API, not served): the tap on a Banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
