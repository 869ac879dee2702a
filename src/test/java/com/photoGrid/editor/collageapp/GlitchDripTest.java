/*
 * Robolectric tests that drive the glitch and drip tools through the app's own screens, using the
 * AppFlow helpers to open main, pick a generated image and follow started activities. The glitch
 * test checks that the picked path and size are recorded on the application, waits for the
 * animated view to hide, then presses done and inspects the bitmap left in the EditorData
 * singleton before the editor opens. The drip test feeds synthetic MotionEvents built by touch and
 * twoFingers straight to the photo view and reads transformMatrix after each gesture, then walks
 * the back-press dialog through cancel and exit.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.collage.data.EditorData;

@RunWith(RobolectricTestRunner.class)
public class GlitchDripTest {
    @Test
    public void glitchRendersThePickedImageAndOpensTheEditor() throws Exception {
        Uri picked = AppFlow.image(100, 60, 0xFFC08040);
        ActivityGlitch glitch = AppFlow.openTool(R.id.btnGlitch, picked, ActivityGlitch.class);
        assertEquals(picked.getPath(), glitch.application.imagePath);
        assertEquals(100, MyApplication.imageWidth);
        assertEquals(60, MyApplication.imageHeight);
        // Two seconds of main-looper time lets delayed posted work run, and by then the animated
        // overlay is expected to be gone.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, glitch.animatedView.getVisibility());

        glitch.findViewById(R.id.glitchDone).performClick();
        Bitmap rendered = EditorData.getInstance().bitmap;
        // At x = 2 only the red channel is expected to be cleared (0xC0 becomes 0x00), while the
        // pixel at x = 50 keeps the picked colour unchanged.
        assertEquals(0xFF008040, rendered.getPixel(2, 30));
        assertEquals(0xFFC08040, rendered.getPixel(50, 30));
        AppFlow.next(glitch, Bird_ActivityEditor.class);
        assertTrue(glitch.isFinishing());
    }

    @Test
    public void glitchPickThatGivesNoImageOpensNothing() {
        // Nothing is ever written to this file, so the pick points at a path with no image behind
        // it.
        Uri missing = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"));
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnGlitch).performClick();
        AppFlow.pick(main, missing);
        // The path is still recorded even though no image can load from it, and after idling no
        // tool screen may start.
        assertEquals(missing.getPath(), main.application.imagePath);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dripMovesScalesAndTurnsThePhotoAndAsksBeforeLeaving() throws Exception {
        Bird_DripPhotoEditorActivity drip = AppFlow.openTool(R.id.btnDrip, AppFlow.image(100, 100, 0xFF00FF00),
                Bird_DripPhotoEditorActivity.class);
        // Half a second of looper time gives the drip screen's posted setup a chance to run before
        // the photo view is touched.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View photo = drip.findViewById(R.id.img);
        assertSame(photo, drip.photoView);

        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 70, 60);
        touch(photo, MotionEvent.ACTION_MOVE, 90, 80);
        touch(photo, MotionEvent.ACTION_UP, 90, 80);
        // The drag adds (20, 10) and then (20, 20), for a total translation of (40, 30) at scale
        // 1.
        assertMatrix(drip, 1, 0, 40, 0, 1, 30);

        // The fingers start 100 apart. They end 150 apart and then 110 apart, giving scales of 1.5
        // and 1.1, or 1.65 in total. The expected numbers match scaling about the start midpoint
        // (150, 100): x goes 40 → 150 + 1.5·(40 − 150) = −15 → 150 + 1.1·(−15 − 150) = −31.5. y
        // goes 30 → −5 → −15.5.
        twoFingers(photo, 100, 100, 250, 100);
        twoFingers(photo, 100, 100, 210, 100);
        assertMatrix(drip, 1.65f, 0, -31.5f, 0, 1.65f, -15.5f);
        // Both fingers stay 100 apart but turn from horizontal to vertical, a 90° turn with no
        // scale. The expected matrix is the previous one rotated about the view centre: tx =
        // −(−15.5) + cx + cy, and ty = −31.5 + cy − cx.
        twoFingers(photo, 150, 50, 150, 150);
        int cx = photo.getMeasuredWidth() / 2, cy = photo.getMeasuredHeight() / 2;
        assertMatrix(drip, 0, -1.65f, cx + cy + 15.5f, 1.65f, 0, cy - cx - 31.5f);
        // The target's shadow description must end with the matrix's own description, so the last
        // draw onto the target used transformMatrix.
        assertTrue(shadowOf(drip.transformTarget).getDescription()
                .endsWith(" transformed by " + shadowOf(drip.transformMatrix).getDescription()));

        // Back does not leave at once but shows a dialog. Cancel dismisses it and keeps the
        // screen; a second back followed by exit finishes it.
        drip.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dripCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(drip.isFinishing());
        drip.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dripExit).performClick();
        assertTrue(drip.isFinishing());
    }

    /**
     * Only the first six values, the two affine rows, are compared with a 0.001 tolerance, so the
     * perspective row is never checked.
     */
    private static void assertMatrix(Bird_DripPhotoEditorActivity drip, float... values) {
        float[] drawn = new float[9];
        drip.transformMatrix.getValues(drawn);
        assertArrayEquals(values, Arrays.copyOf(drawn, 6), 0.001f);
    }

    /** Puts two fingers at (100, 100) and (200, 100), moves them to the given points and lifts one. */
    private static void twoFingers(View view, float... to) {
        // The first finger goes down alone and the second joins with POINTER_DOWN; the move then
        // carries both pointers to the target points.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
        touch(view, MotionEvent.ACTION_MOVE, to);
        // POINTER_UP with no index bits lifts pointer 0 while both pointers are still listed, and
        // no ACTION_UP follows. The next twoFingers call starts over with a fresh ACTION_DOWN.
        touch(view, MotionEvent.ACTION_POINTER_UP, to);
    }

    /**
     * Builds one event from x,y pairs, one pointer per pair, with ids 0, 1, … in pair order. For
     * example, (100, 100, 200, 100) gives two pointers. An odd trailing value is dropped by the
     * integer division.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time, event time, meta state, button state, device id, edge flags, source and flags
        // are all 0, and the precisions are 1. Going through dispatchTouchEvent means any touch
        // listener or onTouchEvent on the view receives the event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
