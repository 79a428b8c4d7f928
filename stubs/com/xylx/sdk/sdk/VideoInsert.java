/*
 * Plain stand-in for the xylx ad SDK's VideoInsert (ad services are not rebuilt): it shows no ad and lets
 * the screen run.
 */
package com.xylx.sdk.sdk;

import android.app.Activity;

public class VideoInsert {

    public VideoInsert(Activity activity, String adId, Activity host) {
    }
}
