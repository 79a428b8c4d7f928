/*
 * Holds one selectable file row: tick state, icon, display name, formatted size and path.
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.drawable.Drawable;

/**
 * One image, document or video row of the WeChat and QQ clean screen.
 */
public class WxFileBean {
    /**
     * Tick state of the row.
     */
    private boolean cb;
    private Drawable drawable;
    private String name;
    /**
     * Already formatted text.
     */
    private String size;
    /**
     * Full path of the file.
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
