package com.photoGrid.editor.collageapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public class BaseActivity extends AppCompatActivity {
    public MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless getApplication() returns a MyApplication.
        application = (MyApplication) getApplication();
    }

    /** Loads a screen's native ad; its listener fills the slot once the ad arrives. */
    protected <T extends NativeAdBase> T loadAd(T ad, NativeAdListener listener) {
        // The listener is attached before loading starts, so no load callback can come before it.
        ad.setAdListener(listener);
        ad.loadAd();
        return ad;
    }
}
