/*
 * Puts an activity's window into full-screen mode with no title bar.
 */
package com.talvebex.cleangarbage.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全面屏: created before setContentView, it gives the screen the whole display, with no title bar.
 */
public class getWindows {
    public getWindows(Activity activity) {
        // requestWindowFeature throws once content is set, which is why this has to run before
        // setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
