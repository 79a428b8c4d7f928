/*
 * Turns FileManager's paths of one type into beans with name, path and byte length. The single
 * instance wraps the FileManager singleton, so both share one media-store source.
 */
package com.talvebex.cleangarbage.util;

import android.content.Context;

import com.talvebex.cleangarbage.bean.BigFileManageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of FileManager's types with their sizes; BigFileActivity keeps those of 100 MB or more.
 */
public class BigFileManager {
    private static BigFileManager instance;
    private final FileManager fileManager;

    private BigFileManager(Context context) {
        fileManager = FileManager.getInstance(context);
    }

    /**
     * synchronized, so two threads cannot both create the instance; only the first call's context
     * is used.
     */
    public static synchronized BigFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new BigFileManager(context);
        }
        return instance;
    }

    public List<BigFileManageBean> getFilesByType(int type) {
        List<BigFileManageBean> beans = new ArrayList<>();
        // An unknown type index fails inside FileManager with an array index error.
        for (String path : fileManager.getFilesByType(type)) {
            File file = new File(path);
            BigFileManageBean bean = new BigFileManageBean();
            bean.setName(file.getName());
            bean.setPath(path);
            // File.length gives 0 for a path that no longer exists, so such an entry still
            // appears, with size 0.
            bean.setSize(file.length());
            beans.add(bean);
        }
        return beans;
    }
}
