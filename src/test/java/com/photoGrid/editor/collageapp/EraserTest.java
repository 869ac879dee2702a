/*
 * Tests the eraser screen on solid and two-colour 100 x 100 images. Touch input is given in image
 * pixels and mapped to view coordinates through the image view's matrix, so strokes land on known
 * pixels whatever the view's scale. Results are read from the screen's resultBitmap. The undo and
 * redo lists, along with their buttons, show how strokes are recorded. The modes covered are plain
 * erase, target area with its colour threshold, zoom and pan, reset, the preview button and back.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    private Bird_ActivityEraser eraser;

    private void open(Uri image) {
        eraser = AppFlow.openTool(R.id.btnEraser, image, Bird_ActivityEraser.class);
        // Lets loading and layout finish, so the image matrix is settled before touches are
        // mapped.
        ShadowLooper.idleMainLooper();
    }

    private void openRed() throws Exception {
        open(AppFlow.image(100, 100, Color.RED));
    }

    /** A finger goes down on the first image pixel, moves through the others and lifts. */
    private void drag(float... points) {
        // mapPoints turns the image-pixel pairs in place into view coordinates, the space the
        // view's touch events use.
        eraser.drawingImageView.getImageMatrix().mapPoints(points);
        for (int i = 0; i < points.length; i += 2) {
            touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
        }
        // The lift happens at the last point, so a single pair still gives a down and an up.
        touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
    }

    /** A touch event of one finger per (x, y) pair on the image view. */
    private void touch(int action, float... xy) {
        // One PointerProperties and one PointerCoords per pair, with ids 0, 1 and so on, so a
        // second finger is id 1, matching the pointer index put into ACTION_POINTER_DOWN.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        eraser.drawingImageView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void click(int id) {
        eraser.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int pixel(int x, int y) {
        return eraser.resultBitmap.getPixel(x, y);
    }

    @Test
    public void strokeClearsOnlyThePixelsUnderTheBrush() throws Exception {
        openRed();
        drag(20, 50, 80, 50);
        // The brush clears row 50 along the stroke; pixels 40 rows above it, or left of where it
        // started, stay red.
        assertEquals(Color.TRANSPARENT, pixel(50, 50));
        assertEquals(Color.RED, pixel(50, 10));
        assertEquals(Color.RED, pixel(5, 50));
        // Each stroke pushes one entry onto each of the four parallel undo lists, and the four
        // lists must stay the same length.
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(eraser.undoPaths.size(),
                eraser.undoPaints.size(), eraser.undoBrushSizes.size(), eraser.undoModes.size()));
        assertTrue(eraser.undoButton.isEnabled());
        assertTrue(eraser.hasChanges);
    }

    @Test
    public void undoRestoresRedoClearsAgainAndANewStrokeDropsRedo() throws Exception {
        openRed();
        drag(10, 50, 90, 50);
        click(R.id.undoBtn);
        assertEquals(Color.RED, pixel(50, 50));
        assertFalse(eraser.undoButton.isEnabled());
        assertTrue(eraser.redoButton.isEnabled());
        click(R.id.redoBtn);
        // Redo replays the stroke and moves it back onto the undo side.
        assertEquals(Color.TRANSPARENT, pixel(50, 50));
        assertFalse(eraser.redoButton.isEnabled());
        assertTrue(eraser.undoButton.isEnabled());

        click(R.id.undoBtn);
        // A new stroke after an undo empties redo; the undone horizontal stroke stays undone while
        // the new vertical one is erased.
        drag(50, 10, 50, 90);
        assertTrue(eraser.redoPaths.isEmpty());
        assertFalse(eraser.redoButton.isEnabled());
        assertEquals(Color.RED, pixel(10, 50));
        assertEquals(Color.TRANSPARENT, pixel(50, 20));
    }

    @Test
    public void resetAsksAndOnlyYesRestoresTheOriginal() throws Exception {
        openRed();
        drag(10, 50, 90, 50);
        click(R.id.resetBtn);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button cancels the reset, so the stroke stays.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(Color.TRANSPARENT, pixel(50, 50));

        // The negative button is the one that resets: the image goes back to red, the history is
        // cleared and there are no changes.
        click(R.id.resetBtn);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, pixel(50, 50));
        assertTrue(eraser.undoPaths.isEmpty());
        assertFalse(eraser.undoButton.isEnabled());
        assertFalse(eraser.hasChanges);
    }

    @Test
    public void targetAreaClearsOnlyTheTouchedColourWithinTheThreshold() throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        int[] blue = new int[50 * 100];
        Arrays.fill(blue, Color.BLUE);
        // Writes blue into columns 50 to 99 of each row: offset 0, stride 50, starting at x 50, y
        // 0, 50 wide and 100 tall.
        image.setPixels(blue, 0, 50, 50, 0, 50, 100);
        File file = File.createTempFile("halves", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open(Uri.fromFile(file));
        click(R.id.targetAreaBtn);
        assertEquals(View.VISIBLE, eraser.thresholdContainer.getVisibility());
        // Largest brush, so one tap covers pixels on both sides of the colour border.
        eraser.widthSeekBar.setProgress(100);
        // A tap on red at (45, 50) clears the nearby red only; the blue at column 55 is outside
        // the threshold.
        drag(45, 50);
        assertEquals(Color.TRANSPARENT, pixel(40, 50));
        assertEquals(Color.BLUE, pixel(55, 50));
        assertEquals(Color.RED, pixel(45, 10));

        // Threshold 255 lets the same tap clear blue as well.
        eraser.thresholdSeekBar.setProgress(255);
        drag(45, 50);
        assertEquals(Color.TRANSPARENT, pixel(55, 50));
    }

    @Test
    public void zoomToolPansAndZoomsTheImageInsteadOfErasing() throws Exception {
        openRed();
        click(R.id.zoomBtn);
        assertEquals(View.GONE, eraser.widthContainer.getVisibility());
        assertEquals(View.GONE, eraser.thresholdContainer.getVisibility());
        float[] to = {80, 50};
        // Where image x 80 is shown before the drag.
        eraser.drawingImageView.getImageMatrix().mapPoints(to);
        drag(20, 50, 80, 50);
        float[] moved = {20, 50};
        eraser.drawingImageView.getImageMatrix().mapPoints(moved);
        // In zoom mode a drag from 20 to 80 pans the image by that distance, so image x 20 now
        // shows where x 80 did.
        assertEquals(to[0], moved[0], 0.5f);
        float[] before = {0, 0, 100, 0};
        eraser.drawingImageView.getImageMatrix().mapPoints(before);
        touch(MotionEvent.ACTION_DOWN, 70, 100);
        // Pointer index 1 shifted into the action's index bits (shift 8) marks the second finger
        // going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 70, 100, 250, 100);
        // The fingers spread from 180 view pixels apart to 300 and then to 600, so the image's top
        // edge must grow by more than half.
        touch(MotionEvent.ACTION_MOVE, 10, 100, 310, 100);
        touch(MotionEvent.ACTION_MOVE, -140, 100, 460, 100);
        float[] after = {0, 0, 100, 0};
        eraser.drawingImageView.getImageMatrix().mapPoints(after);
        assertTrue(after[2] - after[0] > 1.5f * (before[2] - before[0]));
        assertEquals(Color.RED, pixel(50, 50));
        // Pan and zoom gestures record no undo step and leave the pixels untouched.
        assertTrue(eraser.undoPaths.isEmpty());

        click(R.id.eraseBtn);
        assertEquals(View.VISIBLE, eraser.widthContainer.getVisibility());
        // Back in erase mode the width bar returns and a tap erases again.
        drag(50, 50);
        assertEquals(Color.TRANSPARENT, pixel(50, 50));
    }

    @Test
    public void previewInTargetModeKeepsTheResultOnTop() throws Exception {
        openRed();
        drag(10, 50, 90, 50);
        click(R.id.targetAreaBtn);
        // ivSave in target mode shows a preview in which the erased row is not red, while rows
        // outside the stroke stay red.
        click(R.id.ivSave);
        assertNotEquals(Color.RED, pixel(50, 50));
        assertEquals(Color.RED, pixel(50, 10));
    }

    @Test
    public void backLeavesTheScreen() throws Exception {
        openRed();
        click(R.id.backbtn);
        // backbtn finishes the screen.
        assertTrue(eraser.isFinishing());
    }
}
