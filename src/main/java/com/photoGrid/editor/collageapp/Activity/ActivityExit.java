/*
 * Exit screen that shows its layout and requests two ads through BaseActivity.loadAd. A native
 * banner is handled by ExitAdListener and a native ad by ExitNativeAdListener. Each loadAd result
 * is kept in a public field next to the ad layout and view fields.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.ExitAdListener;
import app.collage.listeners.ExitNativeAdListener;

public class ActivityExit extends BaseActivity {
    public NativeBannerAd nativeBannerAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new ExitAdListener(this));
        nativeAd = loadAd(new NativeAd(this, "native"), new ExitNativeAdListener(this));
    }
}
