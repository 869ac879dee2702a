/*
 * Hosts PIP frame tabs. Each tab button gets a PipTabClickListener that holds its index and one
 * shared PipCameraTabHost. Clicking the first tab in code selects it before the user touches
 * anything, and a native banner ad is requested afterwards.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.PipCameraAdListener;
import app.collage.listeners.PipTabClickListener;
import app.editor.text.HostFragment;

/**
 * PIP frames by tab: each tab button puts that tab's frames into the frame area; the first tab
 * shows on opening.
 */
public class ActivityPipCamera extends BaseActivity {
    public HostFragment pipFragment;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout bannerAdLayout;
    public LinearLayout bannerAdView;

    /**
     * Listeners reach the enclosing activity through this inner instance's pipCamera field.
     */
    public class PipCameraTabHost {
        public final ActivityPipCamera pipCamera = ActivityPipCamera.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip_camera);
        PipCameraTabHost tabHost = new PipCameraTabHost();
        int[] tabs = {R.id.pipTab0, R.id.pipTab1};
        // Each index follows the order of the ids in tabs, so reordering the array changes which
        // index each button reports.
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setOnClickListener(new PipTabClickListener(tabHost, i));
        }
        // performClick runs the listener attached just above, which is what shows tab 0 on
        // opening.
        findViewById(tabs[0]).performClick();
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new PipCameraAdListener(this));
    }
}
