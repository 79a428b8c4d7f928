/*
 * Nothing is asserted: the run passes unless a step throws, and what it produces is the printed
 * texts and the PNG. Data partition stats are registered first, so whatever the screen reads from
 * StatFs while starting is already in place. The launcher activity is then found through
 * PackageManager, built, and drawn into a bitmap of the decor view's size.
 */
package com.talvebex.cleangarbage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app as a phone would. It starts the manifest's launcher entry
 * (App, then MainActivity), prints the texts on the screen and saves its picture as
 * target/start-screen.png. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: internal storage of this machine's disk size, in 4 KiB blocks.
        int blocks = (int) (Environment.getExternalStorageDirectory().getTotalSpace() / 4096);
        // Sets total blocks, with half free and half available; the int cast wraps once the disk
        // passes 8 TiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks / 2, blocks / 2);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // launch is null when the manifest has no launcher entry, so getComponent would then throw
        // NullPointerException; asSubclass throws ClassCastException for a class that is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so the decor view
        // is laid out with a nonzero size for the bitmap.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream fails if no target
        // folder exists there.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // only what is on the screen: the pager's neighbouring page lies beside it
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            // Returning here skips the whole subtree, so children of an off-screen page are never
            // printed.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
