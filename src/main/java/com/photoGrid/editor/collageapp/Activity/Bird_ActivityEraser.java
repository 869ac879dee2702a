/*
 * Lets the user erase parts of the picked image by touch and keeps each finished stroke as an
 * undoable record. onCreate makes three copies of the application's bitmap: a read-only original
 * for colour tests, an unedited base that redrawCanvas rebuilds from, and the result that strokes
 * paint into and the view shows. onTouch maps each touch into bitmap coordinates and walks along
 * the finger's path, calling stamp, which writes pixels and marks them in the current stroke's bit
 * set. When the finger lifts, the stroke, its paint, brush size and mode are pushed onto the undo
 * lists at one shared index, and the redo lists are emptied.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.Bird_Touchview.BrushView;
import com.photoGrid.editor.collageapp.Customview.TouchImageView;
import com.photoGrid.editor.collageapp.R;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.collage.listeners.BannerAdListener;
import app.collage.listeners.EraserViewBinder;

/**
 * Erases the picked image. Each stroke is kept on the undo lists as the pixels it changed and the
 * paint whose colour it left there, so the result can be rebuilt from the unedited image. Mode 0
 * zooms, 1 erases under the brush, 2 erases the colour touched first within the threshold.
 */
public class Bird_ActivityEraser extends BaseActivity implements View.OnTouchListener {
    /**
     * These are parallel lists: index s of each undo list describes the same stroke, so adds and
     * removals must keep all four in step. redrawCanvas relies on paths and paints sharing
     * indices.
     */
    public final ArrayList<BitSet> undoPaths = new ArrayList<>(), redoPaths = new ArrayList<>();
    public final ArrayList<Paint> undoPaints = new ArrayList<>(), redoPaints = new ArrayList<>();
    public final ArrayList<Integer> undoBrushSizes = new ArrayList<>(), redoBrushSizes = new ArrayList<>();
    public final ArrayList<Integer> undoModes = new ArrayList<>(), redoModes = new ArrayList<>();
    public Bitmap originalBitmap, editedBitmap, resultBitmap;
    public Canvas canvas, previewCanvas;
    public View imageViewContainer, topBar, bottomBar, drawView, eraseButton, undoButton, redoButton,
            resetButton, targetAreaButton, zoomButton, widthContainer, thresholdContainer;
    public SeekBar offsetSeekBar, widthSeekBar, thresholdSeekBar;
    public BrushView brushView;
    public TouchImageView drawingImageView;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    /**
     * Starts in brush erase mode; setMode also shows or hides the width and threshold controls.
     */
    public int mode = 1;
    public boolean isRestoring, hasChanges;
    /**
     * Per-stroke state, reset on each ACTION_DOWN and read by stamp for every later event of the
     * same gesture.
     */
    private BitSet stroke;
    private Paint paint;
    /**
     * brushSize is in bitmap pixels, not screen pixels. targetColor is the original colour at the
     * down point and is read only in mode 2.
     */
    private int brushSize, targetColor;
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        new EraserViewBinder(this);
        // Needs application.bitmap set before this screen opens. The original stays immutable and
        // is never painted, so mode 2 compares against unedited colours. The other two copies are
        // mutable because setPixels needs that.
        originalBitmap = application.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The preview is drawn on the shown result itself.
        canvas = previewCanvas = new Canvas(resultBitmap);
        drawView = drawingImageView;
        drawingImageView.setImageBitmap(resultBitmap);
        drawingImageView.setOnTouchListener(this);
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new BannerAdListener(this));
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Zoom mode needs no brush width, and only the colour mode uses the threshold.
        widthContainer.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        thresholdContainer.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    /** Returns false in zoom mode, so the image view pans and zooms itself. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mode == 0) {
            return false;
        }
        // Inverting the view's image matrix turns screen touch points into bitmap pixel
        // coordinates, whatever zoom or pan the view has applied.
        Matrix inverse = new Matrix();
        drawingImageView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // mapRadius scales the seek bar's screen width into bitmap pixels: at 2x zoom, a 40 px
            // setting gives a 20 px brush.
            brushSize = Math.round(inverse.mapRadius(widthSeekBar.getProgress()));
            stroke = new BitSet();
            paint = new Paint();
            // Every stroke paints transparent pixels. The paint is stored so redrawCanvas can
            // replay that colour.
            paint.setColor(Color.TRANSPARENT);
            int x = (int) point[0], y = (int) point[1];
            // A down point off the image leaves targetColor at its previous value.
            if (x >= 0 && y >= 0 && x < originalBitmap.getWidth() && y < originalBitmap.getHeight()) {
                targetColor = originalBitmap.getPixel(x, y);
            }
            // Starting the segment at the down point makes the first pass a single stamp at that
            // point.
            lastX = point[0];
            lastY = point[1];
        }
        // Brush stamps half a brush apart, so a fast stroke leaves no gaps.
        float dx = point[0] - lastX, dy = point[1] - lastY;
        // A move of 30,40 is 50 px long; with a 20 px brush the spacing is 10, giving 5 stamps.
        // The inner max keeps the divisor at least 1 when brushSize is 0 or 1.
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / Math.max(1, brushSize / 2)));
        for (int i = 1; i <= steps; i++) {
            stamp(lastX + dx * i / steps, lastY + dy * i / steps);
        }
        lastX = point[0];
        lastY = point[1];
        updatePreview();
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // The outline uses screen coordinates and the unscaled seek bar value, because BrushView
        // draws over the view, not the bitmap.
        brushView.x = event.getX();
        brushView.y = event.getY();
        // A zero radius hides the outline once the finger lifts or the gesture is cancelled.
        brushView.radius = up ? 0 : widthSeekBar.getProgress() / 2f;
        brushView.invalidate();
        if (up) {
            // A stroke is recorded only on lift or cancel, so it becomes undoable as a whole. Any
            // new stroke drops whatever could have been redone.
            undoPaths.add(stroke);
            undoPaints.add(paint);
            undoBrushSizes.add(brushSize);
            undoModes.add(mode);
            clear(redoPaths, redoPaints, redoBrushSizes, redoModes);
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
            hasChanges = true;
        }
        return true;
    }

    /**
     * Paints the pixels under the brush at (cx, cy) with the stroke's colour; in mode 2 only those
     * whose colour is within the threshold of the colour touched first.
     */
    private void stamp(float centerX, float centerY) {
        // r is half the brush in bitmap pixels. w is also the row length used for the stroke's bit
        // indices.
        int cx = (int) centerX, cy = (int) centerY, r = brushSize / 2, w = resultBitmap.getWidth();
        // Clips the brush's bounding square to the bitmap: at cx=2 and r=5 the window starts at
        // column 0 and is 8 wide instead of 11.
        int left = Math.max(0, cx - r), top = Math.max(0, cy - r);
        int width = Math.min(w, cx + r + 1) - left, height = Math.min(resultBitmap.getHeight(), cy + r + 1) - top;
        // A centre far enough off the bitmap leaves an empty window, so there is nothing to paint.
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height], original = new int[width * height];
        resultBitmap.getPixels(pixels, 0, width, left, top, width, height);
        // Colours are tested on the original, so pixels already erased in this or earlier strokes
        // still match by their old colour.
        originalBitmap.getPixels(original, 0, width, left, top, width, height);
        int threshold = thresholdSeekBar.getProgress();
        for (int i = 0; i < pixels.length; i++) {
            int x = left + i % width, y = top + i / width, c = original[i];
            // A pixel must lie inside the circle. In mode 1 that is enough; in mode 2, red, green
            // and blue must each be within the threshold of the target, so threshold 30 with
            // target red 100 accepts red 70 to 130. Alpha is not compared.
            if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r && (mode == 1
                    || Math.abs(Color.red(c) - Color.red(targetColor)) <= threshold
                    && Math.abs(Color.green(c) - Color.green(targetColor)) <= threshold
                    && Math.abs(Color.blue(c) - Color.blue(targetColor)) <= threshold)) {
                pixels[i] = paint.getColor();
                // The row-major index y*w+x matches the full-bitmap pixel array that redrawCanvas
                // fills.
                stroke.set(y * w + x);
            }
        }
        resultBitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    /** Rebuilds the result from the unedited image and the strokes on the undo lists. */
    public void redrawCanvas(boolean forPreview) {
        int w = resultBitmap.getWidth(), h = resultBitmap.getHeight();
        int[] pixels = new int[w * h];
        // Starts from the unedited copy and replays the strokes in list order, so the result
        // matches the undo lists exactly and a later stroke overwrites an earlier one's pixels.
        editedBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int s = 0; s < undoPaths.size(); s++) {
            BitSet path = undoPaths.get(s);
            for (int i = path.nextSetBit(0); i >= 0; i = path.nextSetBit(i + 1)) {
                pixels[i] = undoPaints.get(s).getColor();
            }
        }
        resultBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (!forPreview) {
            updatePreview();
        }
    }

    public void updatePreview() {
        drawView.invalidate();
    }

    /**
     * Empties all eight undo and redo lists; the bitmaps keep their current pixels.
     */
    public void clearHistory() {
        clear(undoPaths, undoPaints, undoBrushSizes, undoModes, redoPaths, redoPaints, redoBrushSizes, redoModes);
    }

    private static void clear(List<?>... lists) {
        for (List<?> list : lists) {
            list.clear();
        }
    }
}
