/*
 * Turns touches on the drip editor's image into drag, pinch-zoom and rotate changes to the
 * activity's transformMatrix, and reports each step through activity.applyTransform. All gesture
 * state lives on the activity and carries across calls. ACTION_DOWN starts a drag (touchMode 1), a
 * second pointer starts a pinch (touchMode 2), and any other action resets touchMode to 0.
 */
package app.collage.listeners;

import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

import app.util.AdUtils;

public class DripTouchListener implements View.OnTouchListener {
    private final Bird_DripPhotoEditorActivity activity;

    public DripTouchListener(Bird_DripPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float[] point = new float[2];
        Matrix matrix = new Matrix();
        // The inverse maps view coordinates to image coordinates; if the image matrix cannot be
        // inverted, invert returns false and matrix stays identity, so the point stays in view
        // coordinates.
        activity.photoView.getImageMatrix().invert(matrix);

        point[0] = event.getX();
        point[1] = event.getY();
        matrix.mapPoints(point);

        int viewX = (int) point[0];
        int viewY = (int) point[1];

        ImageView view = (ImageView) v;
        Log.d("hhhhhhhhhhh3=", AdUtils.newBuilder("").append(view.getHeight()).toString());

        // Masking strips the pointer index from the action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stores the matrix, the screen point and the image point at touch-down as the
                // drag's references.
                activity.savedMatrix.set(activity.transformMatrix);
                activity.startPoint.set(event.getX(), event.getY());
                activity.startImagePoint.set(viewX, viewY);
                activity.touchMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                int mode = activity.touchMode;
                if (mode == 1) {
                    // Each move adds the screen offset since the previous move to the saved
                    // matrix, which then holds the new position.
                    activity.transformMatrix.set(activity.savedMatrix);
                    activity.transformMatrix.postTranslate(event.getX() - activity.startPoint.x,
                            event.getY() - activity.startPoint.y
                    );
                    activity.savedMatrix.set(activity.transformMatrix);
                    // The first two arguments are the image-space shift since the last event, e.g.
                    // image point 100,50 then 104,47 gives 4,-3.
                    activity.applyTransform(
                            (int) (viewX - activity.startImagePoint.x),
                            (int) (viewY - activity.startImagePoint.y),
                            true,
                            activity.scale,
                            -4,
                            activity.transformSource,
                            activity.transformTarget
                    );
                    // Moving the image reference forward limits the next shift to one step rather
                    // than the total since touch-down.
                    activity.startPoint.set(event.getX(), event.getY());
                    activity.startImagePoint.set(viewX, viewY);
                } else if (mode == 2) {
                    float f = activity.spacing(event);
                    // Spacing values of 10 or less are skipped, leaving the matrix as the last
                    // update set it.
                    if (f > 10.0f) {
                        activity.transformMatrix.set(activity.savedMatrix);
                        // The scale is taken against the spacing at POINTER_DOWN and applied to
                        // savedMatrix, so it does not compound: e.g. 200 at start and 300 now
                        // gives 1.5 on every move at that spread.
                        float scale = f / activity.startDistance;
                        activity.scale = scale;
                        float cx = activity.midPoint.x;
                        activity.pivotX = cx;
                        float cy = activity.midPoint.y;
                        activity.pivotY = cy;
                        activity.transformMatrix.postScale(scale, scale, cx, cy);
                        // lastEvent is set at each POINTER_DOWN and this listener does not clear
                        // it, so rotation is applied on each pinch move.
                        if (activity.lastEvent != null) {
                            // The angle is the change since POINTER_DOWN and turns about the
                            // view's centre, not the pinch midpoint; integer halving drops odd
                            // pixels, e.g. width 1081 gives 540.
                            float angle = activity.rotation(event) - activity.startRotation;
                            activity.transformMatrix.postRotate(
                                    angle,
                                    (float) (view.getMeasuredWidth() / 2),
                                    (float) (view.getMeasuredHeight() / 2)
                            );
                        }
                        activity.applyTransform(
                                0,
                                0,
                                true,
                                activity.scale,
                                -4,
                                activity.transformSource,
                                activity.transformTarget
                        );
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only pointers 0 and 1 form the pinch baseline; another finger coming down
                // re-enters here and resets the baseline from those two.
                activity.startDistance = activity.spacing(event);
                activity.savedMatrix.set(activity.transformMatrix);
                activity.midPoint.set(
                        (event.getX(0) + event.getX(1)) / 2.0f,
                        (event.getY(0) + event.getY(1)) / 2.0f
                );
                activity.touchMode = 2;
                activity.lastEvent = new float[4];
                activity.lastEvent[0] = event.getX(0);
                activity.lastEvent[1] = event.getX(1);
                activity.lastEvent[2] = event.getY(0);
                activity.lastEvent[3] = event.getY(1);
                activity.startRotation = activity.rotation(event);
                break;
            default:
                // Up, pointer-up, cancel and any other unhandled action end the gesture and report
                // it with the negated scale.
                activity.touchMode = 0;
                activity.applyTransform(
                        0,
                        0,
                        true,
                        -activity.scale,
                        -5,
                        activity.transformSource,
                        activity.transformTarget
                );
                break;
        }
        // Returning true consumes the DOWN event, which keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }
}
