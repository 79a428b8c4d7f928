/*
 * Plain stand-in for the xylx ad SDK's BannerAd (ad services are not rebuilt): it shows no ad and lets
 * the screen run.
 */
package com.xylx.sdk.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAd {

    public BannerAd(Activity activity, FrameLayout container, Activity host) {
    }
}
