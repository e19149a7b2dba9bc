/*
 * Loader callback for PublicImageView. When an image arrives, it applies the drawable through the
 * owner, passing true, then shows the image view and hides the progress bar. Progress reports are
 * ignored, so the bar never advances for these loads.
 */
package com.galnovel.publicutils.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

class ImageLoadCallback implements ImageCallback {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    final PublicImageView owner;

    ImageLoadCallback(PublicImageView owner, ImageView imageView, ProgressBar progressBar) {
        this.owner = owner;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void imageLoaded(int loadCode, Drawable imageDrawable, final String url) {
        owner.applyDrawable(imageView, imageDrawable, true);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadProgress(int loadCode, String url, String progress) {

    }

}
