/*
 * Holds a file's name, full path and length for the large-file list.
 */
package com.talvebex.cleangarbage.bean;

/**
 * A file found by BigFileManager; size in bytes.
 */
public class BigFileManageBean {
    private String name;
    private String path;
    /**
     * A long, so files over 2 GB fit.
     */
    private long size;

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
}
