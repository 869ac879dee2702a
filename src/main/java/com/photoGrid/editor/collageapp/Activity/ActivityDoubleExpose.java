/*
 * Double exposure screen that shows its layout and requests a native banner ad through
 * BaseActivity.loadAd, with DoubleExposeAdListener as the callback. The public fields hold the ad
 * and its views for code outside this class.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.DoubleExposeAdListener;

public class ActivityDoubleExpose extends BaseActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout bannerAdLayout;
    public LinearLayout bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_expose);
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new DoubleExposeAdListener(this));
    }
}
