/*
 * Holds the paths of a set of cache files together with their size as one display string.
 */
package com.talvebex.cleangarbage.bean;

import java.util.List;

/**
 * The cache files of the WeChat or QQ folder and their formatted total size.
 */
public class WxHuanCBean {
    /**
     * Paths as strings.
     */
    private List<String> files;
    /**
     * Formatted text, not a byte count.
     */
    private String size;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
