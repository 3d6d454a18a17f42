package com.rentetra.xinshidai;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.rentetra.xiahuahua";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String APP_NAME = "夏花花";
    public static final String SERVER_HOST = "203.0.113.1:8080/consumption";
    public static final String SERVER_TEST = "203.0.113.2:8080/consumption";
    public static final String SEVER_JINGHENG = "203.0.113.2:8080/consumption";
    public static final String SERVER_RELEASE = "";
    public static final int LOG_SWITCH = 0;
    public static final String SERVER_SUN = "192.168.20.213:8080";
    public static final String SERVER_JIAN = "192.168.20.201:8080";
    public static final String SERVER_MENG = "192.168.20.219:8080";
    public static final String SERVER_LUO = "192.168.20.46:8080";
}
