/*
 * Formats byte counts as short size text.
 */
package com.talvebex.cleangarbage.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataSize {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * A byte count in the largest unit that keeps the number at 1 or more, with two decimals:
     * 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        int unit = 0;
        // Stops at TB, so 5 × 1024^5 bytes gives "5120.00TB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // HALF_UP rounding to two places turns 1023.999 B into "1024.00B", because the loop has
        // already ended.
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }
}
