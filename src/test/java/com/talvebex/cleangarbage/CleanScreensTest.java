/*
 * Drives each clean screen from its home tile against files and installed packages that the test
 * puts in place. It checks what the screen lists, ticks groups or rows, presses the button, and
 * then checks which files are gone, which stay, the result text and the stored totals. Almost
 * every screen is opened through nextDay, so the day map has no entry for today yet. Because of
 * that, the day and history figures read afterwards equal the bytes that this visit freed.
 * Packages come from install and installDemoApps, and assertResult bundles the checks shared by
 * every finished clean.
 */
package com.talvebex.cleangarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The clean screens, each opened from its tile, listing what the host put in place, deleting or
 * stopping what is ticked and keeping the day's and all-time totals.
 */
public class CleanScreensTest extends HostTest {
    /**
     * Byte sizes given in megabytes below are multiplied by this; for example 5 * MB is 5242880.
     */
    private static final long MB = 1024 * 1024;

    /**
     * Registers an installed package whose source path points at a real 2048-byte file, so a
     * screen that sizes an app by its apk sees 2 KB. The version name is "1.0." plus the label
     * length, which gives "1.0.3" for a three-character label.
     */
    private File install(String packageName, String label, int flags) throws Exception {
        File apk = file("apps/" + packageName + ".apk", 2048);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0." + label.length();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        return apk;
    }

    /**
     * Installs two ordinary apps, one flagged as system and one flagged as stopped; the last two
     * let tests check that scanning screens leave such apps out.
     */
    private void installDemoApps() throws Exception {
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.GREEN));
        install("com.demo.one", "演示一", 0);
        install("com.demo.two", "演示二", 0);
        install("com.demo.sys", "系统", ApplicationInfo.FLAG_SYSTEM);
        install("com.demo.stopped", "已停止", ApplicationInfo.FLAG_STOPPED);
    }

    /**
     * Only holds when the screen was opened via nextDay and the history total started empty, so
     * both figures equal this visit's bytes.
     */
    private void assertResult(Activity screen, String cleaned, String key, long bytes) {
        assertTrue(shown(screen, R.id.clear_success_rv));
        assertEquals(cleaned, text(screen, R.id.clear_success_tv));
        assertEquals(bytes, day(key + "Day"));
        assertEquals(bytes, history(key + "History"));
    }

    /**
     * The failure message names the first file that still exists.
     */
    private static void assertGone(File... files) {
        for (File file : files) {
            assertFalse(file.getName(), file.exists());
        }
    }

    @Test
    public void junkCleanFindsAppsCachesAndApksAndCleansTheTicked() throws Exception {
        installDemoApps();
        // The two app-data files and the apk come to 1000 + 2000 + 3000 = 6000 bytes, shown as
        // 6000 / 1024 = 5.86 KB. The 500-byte file under shared is in neither a cache nor a files
        // folder, so it must not be counted or deleted.
        File cache = file("Android/data/com.demo.one/cache/a.tmp", 1000);
        File files = file("Android/data/com.demo.two/files/b.dat", 2000);
        File kept = file("Android/data/com.demo.two/shared/c.dat", 500);
        File apk = media("file", "Download/old.apk", 3000);
        Activity clear = open(nextDay(tap(main(), 0, R.id.home_clear_btn)));
        waitFor(() -> shown(clear, R.id.clear_btn));
        assertEquals("5.86KB", text(clear, R.id.clear_size));
        // The running list must hold the ordinary demo apps but neither the system app nor the
        // stopped one.
        List<String> running = texts(clear, R.id.clear_ma_rv, R.id.clear_item_app_name);
        assertTrue(running.containsAll(Arrays.asList("演示一", "演示二")));
        assertFalse(running.contains("系统") || running.contains("已停止"));
        assertEquals(Arrays.asList("演示一", "演示二"), texts(clear, R.id.clear_cacheG_rv, R.id.clear_item_app_name));
        // Only the apk listed in the media store counts; the apks written by install are plain
        // files with no media row.
        assertEquals(1, rows(clear, R.id.clear_unapp_rv));
        // All three groups are ticked, so the press stops the running apps and deletes the cache
        // and files entries and the apk.
        click(clear, R.id.clear_jiasu_cb);
        click(clear, R.id.clear_huanc_cb);
        click(clear, R.id.clear_unapp_cb);
        click(clear, R.id.clear_btn);
        assertResult(clear, "成功清理5.86KB垃圾", "Clear", 6000);
        assertGone(cache, files, apk);
        assertTrue(kept.exists());
        // Robolectric's shadow records the last package passed to killBackgroundProcesses, so a
        // non-null value shows that at least one app was stopped.
        assertTrue(shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage() != null);

        // A second visit after everything is deleted: pressing with nothing found still records a
        // day total of zero.
        Activity nothing = open(nextDay(tap(main(), 0, R.id.home_clear_btn)));
        waitFor(() -> shown(nothing, R.id.clear_btn));
        click(nothing, R.id.clear_btn);
        assertEquals("今天清理：0.00B", text(nothing, R.id.clear_success_day_tv));
    }

    /**
     * Type "1" comes from one messenger tile and any other value from the other, and the extra is
     * checked on the intent before the screen is built. The screen scans behind a dialog, so the
     * method waits until the latest dialog is hidden; this assumes some dialog was shown.
     */
    private Activity openMessengerClean(String type) throws Exception {
        Intent intent = nextDay(tap(main(), 0, type.equals("1") ? R.id.home_wx_rl : R.id.home_qq_rl));
        assertEquals(type, intent.getStringExtra("type"));
        Activity screen = open(intent);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /**
     * Ticks the cache, image, file and video groups and presses clean, then waits for the result
     * panel because deletion runs off the main thread.
     */
    private void cleanEveryGroup(Activity screen) throws InterruptedException {
        click(screen, R.id.wx_Huanc_cb);
        click(screen, R.id.wx_img_cb);
        click(screen, R.id.wx_file_cb);
        click(screen, R.id.wx_video_cb);
        click(screen, R.id.wx_btn);
        waitFor(() -> shown(screen, R.id.clear_success_rv));
    }

    @Test
    public void wechatCleanFindsItsFilesAndCleansTheTicked() throws Exception {
        // Only files in the package's own folders and in the app's picture and movie folders
        // count: 500 + 700 + 800 + 900 = 2900 bytes, or 2.83 KB. The screenshot and the other
        // movie stay.
        File cache = file("Android/data/com.tencent.mm/cache/c.tmp", 500);
        File doc = file("Android/data/com.tencent.mm/MicroMsg/Download/r.docx", 700);
        File image = media("images", "Pictures/WeiXin/p.jpg", 800);
        File otherImage = media("images", "Pictures/Screenshots/s.jpg", 100);
        File video = media("video", "Movies/WeiXin/v.mp4", 900);
        File otherVideo = media("video", "Movies/other.mp4", 50);
        Activity wx = openMessengerClean("1");
        assertEquals("微信清理", text(wx, R.id.a_t_l_name));
        assertEquals("500.00B", text(wx, R.id.wx_huanc_size));
        assertEquals("800.00B", text(wx, R.id.wx_img_size_tv));
        assertEquals("700.00B", text(wx, R.id.wx_file_size_tv));
        assertEquals("900.00B", text(wx, R.id.wx_video_size_tv));
        // The video list holds only the file in the app's movie folder, not other.mp4.
        assertEquals(Arrays.asList("v.mp4"), texts(wx, R.id.wx_video_rv, R.id.wx_item_name_tv));
        cleanEveryGroup(wx);
        assertResult(wx, "成功清理2.83KB垃圾", "Wx", 2900);
        assertGone(cache, doc, image, video);
        assertTrue(otherImage.exists() && otherVideo.exists());
    }

    @Test
    public void wechatCleanWithoutCacheFolderShowsTheResultAtOnce() throws Exception {
        // No file is created, so with no cache folder the screen goes straight to the result panel
        // without any clicks.
        Activity wx = openMessengerClean("1");
        assertTrue(shown(wx, R.id.clear_success_rv));
        assertEquals("未发现手机垃圾", text(wx, R.id.clear_success_tv));
    }

    @Test
    public void qqCleanFindsItsFilesAndCleansTheTicked() throws Exception {
        // The files here come to 300 + 400 + 600 + 700 = 2000 bytes, shown as 1.95 KB. The
        // 800-byte image belongs to the other messenger screen's folder and must survive.
        File cache = file("Android/data/com.tencent.mobileqq/cache/q.tmp", 300);
        File doc = file("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/a.ppt", 400);
        File image = media("images", "Tencent/QQ_Images/i.png", 600);
        File video = media("video", "Tencent/QQ视频/v.mp4", 700);
        File wechatImage = media("images", "Pictures/WeiXin/p.jpg", 800);
        Activity qq = openMessengerClean("2");
        assertEquals("QQ清理", text(qq, R.id.a_t_l_name));
        // Only the image in this screen's own image folder is counted, not the 800-byte one.
        assertEquals("600.00B", text(qq, R.id.wx_img_size_tv));
        cleanEveryGroup(qq);
        assertResult(qq, "成功清理1.95KB垃圾", "QQ", 2000);
        assertGone(cache, doc, image, video);
        assertTrue(wechatImage.exists());
    }

    /** The host's memory: every stopped app frees 5 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        /**
         * Starts at 100 MB, and each kill adds 5 MB, so with one app ticked the screen reports
         * exactly 5 MB freed.
         */
        private long available = 100 * MB;

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            // Calling super keeps Robolectric's record of the last killed package, which the test
            // reads back.
            super.killBackgroundProcesses(packageName);
            available += 5 * MB;
        }

        @Implementation
        @Override
        protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) {
            // Only availMem is filled; the other MemoryInfo fields keep their defaults.
            outInfo.availMem = available;
        }
    }

    @Test
    @Config(shadows = FreeingActivityManager.class)
    public void phoneBoostStopsTheTickedAppsAndCountsTheFreedMemory() throws Exception {
        installDemoApps();
        // The list fills in the background, so the test waits until it has rows.
        Activity phone = open(nextDay(tap(main(), 0, R.id.home_phone_rl)));
        waitFor(() -> rows(phone, R.id.phone_rv) > 0);
        List<String> names = texts(phone, R.id.phone_rv, R.id.clear_item_app_name);
        assertTrue(names.containsAll(Arrays.asList("演示一", "演示二")));
        assertFalse(names.contains("系统") || names.contains("已停止"));
        // The second demo app is ticked by finding its label in the shown list rather than by a
        // fixed position.
        row(phone, R.id.phone_rv, names.indexOf("演示二")).findViewById(R.id.clear_item_app_cb).performClick();
        click(phone, R.id.phone_btn);
        assertResult(phone, "成功清理5.00MB垃圾", "Phone", 5 * MB);
        // The only package stopped is the ticked one.
        assertEquals("com.demo.two", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());

        // On the next visit nothing is ticked: the press frees nothing and today's total is zero.
        // History keeps the 5 MB because nextDay resets only the day maps.
        Activity nothingTicked = open(nextDay(tap(main(), 0, R.id.home_phone_rl)));
        waitFor(() -> rows(nothingTicked, R.id.phone_rv) > 0);
        click(nothingTicked, R.id.phone_btn);
        assertEquals("未发现手机垃圾", text(nothingTicked, R.id.clear_success_tv));
        assertEquals("今天清理：0.00B", text(nothingTicked, R.id.clear_success_day_tv));
        assertEquals(5 * MB, history("PhoneHistory"));
    }

    @Test
    public void appManagerListsAppsAndAsksToUninstallTheTicked() throws Exception {
        installDemoApps();
        // Opened without nextDay, as no totals are read for this screen.
        Activity apps = openTile(0, R.id.home_app_rl);
        waitFor(() -> rows(apps, R.id.app_rv) > 0);
        List<String> names = texts(apps, R.id.app_rv, R.id.app_item_name_tv);
        assertFalse(names.contains("系统"));
        int one = names.indexOf("演示一");
        // Version "1.0.3" and size "2.00KB" follow from install: a three-character label and a
        // 2048-byte apk.
        assertEquals("1.0.3", texts(apps, R.id.app_rv, R.id.app_item_version_tv).get(one));
        assertEquals("2.00KB", texts(apps, R.id.app_rv, R.id.app_item_size_tv).get(one));
        row(apps, R.id.app_rv, one).findViewById(R.id.app_item_cb).performClick();
        click(apps, R.id.app_btn);
        // Pressing the button starts the system delete activity for result with a package: URI,
        // and the ticked row leaves the list at once.
        Intent uninstall = shadowOf(apps).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.demo.one", uninstall.getDataString());
        assertEquals(names.size() - 1, rows(apps, R.id.app_rv));
    }

    @Test
    public void apkCleanListsPackagesAndDeletesTheSelected() throws Exception {
        // Two apks and a zip are in the media store; only the .apk rows are listed.
        File a = media("file", "Download/a.apk", 4096);
        File b = media("file", "Download/b.apk", 1024);
        File zip = media("file", "Download/c.zip", 100);
        Activity apks = open(nextDay(tap(main(), 1, R.id.apk_clear)));
        waitFor(() -> rows(apks, R.id.un_app_rv) == 2);
        assertEquals(Arrays.asList("4.00KB", "1.00KB"), texts(apks, R.id.un_app_rv, R.id.un_app_item_size_tv));
        // Each row's date is today's because the files were just created.
        assertEquals(Arrays.asList(TODAY, TODAY), texts(apks, R.id.un_app_rv, R.id.un_app_item_time_tv));
        // The select-all button toggles its own label: the first press selects all and switches to
        // the cancel text, and the second press restores it.
        click(apks, R.id.unapp_sum);
        assertEquals("取消", text(apks, R.id.unapp_sum));
        click(apks, R.id.unapp_sum);
        assertEquals("全选", text(apks, R.id.unapp_sum));
        // Two presses on the same screen: each adds only its own bytes to the totals.
        row(apks, R.id.un_app_rv, 0).findViewById(R.id.un_app_item_cb).performClick();
        // Deleting row 0, the 4096-byte file, confirms with a toast and removes that row, leaving
        // one.
        click(apks, R.id.unapp_btn);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertGone(a);
        assertEquals(1, rows(apks, R.id.un_app_rv));
        row(apks, R.id.un_app_rv, 0).findViewById(R.id.un_app_item_cb).performClick();
        click(apks, R.id.unapp_btn);
        assertGone(b);
        assertTrue(zip.exists());
        assertEquals(0, rows(apks, R.id.un_app_rv));
        // The result text shows only the last press, 1024 bytes. The day and history totals hold
        // both presses: 4096 + 1024 = 5120.
        assertEquals("成功清理1.00KB垃圾", text(apks, R.id.clear_success_tv));
        assertEquals(5120, day("ApkDay"));
        assertEquals(5120, history("ApkHistory"));
    }

    /** Once the list holds count rows: 全选, then delete. */
    private static void deleteAll(Activity screen, int list, int count, int selectAll, int delete) throws InterruptedException {
        // Waits for the background scan to finish before select-all, which would otherwise select
        // fewer rows.
        waitFor(() -> rows(screen, list) == count);
        click(screen, selectAll);
        click(screen, delete);
    }

    @Test
    public void imageCleanDeletesTheSelectedImages() throws Exception {
        // The two images come to 3000 + 1000 = 4000 bytes, shown as 3.91 KB.
        File a = media("images", "DCIM/a.jpg", 3000);
        File b = media("images", "DCIM/b.jpg", 1000);
        Activity images = open(nextDay(tap(main(), 1, R.id.img_clear)));
        deleteAll(images, R.id.img_rv, 2, R.id.img_sum, R.id.img_btn);
        assertResult(images, "成功清理3.91KB垃圾", "Img", 4000);
        assertGone(a, b);
    }

    @Test
    public void imageCleanOfAnEmptyGalleryShowsTheResult() throws Exception {
        // With no image rows, the result panel appears at once and the delete button is hidden.
        Activity images = open(nextDay(tap(main(), 1, R.id.img_clear)));
        waitFor(() -> shown(images, R.id.clear_success_rv));
        assertEquals("未发现手机垃圾", text(images, R.id.clear_success_tv));
        assertFalse(shown(images, R.id.img_btn));
    }

    @Test
    public void musicCleanDeletesTheTickedSongs() throws Exception {
        File a = media("audio", "Music/a.mp3", 2048);
        File b = media("audio", "Music/b.mp3", 1024);
        Activity music = open(nextDay(tap(main(), 1, R.id.music_clear)));
        waitFor(() -> rows(music, R.id.music_rv) == 2);
        // Rows follow media store order, so a.mp3 (2048 bytes, shown as 2.00 KB) is row 0 and is
        // the only file deleted.
        assertEquals(Arrays.asList("a.mp3", "b.mp3"), texts(music, R.id.music_rv, R.id.un_app_item_name_tv));
        row(music, R.id.music_rv, 0).findViewById(R.id.un_app_item_cb).performClick();
        click(music, R.id.music_btn);
        assertResult(music, "成功清理2.00KB垃圾", "Music", 2048);
        assertGone(a);
        assertTrue(b.exists());
    }

    @Test
    public void videoCleanDeletesTheSelectedVideos() throws Exception {
        // The two videos come to 5000 + 3000 = 8000 bytes, shown as 7.81 KB.
        File a = media("video", "Movies/a.mp4", 5000);
        File b = media("video", "Movies/b.mp4", 3000);
        Activity videos = open(nextDay(tap(main(), 1, R.id.video_clear)));
        deleteAll(videos, R.id.video_rv, 2, R.id.video_sum, R.id.video_btn);
        assertResult(videos, "成功清理7.81KB垃圾", "Video", 8000);
        assertGone(a, b);
    }

    /**
     * Opens a file-type screen from the second tab and checks the int type extra that the tile put
     * on the intent (-1 when it is missing). It then deletes every row once two are listed, so
     * each caller must create exactly two matching files.
     */
    private Activity openFileClean(int tile, int type) throws Exception {
        Intent intent = nextDay(tap(main(), 1, tile));
        assertEquals(type, intent.getIntExtra("type", -1));
        Activity screen = open(intent);
        deleteAll(screen, R.id.doc_rv, 2, R.id.doc_sum, R.id.doc_btn);
        return screen;
    }

    @Test
    public void documentCleanDeletesDocumentsOnly() throws Exception {
        // The upper-case XLSX extension is still matched. The documents come to 1500 + 500 = 2000
        // bytes, shown as 1.95 KB, and the zip stays.
        File docx = media("file", "Documents/a.docx", 1500);
        File xlsx = media("file", "Documents/b.XLSX", 500);
        File zip = media("file", "Documents/c.zip", 100);
        Activity docs = openFileClean(R.id.doc_clear, 0);
        assertEquals("文档清理", text(docs, R.id.a_t_l_name));
        assertResult(docs, "成功清理1.95KB垃圾", "Doc", 2000);
        assertGone(docx, xlsx);
        assertTrue(zip.exists());
    }

    @Test
    public void archiveCleanDeletesArchivesOnly() throws Exception {
        // The archives come to 700 + 300 = 1000 bytes; that is below 1024, so the result stays in
        // bytes as 1000.00B.
        File zip = media("file", "Download/c.zip", 700);
        File sevenZip = media("file", "Download/d.7z", 300);
        File docx = media("file", "Documents/a.docx", 1500);
        Activity archives = openFileClean(R.id.ysb_clear, 2);
        assertEquals("压缩包清理", text(archives, R.id.a_t_l_name));
        assertResult(archives, "成功清理1000.00B垃圾", "Com", 1000);
        assertGone(zip, sevenZip);
        assertTrue(docx.exists());
    }

    @Test
    public void screensFindingNothingOnANewDayShowTheResult() throws Exception {
        // With an empty media store, each tile's screen goes to the result panel. The check
        // matches only the end of the day text, so the leading word may differ per screen.
        for (int tile : new int[]{R.id.apk_clear, R.id.music_clear, R.id.video_clear, R.id.doc_clear, R.id.tool_big_ll}) {
            Activity screen = open(nextDay(tap(main(), 1, tile)));
            waitFor(() -> shown(screen, R.id.clear_success_rv));
            assertTrue(text(screen, R.id.clear_success_day_tv).endsWith("清理：0.00B"));
        }
    }

    @Test
    public void bigFilesAreThoseOf100MbOrMore() throws Exception {
        // The cut-off is inclusive: the file of exactly 100 MB is listed, while the 50 MB one and
        // the one a byte under 100 MB are not. The four listed files total 150 + 120 + 100 + 200 =
        // 570 MB.
        File doc = media("file", "Documents/big.docx", 150 * MB);
        File apk = media("file", "Download/big.apk", 120 * MB);
        File zip = media("file", "Download/edge.zip", 100 * MB);
        File video = media("video", "Movies/big.mp4", 200 * MB);
        File small = media("file", "Documents/small.pptx", 50 * MB);
        File under = media("file", "Download/under.rar", 100 * MB - 1);
        Activity big = open(nextDay(tap(main(), 1, R.id.tool_big_ll)));
        waitFor(() -> rows(big, R.id.bigfile_rv) == 4);
        // Rows keep media store order across the file and video tables.
        assertEquals(Arrays.asList("big.docx", "big.apk", "edge.zip", "big.mp4"),
                texts(big, R.id.bigfile_rv, R.id.un_app_item_name_tv));
        deleteAll(big, R.id.bigfile_rv, 4, R.id.bigfile_sum, R.id.bigfile_btn);
        assertResult(big, "成功清理570.00MB垃圾", "Big", 570 * MB);
        assertGone(doc, apk, zip, video);
        assertTrue(small.exists() && under.exists());
    }
}
