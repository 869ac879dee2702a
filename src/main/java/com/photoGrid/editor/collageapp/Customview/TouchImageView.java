/*
 * Pans and zooms its image by rewriting the image matrix. Every event goes first to a scale
 * detector, whose onScale scales the matrix about the gesture's focus point. A one-finger move
 * translates the matrix by the change since the last event. lastX and lastY are updated on every
 * event, so the next move measures from there.
 */
package com.photoGrid.editor.collageapp.Customview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that one finger pans and two fingers zoom. */
public class TouchImageView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Works on a copy of the current matrix and posts the change, so it applies in
                // screen space after any earlier pan or zoom.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                transform(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a single finger pans, so a pinch does not also translate.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            transform(matrix);
        }
        // When the first finger lifts, the other one goes on panning.
        int pointer = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(pointer);
        lastY = event.getY(pointer);
        return true;
    }

    private void transform(Matrix matrix) {
        // ImageView uses setImageMatrix only in MATRIX scale type, so that type is set first.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
