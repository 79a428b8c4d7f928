/*
 * Drives MainActivity under Robolectric and checks what the user can reach and what the activity
 * writes to SpUtil as it starts. main() yields the activity, and tap takes it with a page index
 * and a view id and returns the Intent the click produced, which is then inspected or passed to
 * open. Storage, permission and StatFs state is set before main() is called, since the activity
 * reads it while starting.
 */
package com.talvebex.cleangarbage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvebex.cleangarbage.activity.AppActivity;
import com.talvebex.cleangarbage.fragment.HomeFragment;
import com.talvebex.cleangarbage.fragment.SetFragment;
import com.talvebex.cleangarbage.fragment.ToolFragment;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.view.HomeRoundView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen, its tabs and what MainActivity keeps, the storage gauge, the permission gate,
 * the agreement links and the feedback screen.
 */
public class MainScreenTest extends HostTest {
    @Test
    public void startShowsThreeTabsAndKeepsTodaysEntries() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HomeFragment);
        assertTrue(pages.getItem(1) instanceof ToolFragment);
        assertTrue(pages.getItem(2) instanceof SetFragment);
        ViewGroup bar = main.findViewById(R.id.bbl);
        // Bar child i maps to pager page i: clicking child 2 must show page 2 and move the
        // selected state there from child 0.
        bar.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        // Each KEYS entry starts with a Day map holding only today mapped to 0 and a History total
        // of 0; the key is the failure message, so a failure names the entry.
        for (String key : KEYS) {
            assertEquals(key, Collections.singletonMap(TODAY, 0L), SpUtil.getMap(app, key + "Day"));
            assertEquals(key, 0L, history(key + "History"));
        }
    }

    @Test
    public void anEarlierDayIsReplacedByTodayAndTotalsStay() {
        // Phone has 700 under an earlier day and a total of 700, and Clear has 300 under today;
        // after start, Phone's map is only today mapped to 0 with its total kept, and Clear keeps
        // its 300.
        SpUtil.putMap(app, "PhoneDay", Collections.singletonMap("2020/01/01", 700L));
        SpUtil.putLong(app, "PhoneHistory", 700);
        SpUtil.putMap(app, "ClearDay", Collections.singletonMap(TODAY, 300L));
        main();
        assertEquals(Collections.singletonMap(TODAY, 0L), SpUtil.getMap(app, "PhoneDay"));
        assertEquals(700, history("PhoneHistory"));
        assertEquals(300, day("ClearDay"));
    }

    @Test
    public void gaugeDrawsFreeExternalShareOfInternalTotal() {
        // internal storage four times the free external space: a quarter
        int blocks = (int) (sd.getFreeSpace() * 4 / 4096);
        // ShadowStatFs counts 4096-byte blocks, so the total is four times the free space, with no
        // free or available blocks: 8 GiB free gives 8388608 blocks, which is 32 GiB. The int cast
        // wraps once the free space reaches 2 TiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, 0, 0);
        HomeRoundView gauge = main().findViewById(R.id.home_round_tv);
        final List<Float> sweeps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        // This Canvas records calls instead of drawing; text sent through any other drawText
        // overload would not reach texts.
        gauge.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                sweeps.add(sweep);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // The last arc is read as the gauge's value: a quarter of 360 degrees is 90, give or take
        // 1. No text but the percentage may be drawn.
        assertEquals(90f, sweeps.get(sweeps.size() - 1), 1f);
        assertEquals(Collections.singletonList("25%"), texts);
    }

    private static final String REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void tilesOpenOnlyWithStoragePermission() {
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();
        // the only thing started is the system's permission request
        assertEquals(REQUEST, tap(main, 0, R.id.home_app_rl).getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The request uses code 1 and asks for both permissions, read first; assertArrayEquals is
        // order-sensitive.
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        MainActivity other = main();
        assertEquals(REQUEST, tap(other, 1, R.id.tool_big_ll).getAction());
        assertNull(shadowOf(other).getNextStartedActivity());
        // main was built while permission was denied, yet after the grant its tile opens
        // AppActivity, so the permission is checked on each tap and not only at start.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertEquals(AppActivity.class.getName(), tap(main, 0, R.id.home_app_rl).getComponent().getClassName());
    }

    @Test
    public void agreementRowsAskForTheirPages() {
        MainActivity main = main();
        // Both rows start ACTION_VIEW Intents, and their data strings must match exactly, query
        // part included.
        Intent user = tap(main, 2, R.id.yhxy);
        assertEquals(Intent.ACTION_VIEW, user.getAction());
        assertEquals("http://203.0.113.1:8888/app/agreement/v1/user", user.getDataString());
        assertEquals("http://203.0.113.1:8888/app/agreement/v1/privacy?an=", tap(main, 2, R.id.yszc).getDataString());
    }

    @Test
    public void feedbackNeedsTextAndThenCloses() throws Exception {
        MainActivity main = main();
        com.talvebex.cleangarbage.activity.yjfk feedback = open(tap(main, 2, R.id.yjfk));
        // An empty edit box gives the enter-content toast and keeps the screen open; only with
        // text does submitting show the success toast and finish.
        click(feedback, R.id.yjfk_tj);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.yjfk_edt)).setText("清理很快");
        click(feedback, R.id.yjfk_tj);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        com.talvebex.cleangarbage.activity.yjfk again = open(tap(main, 2, R.id.yjfk));
        click(again, R.id.yjfk_fh);
        assertTrue(again.isFinishing());
    }
}
