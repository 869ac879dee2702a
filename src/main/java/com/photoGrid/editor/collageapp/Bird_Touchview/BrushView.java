/*
 * Draws a red 3 px ring centred at x, y with the given radius over the image being erased. The
 * eraser sets these fields and invalidates the view. A radius of 0 hides the ring.
 */
package com.photoGrid.editor.collageapp.Bird_Touchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Outlines the brush at the finger while a stroke is drawn. */
public class BrushView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x, y, radius;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
