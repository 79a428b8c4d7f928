/*
 * Holds one selectable row of the clean lists; PhoneActivity fills icon, label, package name and
 * flag, and sets size to "".
 */
package com.talvebex.cleangarbage.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One row of the junk clean lists: a running app, an app's cache files or an APK file.
 */
public class ClearRvBean {
    /**
     * Tick state; PhoneActivity flips it on an item child click and kills the package only when it
     * is true.
     */
    private boolean cb;
    private Drawable drawable;
    private String name;
    private String size;
    /**
     * The package whose background processes PhoneActivity kills.
     */
    private String packname;
    /**
     * A raw List of paths tied to the row.
     */
    private List pathList;
    /**
     * A single file path, for rows that stand for one file.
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

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public List getPathList() {
        return pathList;
    }

    public void setPathList(List pathList) {
        this.pathList = pathList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
