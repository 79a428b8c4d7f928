/*
 * Reads file paths from the external media store. query returns the data-column path of every row
 * of a content URI, getFilesByType filters the general files table by extension, and getMusics
 * returns the audio table's paths as they are. getVideos reads path, size and duration per row and
 * builds a thumbnail. One instance is shared and holds the application context.
 */
package com.talvebex.cleangarbage.util;

import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.talvebex.cleangarbage.bean.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds files of a kind through the media store of external storage.
 */
public class FileManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FileManager instance;
    /**
     * Extensions by type: 0 documents, 1 installation packages, 2 archives.
     */
    private static final String[][] TYPES = {
            {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"},
            {".apk"},
            {".zip", ".rar", ".7z"}};

    private final Context context;

    private FileManager(Context context) {
        // Keeps the application context, so the static instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Paths of the files of one type: 0 documents, 1 installation packages (.apk), 2 archives.
     */
    public List<String> getFilesByType(int type) {
        List<String> files = new ArrayList<>();
        // Scans every row of the external files table; the other types are filtered from the same
        // result.
        for (String path : query(MediaStore.Files.getContentUri("external"))) {
            for (String extension : TYPES[type]) {
                // Lowercases with Locale.ROOT, so "REPORT.DOCX" matches ".docx" whatever the
                // device language.
                if (path.toLowerCase(Locale.ROOT).endsWith(extension)) {
                    files.add(path);
                    // Stops at the first matching extension, so each path is added once.
                    break;
                }
            }
        }
        return files;
    }

    public List<String> getMusics() {
        return query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    public List<Video> getVideos() {
        List<Video> videos = new ArrayList<>();
        // Asks only for the three columns read below; a null cursor gives an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION},
                null, null, null);
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                Video video = new Video();
                video.setName(new File(path).getName());
                video.setPath(path);
                video.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
                video.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                // Decodes a thumbnail for each row on the calling thread, so time grows with the
                // number of videos.
                video.setBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
                videos.add(video);
            }
        } finally {
            // The cursor is closed even when a row throws.
            cursor.close();
        }
        return videos;
    }

    private List<String> query(Uri uri) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return paths;
        }
        try {
            // Looks up the column index once, outside the loop.
            int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(dataColumn));
            }
        } finally {
            cursor.close();
        }
        return paths;
    }
}
