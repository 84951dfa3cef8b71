package com.oplus.interconnectcollectkit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.oplus.interconnectcollectkit";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "oppoPallDomesticAall";
    public static final int VERSION_CODE = 4000005;
    public static final String VERSION_NAME = "4.0.5";
    public static final String FLAVOR_apilevel = "aall";
    public static final String FLAVOR_brand = "oppo";
    public static final String FLAVOR_product = "pall";
    public static final String FLAVOR_region = "domestic";
    public static final String BUILDTIME = "230411";
    public static final String COMMITID = "7ff1aec";
}
