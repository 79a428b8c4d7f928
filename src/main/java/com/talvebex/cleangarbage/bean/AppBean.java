/*
 * Holds one app row for the app manager: tick state, icon, label, package name, and version and
 * size as display strings.
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the app manager list.
 */
public class AppBean {
    /**
     * The row's boolean flag, read and set through getCb and setCb.
     */
    private boolean cb;
    private Drawable drawable;
    private String name;
    /**
     * The package name that identifies the app to PackageManager.
     */
    private String packName;
    private String version;
    /**
     * Stored as ready-made text, so no formatting is done here.
     */
    private String size;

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

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
