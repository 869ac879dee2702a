/*
 * Shows the picked photo in a preview fragment and lets touches move, scale and turn it. onCreate
 * installs the preview fragment. onImageReady then fits the photo to the laid-out image view as
 * transformSource and makes transformTarget at the view's size. applyTransform repaints the target
 * from the source through transformMatrix whenever redraw is true. spacing and rotation give the
 * distance and angle between the first two pointers.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.data.EditorData;
import app.collage.listeners.DialogDismissListener;
import app.collage.listeners.DripEditorListener;
import app.collage.listeners.DripEditorNoOpListener;
import app.collage.listeners.DripExitClickListener;
import app.collage.listeners.DripTouchListener;
import app.collage.listeners.ImagePreviewFragment;
import app.drip.DripCallback;
import app.widget.ValueChangeListener;

/**
 * Drip editor: once the preview is laid out, its view shows the picked photo on the drip
 * background; one finger moves the photo, two fingers scale and turn it.
 */
public class Bird_DripPhotoEditorActivity extends BaseActivity {
    /**
     * Fill colour for target pixels that the photo does not cover.
     */
    private static final int DRIP_BACKGROUND = 0xFF1A1A2E;

    public ImageView photoView;
    public final Matrix savedMatrix = new Matrix(), transformMatrix = new Matrix();
    public final PointF startPoint = new PointF(), startImagePoint = new PointF(), midPoint = new PointF();
    public int touchMode;
    public float scale = 1f, pivotX, pivotY, startDistance, startRotation;
    public float[] lastEvent;
    public Bitmap transformSource, transformTarget;
    public DripCallback dripCallback;
    public ValueChangeListener valueChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        dripCallback = new DripEditorListener(this);
        valueChangeListener = new DripEditorNoOpListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.dripPreview, new ImagePreviewFragment()).commit();
    }

    public void onImageReady() {
        photoView = findViewById(R.id.img);
        Bitmap photo = EditorData.getInstance().bitmap;
        // Needs the view laid out: at zero width or height the fit is 0, and the bitmap calls
        // would get a zero size.
        int width = photoView.getWidth(), height = photoView.getHeight();
        // The fit keeps the aspect ratio: a 2000x1000 photo in a 1080x1500 view takes min(0.54,
        // 1.5) = 0.54 and becomes 1080x540.
        float fit = Math.min((float) width / photo.getWidth(), (float) height / photo.getHeight());
        transformSource = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * fit), Math.round(photo.getHeight() * fit), true);
        transformTarget = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photoView.setImageBitmap(transformTarget);
        photoView.setOnTouchListener(new DripTouchListener(this));
        // Draws the first frame at once through the new, identity transformMatrix, so the photo
        // shows at the top left before any touch.
        applyTransform(0, 0, true, scale, -5, transformSource, transformTarget);
    }

    public float spacing(MotionEvent event) {
        // Needs at least two pointers. Returns the distance between pointers 0 and 1 in view
        // pixels.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public float rotation(MotionEvent event) {
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180: pointer 0 at
        // (100,100) and pointer 1 at (0,0) give 45.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Redraws the target with the photo under transformMatrix, which holds every move, scale and
     * turn so far; the step's offset, scale and code (-4 move, -5 end) need nothing more.
     */
    public void applyTransform(int dx, int dy, boolean redraw, float scale, int code, Bitmap source, Bitmap target) {
        if (redraw) {
            // Clearing first removes the previous frame, so a moved photo leaves no trail.
            target.eraseColor(DRIP_BACKGROUND);
            new Canvas(target).drawBitmap(source, transformMatrix, null);
            photoView.invalidate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving. Both button listeners receive the dialog.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.drip_exit_dialog);
        dialog.findViewById(R.id.dripExit).setOnClickListener(new DripExitClickListener(this, dialog));
        dialog.findViewById(R.id.dripCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
