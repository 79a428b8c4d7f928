/*
 * Opens PictureSelector's gallery with ImageLoaderEngine as its image loader.
 */
package com.talvebex.cleangarbage.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectorUtils {
    /**
     * Opens the gallery for up to maxSelectNum items of mimeType; the pick comes back to the
     * activity's onActivityResult with PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void initMultiConfig(Activity activity, int maxSelectNum, int mimeType) {
        // Sets SINGLE mode when maxSelectNum is 1 or less, and MULTIPLE above 1.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(new ImageLoaderEngine())
                .maxSelectNum(maxSelectNum)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
