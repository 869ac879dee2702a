/*
 * Draws the chosen drawable over the bar at each progress value in dots, after the bar itself,
 * once setDotsDrawable has supplied one.
 */
package com.photoGrid.editor.collageapp.Customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that marks some progress values on its track with a drawable.
 */
public class DottedSeekbar extends SeekBar {
    private int[] dots = new int[0];
    private Drawable dotDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        // Keeps the caller's array.
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int resId) {
        dotDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotDrawable == null) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int w = dotDrawable.getIntrinsicWidth(), h = dotDrawable.getIntrinsicHeight();
        for (int dot : dots) {
            // Maps a value across the padded track: width 500 with 25 padding on each side and max
            // 100 puts value 50 at x = 25 + 450*50/100 = 250.
            int x = getPaddingLeft() + track * dot / getMax();
            // Centres the mark on x and on the bar's height; with w = 10 it spans x-5 to x+6.
            dotDrawable.setBounds(x - w / 2, (getHeight() - h) / 2, x + w / 2 + 1, (getHeight() + h) / 2);
            dotDrawable.draw(canvas);
        }
    }
}
