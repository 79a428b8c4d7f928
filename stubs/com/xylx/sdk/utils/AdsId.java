/*
 * Plain stand-in for the xylx ad SDK's AdsId (ad services are not rebuilt): it holds no ad ids.
 */
package com.xylx.sdk.utils;

public class AdsId {

    public static AdsId newCsjId() {
        return new AdsId();
    }

    /**
     * The interstitial ad's id: none here.
     */
    public String getIns() {
        return "";
    }
}
