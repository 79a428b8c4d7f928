/*
 * Checks the video and image compress screens and the menu that opens them. The video test encodes
 * a real clip, lists it in the host media store, and picks the middle resolution from a popup. It
 * then checks the written file's frame size and the progress circle. The image test feeds picker
 * results by hand and checks the JPEG written to the external cache. zone changes the JVM-wide
 * time zone, which hostZone restores after every test.
 */
package com.talvebex.cleangarbage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvebex.cleangarbage.activity.ImageAndVideoCompressActivity;
import com.talvebex.cleangarbage.activity.ImageComActivity;
import com.talvebex.cleangarbage.activity.VideoComActivity;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Video compress, image compress and the menu that opens both.
 */
public class CompressTest extends HostTest {

    /**
     * String.valueOf turns a missing toast into "null", so startsWith checks inside waitFor can
     * poll without throwing.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a view inside a dialog, then idles so the work posted by its click handler runs.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void videoCompressWritesASmallerVideoWithProgress() throws Exception {
        File clip = new File(sd, "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        // Ten 64x48 frames at 10 frames per second, each filled with a different flat value from
        // -100 up to 80.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(clip, 10);
        for (int i = 0; i < 10; i++) {
            Picture frame = Picture.create(64, 48, ColorSpace.RGB);
            frame.fill(i * 20 - 100);
            encoder.encodeNativeFrame(frame);
        }
        encoder.finish();
        // The row is listed after the encoder finishes, so it records the clip's final size. The
        // shown length comes from the row's fixed 2000 ms, not from the clip.
        listed("video", clip);
        // A second row, so the list is awaited at two entries.
        media("video", "Movies/other.mp4", 4000);
        // a phone outside UTC: the two seconds are still shown as a length
        zone(TimeZone.getTimeZone("Asia/Shanghai"));
        Activity screen = openTile(1, R.id.com_video);
        waitFor(() -> rows(screen, R.id.video_com_rv) == 2);
        assertEquals("00:00:02", texts(screen, R.id.video_com_rv, R.id.video_com_time_tv).get(0));
        row(screen, R.id.video_com_rv, 0).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        // Starting before a resolution is picked only raises a toast and leaves the popup open.
        tap(popup, R.id.tool_video_popup_start_btn);
        assertEquals("请选择清晰度", toast());
        assertTrue(popup.isShowing());
        tap(popup, R.id.resolving_power_middle);
        tap(popup, R.id.tool_video_popup_start_btn);
        waitFor(() -> toast().startsWith("压缩成功"));
        // Exactly one output file lands in the video folder of the external cache, and the success
        // toast ends with its path.
        File[] written = new File(app.getExternalCacheDir(), "video").listFiles();
        assertEquals(1, written.length);
        assertTrue(toast().endsWith(written[0].getPath()));
        Picture first = FrameGrab.getFrameFromFile(written[0], 0);
        // The middle resolution halves each side: 64x48 becomes 32x24.
        assertEquals(32, first.getCroppedWidth());
        assertEquals(24, first.getCroppedHeight());
        // The progress dialog is taken to be the last one shown.
        Dialog progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        final List<String> drawn = new ArrayList<>();
        // Drawing into a canvas that records drawText calls captures the circle's label instead of
        // rendering it; after completion the only label is 100%.
        progress.findViewById(R.id.progress_circleview).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(Collections.singletonList("100%"), drawn);
    }

    @Test
    public void imageCompressWritesAJpegOfThePickedImage() throws Exception {
        // A fixed seed of 1 makes the noise identical on each run, and random opaque pixels keep
        // the PNG large enough that the JPEG comes out smaller.
        Bitmap noise = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        // A zero-length file creates the path and folders, and the PNG then overwrites it.
        File photo = file("DCIM/photo.png", 0);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity screen = openTile(1, R.id.com_img);
        // Compressing before any image is picked only raises a toast.
        click(screen, R.id.ordinary_compress);
        assertEquals("请选择图片", toast());
        click(screen, R.id.img_exhibition);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Tapping the image opens the picker for result with request code 188, and the test
        // answers that request itself.
        assertEquals(188, pick.requestCode);
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // as the picker answers on Android 10 and later: a content address and the file path
        LocalMedia picked = new LocalMedia();
        picked.setPath("content://media/external/images/media/1");
        picked.setRealPath(photo.getPath());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        idle();
        // A drawable in the image view shows that the pick was loaded.
        assertNotNull(((ImageView) screen.findViewById(R.id.img_exhibition)).getDrawable());
        click(screen, R.id.senior_compress);
        waitFor(() -> toast().startsWith("压缩成功"));
        File[] written = new File(app.getExternalCacheDir(), "image").listFiles();
        assertEquals(1, written.length);
        assertTrue(toast().endsWith(written[0].getPath()));
        assertTrue(written[0].length() < photo.length());
        try (FileInputStream in = new FileInputStream(written[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // a picture under the 100 KB that Luban leaves as it is: a copy is written, the pick stays
        File small = file("DCIM/small.png", 0);
        try (FileOutputStream out = new FileOutputStream(small)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] original = Files.readAllBytes(small.toPath());
        // The same LocalMedia is reused, with only its real path changed.
        picked.setRealPath(small.getPath());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // Clearing the toasts makes the wait below see only the new success toast.
        ShadowToast.reset();
        click(screen, R.id.ordinary_compress);
        waitFor(() -> toast().startsWith("压缩成功"));
        // A second output file sits beside the first, and the picked file's bytes are unchanged.
        assertEquals(2, new File(app.getExternalCacheDir(), "image").listFiles().length);
        assertArrayEquals(original, Files.readAllBytes(small.toPath()));
    }

    /** The phone's time zone, set for java.util and ICU alike as Android does; null: the host's. */
    private static void zone(TimeZone zone) {
        TimeZone.setDefault(zone);
        android.icu.util.TimeZone.setICUDefault(null);
    }

    @After
    public void hostZone() {
        // TimeZone.setDefault is JVM-wide, so every test resets it to the host's zone.
        zone(null);
    }

    @Test
    public void compressMenuOpensBothScreensAndCloses() throws Exception {
        Intent start = new Intent(app, ImageAndVideoCompressActivity.class);
        // The package manager resolves the menu activity only if the manifest declares it.
        assertNotNull(app.getPackageManager().resolveActivity(start, 0));
        Activity menu = open(start);
        click(menu, R.id.com_video);
        assertEquals(VideoComActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.com_img);
        assertEquals(ImageComActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The title bar's back area finishes the menu.
        click(menu, R.id.a_t_l_rl);
        assertTrue(menu.isFinishing());
    }
}
