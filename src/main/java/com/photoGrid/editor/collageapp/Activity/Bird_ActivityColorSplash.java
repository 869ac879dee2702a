/*
 * Colour-splash editor. An image from the gallery (request code 1) or the camera (any other code)
 * becomes sourceBitmap. onActivityResult then derives a colour copy and a gray copy, makes the
 * editable drawBitmap a mutable copy of the gray one with an empty ALPHA_8 mask, resets the undo
 * history to that one state, and sets busyState to 0 so touches count. The Brush copies pixels
 * from its bitmap into drawBitmap, marks the mask, and pushes snapshots at the end of each stroke.
 * Permission results route codes 787, 788 and 786 to picking, camera capture and saving.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.collage.data.EditorData;
import app.collage.listeners.ColorButtonClickListener;
import app.collage.listeners.ColorSplashColorClickListener;
import app.collage.listeners.ColorSplashPanClickListener;
import app.collage.listeners.ColorSplashPermissionListener;
import app.collage.listeners.ColorSplashPickImageListener;
import app.collage.listeners.DialogCancelListener;
import app.collage.listeners.GrayButtonClickListener;
import app.collage.listeners.SaveStoragePermissionClickListener;
import app.collage.listeners.SplashOutputTimerTask;
import app.collage.listeners.SplashToggleListener;
import app.collage.listeners.SplashUndoListener;
import app.collage.listeners.StoragePermissionClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.function.IntUnaryOperator;

/**
 * Colour splash: the picked image starts gray and brush strokes paint the current mode's bitmap
 * (colour, gray or recoloured) back onto it.
 */
public class Bird_ActivityColorSplash extends BaseActivity {
    public final String logTag = "ColorSplash";
    // Non-zero until an image is loaded; the mode buttons, brush and undo do nothing meanwhile.
    public int busyState = 1;
    /**
     * currentMode is set to 1 when an image loads, matching the colour button that selectMode(1)
     * highlights.
     */
    public int currentMode, previousMode;
    /**
     * While true, the Brush declines every touch, which lets SplashView drag the frame instead.
     */
    public boolean panEnabled;
    /**
     * colorBitmap and grayBitmap are both built from sourceBitmap and have its size. currentMask
     * is an ALPHA_8 bitmap of the same size, black wherever a stroke has painted.
     */
    public Bitmap sourceBitmap, colorBitmap, grayBitmap, currentMask;
    public SplashView colorImageView, imageSurfaceView;
    public ImageView drawView;
    public Canvas drawCanvas;
    public final Brush drawingView = new Brush();
    public Loader loader;
    public View undoButton;
    /**
     * The two lists grow in step: one entry each when an image loads, and one each per finished
     * stroke. Index i of each list therefore describes the same state.
     */
    public final ArrayList<Bitmap> historyBitmaps = new ArrayList<>(), historyMasks = new ArrayList<>();
    /**
     * This is the bitmap shown in drawView that the Brush writes into. It is mutable and stays
     * null until an image has loaded.
     */
    private Bitmap drawBitmap;
    private View toolBar;
    /**
     * The order is colour, gray, recolour, pan. selectMode relies on this order through its
     * 1-based mode number.
     */
    private View[] modeButtons;

    /**
     * Holds a ProgressDialog built for the given context. It is only created in this class, never
     * shown.
     */
    public static class Loader {
        public final Dialog dialog;

        Loader(Context context) {
            dialog = new ProgressDialog(context);
        }
    }

    /** An image layer that, while pan is on, drags the whole image frame instead of painting. */
    public static class SplashView extends ImageView {
        private boolean pan;
        private float lastX, lastY;

        public SplashView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPan(boolean pan) {
            this.pan = pan;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The parent is the frame that moves, and the cast requires it to be a View.
            View frame = (View) getParent();
            // Raw screen coordinates are used because moving the frame also moves this view under
            // the finger. View-relative coordinates would then shift with every step.
            if (pan && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                frame.setTranslationX(frame.getTranslationX() + event.getRawX() - lastX);
                frame.setTranslationY(frame.getTranslationY() + event.getRawY() - lastY);
            }
            // The last position is updated on every event, including ACTION_DOWN, so the first
            // move measures from the touch-down point.
            lastX = event.getRawX();
            lastY = event.getRawY();
            // Android skips onTouchEvent whenever the Brush listener on this view returns true, so
            // dragging only happens on events the Brush declines. Returning false on ACTION_DOWN
            // stops the rest of that gesture from reaching this view.
            return pan;
        }
    }

    /** Paints {@link #bitmap} onto the drawing along the stroke, recording it in the mask. */
    public class Brush implements View.OnTouchListener {
        public Bitmap bitmap;
        private float lastX, lastY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false lets the event fall through to SplashView.onTouchEvent while pan is
            // on. It also stops the brush from touching bitmaps before an image is loaded.
            if (panEnabled || busyState != 0) {
                return false;
            }
            int w = drawBitmap.getWidth(), h = drawBitmap.getHeight();
            // The drawing is shown centred and scaled to fit the view.
            float scale = Math.min((float) view.getWidth() / w, (float) view.getHeight() / h);
            // For example, with a 1000x800 view and a 500x500 bitmap, the scale is min(2, 1.6) =
            // 1.6 and the drawing is 800 pixels wide. The left margin is therefore (1000 - 800) /
            // 2 = 100, so a touch at x 500 maps to (500 - 100) / 1.6 = 250, the bitmap's centre.
            float x = (event.getX() - (view.getWidth() - w * scale) / 2) / scale;
            float y = (event.getY() - (view.getHeight() - h * scale) / 2) / scale;
            // On touch-down the stroke starts where the finger is, so the first pass paints a
            // single dab.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = x;
                lastY = y;
            }
            // The radius is a twentieth of the bitmap width plus one. For example, a width of 400
            // gives r = 21, and the +1 keeps r at least 1 for very narrow images.
            int r = w / 20 + 1;
            // Dabs are spaced about half a radius apart. A 42-pixel move with r = 21 gives 42 * 2
            // / 21 + 1 = 5 steps, and since the loop runs i from 0 to 5, that is 6 dabs. A move of
            // zero still gives 1 step, so two dabs land on the same point.
            int steps = (int) (Math.hypot(x - lastX, y - lastY) * 2 / r) + 1;
            for (int i = 0; i <= steps; i++) {
                float cx = lastX + (x - lastX) * i / steps, cy = lastY + (y - lastY) * i / steps;
                // The row and column ranges are clamped to the bitmap, so dabs near an edge never
                // index outside it.
                for (int py = Math.max(0, (int) cy - r); py <= Math.min(h - 1, cy + r); py++) {
                    for (int px = Math.max(0, (int) cx - r); px <= Math.min(w - 1, cx + r); px++) {
                        // Only pixels inside the circle of radius r around the dab centre are
                        // painted.
                        if ((px - cx) * (px - cx) + (py - cy) * (py - cy) <= r * r) {
                            currentMask.setPixel(px, py, Color.BLACK);
                            // The pixel is copied from the same coordinates in the brush bitmap,
                            // so that bitmap must be at least as large as drawBitmap. The colour,
                            // gray and recoloured bitmaps all share the source's size.
                            drawBitmap.setPixel(px, py, bitmap.getPixel(px, py));
                        }
                    }
                }
            }
            // The next move event draws its segment from this point, so the stroke stays
            // continuous.
            lastX = x;
            lastY = y;
            drawView.invalidate();
            // At the end of the stroke, immutable copies of both bitmaps are stored, so later
            // painting cannot change the history entries.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                historyBitmaps.add(drawBitmap.copy(Bitmap.Config.ARGB_8888, false));
                historyMasks.add(currentMask.copy(Bitmap.Config.ALPHA_8, false));
                undoButton.setEnabled(true);
            }
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_splash);
        loader = new Loader(this);
        colorImageView = findViewById(R.id.splash_color_image);
        drawView = findViewById(R.id.splash_drawing);
        imageSurfaceView = findViewById(R.id.splash_surface);
        // The brush listens on the surface layer rather than on drawView. That is the same
        // SplashView whose onTouchEvent handles pan.
        imageSurfaceView.setOnTouchListener(drawingView);
        toolBar = findViewById(R.id.splash_tools);
        undoButton = findViewById(R.id.splash_undo);
        modeButtons = new View[]{findViewById(R.id.splash_color), findViewById(R.id.splash_gray),
                findViewById(R.id.splash_recolor), findViewById(R.id.splash_pan)};
        modeButtons[0].setOnClickListener(new ColorButtonClickListener(this));
        modeButtons[1].setOnClickListener(new GrayButtonClickListener(this));
        modeButtons[2].setOnClickListener(new ColorSplashColorClickListener(this));
        modeButtons[3].setOnClickListener(new ColorSplashPanClickListener(this));
        undoButton.setOnClickListener(new SplashUndoListener(this));
        findViewById(R.id.splash_toggle).setOnClickListener(new SplashToggleListener(this));
        // Picking and saving each go through a permission listener first.
        // onRequestPermissionsResult then continues them by request code.
        findViewById(R.id.splash_image).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.splash_save).setOnClickListener(new SaveStoragePermissionClickListener(this));
    }

    /**
     * mode is 1-based: mode 1 fully shows modeButtons[0] and dims the rest to half alpha. A mode
     * of 0 or above 4 dims all four buttons.
     */
    public void selectMode(int mode) {
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i].setAlpha(i + 1 == mode ? 1f : 0.5f);
        }
    }

    /** Shows the tools bar, or with false toggles it; the toggle itself shows from the first image on. */
    public void toggleMode(boolean show) {
        // true always shows the bar. false flips it, so VISIBLE becomes GONE and GONE or INVISIBLE
        // becomes VISIBLE.
        toolBar.setVisibility(show || toolBar.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.splash_toggle).setVisibility(View.VISIBLE);
    }

    /**
     * Reads every pixel into one int array, applies f to each, and writes the result into a new
     * ARGB_8888 bitmap. The source is left unchanged.
     */
    private static Bitmap map(Bitmap source, IntUnaryOperator f) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = f.applyAsInt(pixels[i]);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** The source in shades of {@code tint}; -1 (white) gives plain gray. */
    public Bitmap createFilteredBitmap(int tint) {
        return map(sourceBitmap, c -> {
            // The weights 77 + 150 + 29 add up to 256, so the shift by 8 keeps the result between
            // 0 and 255. For example, pure red (255, 0, 0) gives 255 * 77 >> 8 = 76.
            int l = (Color.red(c) * 77 + Color.green(c) * 150 + Color.blue(c) * 29) >> 8;
            // Each channel is the gray level scaled by the tint channel over 255, and alpha is
            // kept. A tint of -1 (0xFFFFFFFF) has every channel at 255, so the result is (l, l,
            // l). A pure red tint would give (l, 0, 0).
            return Color.argb(Color.alpha(c), l * Color.red(tint) / 255, l * Color.green(tint) / 255, l * Color.blue(tint) / 255);
        });
    }

    /** Recolours by turning the hue a third of the way round (red to green, green to blue). */
    public Bitmap buildColorBitmap(Bitmap source) {
        // The channels rotate while alpha is kept. For example, (200, 50, 10) becomes (10, 200,
        // 50).
        return map(source, c -> Color.argb(Color.alpha(c), Color.blue(c), Color.red(c), Color.green(c)));
    }

    public void continueAfterStoragePermission() {
        // The three buttons lead to the gallery picker, the camera permission path and cancelling.
        new AlertDialog.Builder(this).setTitle("Pick an image")
                .setPositiveButton("Gallery", new ColorSplashPickImageListener(this))
                .setNeutralButton("Camera", new ColorSplashPermissionListener(this))
                .setNegativeButton("Cancel", new DialogCancelListener(this)).show();
    }

    public void continueAfterSavePermission() {
        // The result of mkdirs is ignored. If the folder cannot be made, the failure shows up as
        // an IOException when the stream opens.
        File folder = MyFileActivity.folder(this);
        folder.mkdirs();
        // The timestamp in the name keeps saves from overwriting each other unless two land in the
        // same millisecond.
        File file = new File(folder, "splash_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saves at JPEG quality 95. JPEG has no alpha channel, so any transparency is lost.
            drawBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure, nothing below runs: EditorData keeps its old file, and neither the ad
            // nor the timer starts.
            return;
        }
        // ActivityOutput later reads this file for display and sharing.
        EditorData.getInstance().imageFile = file;
        FB_Google_Intertitial.show(this);
        Timer timer = new Timer();
        // The task first runs immediately and then repeats every 3 milliseconds. It is given the
        // timer itself.
        timer.scheduleAtFixedRate(new SplashOutputTimerTask(this, timer), 0, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives empty arrays, and any single denial also stops here with
        // nothing done.
        if (grantResults.length == 0 || Arrays.stream(grantResults).anyMatch(r -> r != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        // 787 continues to the image choice, 788 to camera capture, and 786 to saving.
        if (requestCode == 787) {
            continueAfterStoragePermission();
        } else if (requestCode == 788) {
            // No output uri is passed, so the camera returns a small bitmap under the "data"
            // extra, which onActivityResult reads for any code other than 1.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        } else if (requestCode == 786) {
            continueAfterSavePermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current image and history as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Code 1 decodes the gallery uri's stream, while other codes take the camera's bitmap
            // from the extras.
            sourceBitmap = requestCode == 1
                    ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
                    : (Bitmap) data.getExtras().get("data");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The immutable colour copy is what the brush paints from in colour mode.
        colorBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        grayBitmap = createFilteredBitmap(-1);
        // drawBitmap must be mutable because the Brush calls setPixel on it.
        drawBitmap = grayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(drawBitmap);
        // The mask starts fully transparent, meaning nothing is painted yet, and has the same size
        // as drawBitmap.
        currentMask = Bitmap.createBitmap(drawBitmap.getWidth(), drawBitmap.getHeight(), Bitmap.Config.ALPHA_8);
        // Clearing drops the previous image's undo steps. The single baseline entry added next is
        // why undo stays disabled until a stroke adds a second entry.
        historyBitmaps.clear();
        historyMasks.clear();
        historyBitmaps.add(drawBitmap.copy(Bitmap.Config.ARGB_8888, false));
        historyMasks.add(currentMask.copy(Bitmap.Config.ALPHA_8, false));
        undoButton.setEnabled(false);
        colorImageView.setImageBitmap(colorBitmap);
        drawView.setImageBitmap(drawBitmap);
        // A new image always starts in colour mode, with the brush revealing the original colours.
        drawingView.bitmap = colorBitmap;
        currentMode = 1;
        selectMode(1);
        // This is set only after every bitmap above exists, because the Brush checks it before
        // touching drawBitmap or currentMask.
        busyState = 0;
        toggleMode(true);
    }
}
