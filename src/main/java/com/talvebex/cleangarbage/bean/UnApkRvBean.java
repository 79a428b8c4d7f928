/*
 * Holds one file row: tick state, icon, display name, size and time as ready-made strings, and the
 * file path.
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.drawable.Drawable;

/**
 * One file row of the clean screens: icon, name, formatted size and date.
 */
public class UnApkRvBean {
    /**
     * Tick state of the row.
     */
    private boolean cb;
    private Drawable drawable;
    private String name;
    /**
     * Already formatted text, such as DataSize output.
     */
    private String size;
    private String time;
    /**
     * Full file path, separate from the display name.
     */
    private String path;

    public boolean getCb() {
        return cb;
    }

    public void setCb(boolean cb) {
        this.cb = cb;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
