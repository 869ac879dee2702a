/*
 * Glitch effect screen. render builds the effect from the shared application bitmap, and onCreate
 * shows it, then sweeps the bar view down over 800 ms. GlitchAnimationListener is set on the
 * sweep, and HideOnAnimationEndListener on the 300 ms fade kept in nextAnimation. The done
 * button's listener calls onDoneClick, which renders again and runs GlitchTimerRunnable with the
 * result.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.GlitchAnimationListener;
import app.collage.listeners.GlitchClickListener;
import app.collage.listeners.GlitchTimerRunnable;
import app.collage.listeners.HideOnAnimationEndListener;

/**
 * Shows the picked image with its glitch effect (the red channel shifted right) under a scan bar
 * that sweeps down once and fades; done sends the rendered image to the editor.
 */
public class ActivityGlitch extends BaseActivity {
    public View animatedView;
    public Animation nextAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glitch);
        ((ImageView) findViewById(R.id.glitchImage)).setImageBitmap(render());
        animatedView = findViewById(R.id.glitchBar);
        // Relative to the parent, the bar moves from the top (0) to one full parent height down
        // (1), with no horizontal move.
        Animation sweep = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
        sweep.setDuration(800);
        sweep.setAnimationListener(new GlitchAnimationListener(this));
        nextAnimation = new AlphaAnimation(1, 0);
        nextAnimation.setDuration(300);
        nextAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
        animatedView.startAnimation(sweep);
        findViewById(R.id.glitchDone).setOnClickListener(new GlitchClickListener(this));
    }

    public void onDoneClick() {
        // The image is rendered afresh here rather than taken from the screen.
        new GlitchTimerRunnable(this, render()).run();
    }

    private Bitmap render() {
        Bitmap source = application.bitmap;
        // shift is a twentieth of the width, so a 400 px wide image gives 20.
        int width = source.getWidth(), height = source.getHeight(), shift = width / 20;
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            // Keeps alpha, green and blue, and takes red from the pixel shift columns to the left.
            // For width 400, column 25 gets column 5's red, and columns 0 to 19 get none. The
            // column test keeps i - shift inside the same row.
            out[i] = pixels[i] & 0xFF00FFFF | (i % width < shift ? 0 : pixels[i - shift] & 0xFF0000);
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
