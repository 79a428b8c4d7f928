/*
 * Checks the helpers the screens rest on without building any screen: DataSize's text for byte
 * counts, SpUtil's round trip of day maps and long totals, and FileManager's sorting of files by
 * extension and media kind. Files come from the media helper and are compared as full paths, in
 * list order.
 */
package com.talvebex.cleangarbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvebex.cleangarbage.bean.Video;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the screens rest on: sizes as text, the app's storage and the choice of files by kind.
 */
public class RulesTest extends HostTest {

    @Test
    public void sizesTakeTheLargestUnitWithTwoDecimals() {
        assertEquals("0.00B", DataSize.getFormatSize(0));
        assertEquals("1023.00B", DataSize.getFormatSize(1023));
        // Units step by 1024 and keep two decimals: 1023 is the last byte value, 1536/1024 gives
        // 1.50KB, and 1034/1024 = 1.0098 rounds to 1.01KB.
        assertEquals("1.00KB", DataSize.getFormatSize(1024));
        assertEquals("1.50KB", DataSize.getFormatSize(1536));
        assertEquals("1.01KB", DataSize.getFormatSize(1034));
        assertEquals("5.00MB", DataSize.getFormatSize(5L * 1024 * 1024));
        assertEquals("3.00GB", DataSize.getFormatSize(3L * 1024 * 1024 * 1024));
        // TB is the top unit, so 1024^5 stays 1024.00TB.
        assertEquals("1024.00TB", DataSize.getFormatSize(Math.pow(1024, 5)));
    }

    @Test
    public void storageKeepsMapsAndTotalsAndKnowsAbsentKeys() {
        // An absent map key gives null, not an empty map, and getLong gives the default passed in.
        assertNull(SpUtil.getMap(app, "NoDay"));
        assertEquals(-1, SpUtil.getLong(app, "NoHistory", -1));
        Map<String, Long> days = new HashMap<>();
        // Five billion is beyond the int range, so any narrowing in storage would show up here.
        days.put("2026/12/15", 5_000_000_000L);
        days.put(TODAY, 0L);
        SpUtil.putMap(app, "ClearDay", days);
        SpUtil.putLong(app, "ClearHistory", 5_000_000_000L);
        assertEquals(days, SpUtil.getMap(app, "ClearDay"));
        assertEquals(5_000_000_000L, SpUtil.getLong(app, "ClearHistory", 0));
    }

    /**
     * names() picks these by index. b.DOCX shows that case is ignored; k.txt and l.apk.bak fall
     * into no kind, so the name's ending decides.
     */
    private static final String[] NAMES = {"a.doc", "b.DOCX", "c.xls", "d.xlsx", "e.ppt", "f.pptx", "g.apk",
            "h.zip", "i.rar", "j.7z", "k.txt", "l.apk.bak"};

    @Test
    public void fileManagerChoosesFilesByKind() throws Exception {
        for (String name : NAMES) {
            media("file", "Download/" + name, 10);
        }
        media("audio", "Music/song.mp3", 30);
        media("video", "Movies/film.mp4", 40);
        FileManager files = FileManager.getInstance(app);
        // Kind 0 is documents, kind 1 is apk and kind 2 is archives, each returned in NAMES order.
        assertEquals(names(0, 1, 2, 3, 4, 5), files.getFilesByType(0));
        assertEquals(names(6), files.getFilesByType(1));
        assertEquals(names(7, 8, 9), files.getFilesByType(2));
        assertEquals(Arrays.asList(sd + "/Music/song.mp3"), files.getMusics());
        List<Video> videos = files.getVideos();
        assertEquals(1, videos.size());
        assertEquals("film.mp4", videos.get(0).getName());
        assertEquals(sd + "/Movies/film.mp4", videos.get(0).getPath());
        assertEquals(40, videos.get(0).getSize());
        assertEquals(2000, videos.get(0).getDuration());
    }

    private List<String> names(int... picks) {
        String[] paths = new String[picks.length];
        for (int i = 0; i < picks.length; i++) {
            paths[i] = sd + "/Download/" + NAMES[picks[i]];
        }
        return Arrays.asList(paths);
    }
}
