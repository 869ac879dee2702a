/*
 * Requests two ads on creation, a native banner and a full native ad, each through the base
 * class's loadAd with its own listener bound to this activity. The returned ad objects are kept in
 * fields, next to layout and container fields that this class does not assign itself.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.CustomBannerAdListener;
import app.collage.listeners.CustomNativeAdListener;

public class Bird_ActivityCustomAd extends BaseActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAd nativeAd;
    public NativeAdLayout bannerAdLayout, nativeAdLayout;
    public LinearLayout bannerAdView, nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ad);
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new CustomBannerAdListener(this));
        // The two requests are made one after the other, each with its own listener, so neither
        // depends on the other's result.
        nativeAd = loadAd(new NativeAd(this, "native"), new CustomNativeAdListener(this));
    }
}
