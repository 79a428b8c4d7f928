/*
 * Base for the screen tests. Before each test it empties and registers an in-memory media store
 * provider, grants storage permissions and warms the native graphics on the main thread. Helpers
 * write files of a given length under external storage, list them as media rows, start
 * MainActivity, tap a tab and a tile, and build the started screen from its intent. idle and
 * waitFor advance the paused main looper while background threads finish. The list helpers lay out
 * a RecyclerView so its rows exist, and day and history read the totals the screens store through
 * SpUtil.
 */
package com.talvebex.cleangarbage;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.cleangarbage.util.SpUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the host does for the tests: storage permissions, files on external storage with their
 * media store rows, starting the app's screens the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    /**
     * Same pattern the screens use for day-map keys and row dates; it is computed once, at class
     * load.
     */
    static final String TODAY = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    /**
     * Prefixes of the stored totals: each has a key+"Day" map from date to bytes and a
     * key+"History" long.
     */
    static final String[] KEYS = {"Phone", "Clear", "Wx", "QQ", "Apk", "Img", "Music", "Video", "Doc", "Com", "Big"};
    Application app;
    File sd;

    @Before
    public void host() {
        app = RuntimeEnvironment.getApplication();
        sd = Environment.getExternalStorageDirectory();
        // rows is static and outlives a test, so it is emptied before each one.
        MediaRows.rows.clear();
        // Registers MediaRows under the "media" authority, so the screens' media store queries
        // reach it.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Robolectric's native graphics look up their Java classes on first use, and two screen
        // threads doing that at once can abort the process: it is done here, on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /**
     * A file of that many bytes under external storage, listed in the media store table
     * ("images", "audio", "video" or "file"; every row is also a file row).
     */
    File media(String table, String path, long bytes) throws Exception {
        // The size recorded in the row is the file's length after it has been written.
        return listed(table, file(path, bytes));
    }

    /** Lists a file in a media store table, with a duration of two seconds. */
    static File listed(String table, File file) {
        // Row layout is an id counting from 1, the path, the size read now, a duration of 2000 ms
        // and the table name; the last column is used only for filtering.
        MediaRows.rows.add(new Object[]{MediaRows.rows.size() + 1, file.getPath(), file.length(), 2000L, table});
        return file;
    }

    /** A file of that many bytes under external storage, in no media store table. */
    File file(String path, long bytes) throws Exception {
        // setLength gives the file exactly that many bytes, after its parent folders are made; 0
        // gives an empty file for the caller to overwrite.
        File file = new File(sd, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    MainActivity main() {
        // Gives a fresh main screen on each call, taken through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the tab, taps the tile and gives the intent that the tap started. */
    Intent tap(MainActivity main, int tab, int tile) {
        ((android.view.ViewGroup) main.findViewById(R.id.bbl)).getChildAt(tab).performClick();
        // Idling lets the tab switch take effect before the tile is clicked.
        idle();
        click(main, tile);
        // Pops the intent the tile started; it is null if the tile started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws Exception {
        // The screen class comes from the intent's component, and the screen is built with that
        // intent so its extras reach it.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The intent, with the main screen started on an earlier day and still open: no day map holds
     * an entry for today yet.
     */
    Intent nextDay(Intent intent) {
        for (String key : KEYS) {
            // Each day map gets a single entry for an earlier date, so after a clean today's entry
            // holds exactly what the visit added; history totals are not touched.
            SpUtil.putMap(app, key + "Day", Collections.singletonMap("2020/01/01", 1L));
        }
        return intent;
    }

    <T extends Activity> T openTile(int tab, int tile) throws Exception {
        // Opens without nextDay, for screens whose totals the test does not read.
        return open(tap(main(), tab, tile));
    }

    static void idle() {
        // Runs the main-looper tasks due within the next 20 ms of the looper's clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main thread run until done holds, as the screen's background work ends. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows 30 seconds of wall-clock time. Each round sleeps 5 ms so background threads
        // progress, then idles the main looper so the work they posted runs.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
            idle();
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as empty, so polling before the scan finishes returns
        // 0 instead of failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of one row of a list, laid out as the screen shows it. */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // The list is measured and laid out at 720x1280 before the holder lookup.
        // findViewHolderForAdapterPosition gives a holder only for positions that fit, and null
        // for the others.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One text of every row of a list. */
    static List<String> texts(Activity activity, int list, int textId) {
        List<String> texts = new ArrayList<>();
        // rows is re-read on each turn, and every row lookup lays the list out again.
        for (int i = 0; i < rows(activity, list); i++) {
            texts.add(((TextView) row(activity, list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    long day(String key) {
        // Reads today's entry, which the screen must have written.
        return SpUtil.getMap(app, key).get(TODAY);
    }

    long history(String key) {
        // Returns -1 when the key is absent, so a stored 0 can be told apart from no write at all.
        return SpUtil.getLong(app, key, -1);
    }

    /** The host's media store: the rows that media() put in place. */
    public static class MediaRows extends ContentProvider {
        /**
         * Filled by listed and read by query; each row is {id, path, size, duration, table}.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The second path segment of the queried URI is taken as the table name.
            String table = uri.getPathSegments().get(1);
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "duration"});
            for (Object[] row : rows) {
                // The file table answers with every row and the other tables with their own.
                // Projection, selection and order are ignored, so rows come back in the order they
                // were listed.
                if (table.equals("file") || table.equals(row[4])) {
                    cursor.addRow(new Object[]{row[0], row[1], row[2], row[3]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting through the provider removes no row and reports 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
