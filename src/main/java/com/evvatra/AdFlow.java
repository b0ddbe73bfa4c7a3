/*
 * Plain Gson target for one ad attempt. Each field is filled from the JSON key of the same name,
 * and a missing key leaves 0, null or false.
 */
package com.evvatra;

/**
 * One ad to try: provider 0 is AdmobAdManager and 1 NativeAdManager; format 1 is a banner and 2
 * an interstitial.
 */
public class AdFlow {
    private int provider;
    private int format;
    private String adUnitId;
    private String bannerSize;
    private boolean autoShow;

    public int getProvider() {
        return provider;
    }

    public int getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getBannerSize() {
        return bannerSize;
    }

    public boolean isAutoShow() {
        return autoShow;
    }
}
