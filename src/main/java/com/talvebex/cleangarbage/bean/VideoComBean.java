/*
 * Holds one video cell: thumbnail, name, path, and size and time as display strings.
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.Bitmap;

/**
 * One video of the video compress grid.
 */
public class VideoComBean {
    private Bitmap bitmap;
    private String name;
    private String path;
    /**
     * Text rather than a byte count, so it is shown as stored.
     */
    private String size;
    /**
     * Display text for the video's time.
     */
    private String time;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
