/*
 * Reads the size of the data partition.
 */
package com.talvebex.cleangarbage.util;

import android.os.Environment;
import android.os.StatFs;

public class ToolUtils {
    /**
     * Total bytes of internal storage.
     */
    public static long getInternalTotalSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size, in long arithmetic: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }
}
