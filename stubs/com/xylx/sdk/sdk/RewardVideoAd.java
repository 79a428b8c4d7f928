/*
 * Plain stand-in for the xylx ad SDK's RewardVideoAd (ad services are not rebuilt): it shows no ad and lets
 * the screen run.
 */
package com.xylx.sdk.sdk;

import android.app.Activity;

public class RewardVideoAd {

    public RewardVideoAd(Activity activity, Activity host) {
    }
}
