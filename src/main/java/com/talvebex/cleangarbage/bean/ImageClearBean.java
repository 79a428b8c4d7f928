/*
 * Pairs a gallery image path with its tick state.
 */
package com.talvebex.cleangarbage.bean;

/**
 * One gallery image of the image clean grid.
 */
public class ImageClearBean {
    private String path;
    /**
     * True when the image is ticked.
     */
    private boolean cb;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getCb() {
        return cb;
    }

    public void setCb(boolean cb) {
        this.cb = cb;
    }
}
