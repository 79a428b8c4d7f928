/*
 * Filled by FileManager.getVideos from one media-store row: name is the last path segment, and
 * bitmap is a mini thumbnail.
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.Bitmap;

/**
 * A video found in the media store; size in bytes, duration in milliseconds.
 */
public class Video {
    private String name;
    private String path;
    private long size;
    private long duration;
    /**
     * May be null when no thumbnail could be made for the file.
     */
    private Bitmap bitmap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
