/*
 * Decodes an image file at reduced size for preview.
 */
package com.talvebex.cleangarbage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class loadBitmap {
    private static final int PREVIEW_SIDE = 1024;

    /**
     * The image at path decoded for a preview, its longer side at most 1024 pixels, or null.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: 4000×3000 goes 1, 2, 4, giving
        // 1000×750. When the bounds cannot be read, the side is not positive, the loop is skipped
        // and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > PREVIEW_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
