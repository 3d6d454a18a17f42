// Plain stand-in for the Megvii SDK (can't be had): which side of an ID card a scan is of.
package com.megvii.idcardquality.bean;

public class IDCardAttr {

    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
