/*
 * Shows a background image read from the file path in the launching intent's data uri. It then
 * posts a PreDrawSizeRunnable to the source view so that work runs after onCreate returns, when
 * both views have been found and the bitmap is set. A native banner ad follows.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.BackgroundEditorAdListener;
import app.collage.listeners.PreDrawSizeRunnable;

/**
 * Shows the cropped background (intent data, a file uri) with a layer sized to it.
 */
public class Bird_ActivityBackgroundEditor extends BaseActivity {
    public ImageView sourceView;
    public View targetView;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_editor);
        sourceView = findViewById(R.id.sourceView);
        targetView = findViewById(R.id.targetView);
        // The intent data must be non-null, and its path is used directly as a file path, so it
        // has to be a file: uri. If decoding fails, decodeFile returns null and the view stays
        // empty.
        sourceView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getData().getPath()));
        // View.post queues the runnable on the main thread, so it runs after onCreate returns,
        // once the view is attached.
        sourceView.post(new PreDrawSizeRunnable(this));
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new BackgroundEditorAdListener(this));
    }
}
