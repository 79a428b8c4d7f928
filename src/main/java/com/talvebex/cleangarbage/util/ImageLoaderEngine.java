/*
 * Serves PictureSelector's image requests; every one of its four load calls becomes a single
 * ImageLoader load of the url into the given ImageView.
 */
package com.talvebex.cleangarbage.util;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.zhy.base.imageloader.ImageLoader;

/**
 * PictureSelector's image loading, done by the ImageLoader that the image grid uses.
 */
public class ImageLoaderEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Plain load of one image.
        ImageLoader.with(context).load(url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        ImageLoader.with(context).load(url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The folder cover image goes through the same load.
        ImageLoader.with(context).load(url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails load the same way.
        ImageLoader.with(context).load(url, imageView);
    }
}
