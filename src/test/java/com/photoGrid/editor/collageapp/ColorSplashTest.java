/*
 * Drives the colour-splash screen: choosing an image through a dialog, the permission flow, its
 * drawing modes, undo, the tools toggle and saving. open reaches the screen from the main screen
 * and grants storage and camera permissions on the application. answer then reports each request
 * back with those states, as the system result would. Pixels are read at column 15. stroke draws
 * across the surface's middle, which falls on row 20 of the 40 x 40 image, so row 20 shows what a
 * stroke painted and row 2 stays untouched.
 */
package com.photoGrid.editor.collageapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.collage.data.EditorData;

@RunWith(RobolectricTestRunner.class)
public class ColorSplashTest {
    /**
     * Keys of the permission request intent's extras; the same keys carry the names and their
     * grant states back in the result.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    // A 40 x 40 image of COLOR; its gray is 0xFF6E6E6E and its recolour (blue, red, green) RECOLOURED.
    private static final int COLOR = 0xFF2080E0, GRAY = 0xFF6E6E6E, RECOLOURED = 0xFFE02080;
    private Bird_ActivityColorSplash splash;

    private void open(boolean pick) throws Exception {
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnColorSplash).performClick();
        splash = AppFlow.next(main, Bird_ActivityColorSplash.class);
        // Grants are read only when answer runs, so a test can deny one later and the next request
        // reports it as denied.
        shadowOf(splash.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
        if (pick) {
            // Tapping the image, answering its request and choosing the positive button leads to a
            // gallery request, which pick then answers.
            imageDialog(AlertDialog.BUTTON_POSITIVE);
            AppFlow.pick(splash, AppFlow.image(40, 40, COLOR));
        }
    }

    /** Answers the permission request as the system does: a result naming each permission's state. */
    private void answer(int requestCode) {
        // Removes the request's entry from the plain started queue as well, so it is not later
        // taken for a next screen.
        shadowOf(splash).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        String[] names = request.intent.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            // checkSelfPermission gives PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), the
            // values a real result array carries.
            results[i] = splash.checkSelfPermission(names[i]);
        }
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
    }

    private AlertDialog imageDialog(int button) {
        tap(R.id.splash_image);
        // 787 is the code the screen uses for the request made when its image is tapped; answer
        // fails if the request carries another code.
        answer(787);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private int pixel(int viewId, int y) {
        // Expects the view to show a BitmapDrawable; column 15 lies inside the stroke's span on
        // row 20.
        return ((BitmapDrawable) ((ImageView) splash.findViewById(viewId)).getDrawable()).getBitmap().getPixel(15, y);
    }

    private int drawing() {
        return pixel(R.id.splash_drawing, 20);
    }

    /** A stroke across the middle of the screen, so across row 20 of the image. */
    private void stroke() {
        View surface = splash.findViewById(R.id.splash_surface);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Three events at x = 0, width / 2 and width, all at half height: the down at the left
            // edge, the move in the middle, the up at the right edge.
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i * surface.getWidth() / 2f, surface.getHeight() / 2f, 0));
        }
    }

    private void tap(int id) {
        splash.findViewById(id).performClick();
    }

    @Test
    public void pickedOrTakenImageShowsInColourAndGray() throws Exception {
        open(false);
        // The negative button only closes the dialog; no picker is requested.
        assertFalse(imageDialog(AlertDialog.BUTTON_NEGATIVE).isShowing());

        imageDialog(AlertDialog.BUTTON_POSITIVE);
        // The positive button asks for a gallery image with request code 1; peek leaves the
        // request queued for pick.
        assertEquals(1, shadowOf(splash).peekNextStartedActivityForResult().requestCode);
        AppFlow.pick(splash, AppFlow.image(40, 40, COLOR));
        assertEquals(COLOR, pixel(R.id.splash_color_image, 20));
        // The drawing layer starts as the gray version of the image, so unpainted areas look gray.
        assertEquals(GRAY, drawing());

        // The neutral button makes a second permission request, 788, before the camera is
        // launched.
        imageDialog(AlertDialog.BUTTON_NEUTRAL);
        answer(788);
        Intent camera = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The camera result carries a thumbnail bitmap in the "data" extra, as
        // ACTION_IMAGE_CAPTURE does when no output uri is given.
        shadowOf(splash).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Color.RED, pixel(R.id.splash_color_image, 20));
        assertEquals(0xFF4C4C4C, drawing());
    }

    @Test
    public void modeButtonsSwitchModesOnlyWhenIdle() throws Exception {
        open(false);
        // Before any image is loaded the mode buttons do nothing, so currentMode stays 0.
        tap(R.id.splash_gray);
        assertEquals(0, splash.currentMode);
        imageDialog(AlertDialog.BUTTON_POSITIVE);
        AppFlow.pick(splash, AppFlow.image(40, 40, COLOR));

        tap(R.id.splash_gray);
        // With an image loaded, gray switches to mode 2 and shows the gray version in the colour
        // view.
        assertEquals(2, splash.currentMode);
        assertEquals(GRAY, pixel(R.id.splash_color_image, 20));
        // Recolour tapped twice must give the same image both times, with the loader's progress
        // dialog closed after each tap.
        for (int i = 0; i < 2; i++) {
            tap(R.id.splash_recolor);
            assertEquals(RECOLOURED, pixel(R.id.splash_color_image, 20));
            assertFalse(splash.loader.dialog.isShowing());
        }
        // In pan mode a stroke moves the view instead of painting, so row 20 stays gray. Tapping
        // pan again leaves it for mode 3, in which a stroke paints the recoloured image.
        tap(R.id.splash_pan);
        stroke();
        assertEquals(GRAY, drawing());
        tap(R.id.splash_pan);
        assertEquals(3, splash.currentMode);
        stroke();
        assertEquals(RECOLOURED, drawing());
    }

    @Test
    public void strokesPaintTheModesBitmapAndUndoStepsBack() throws Exception {
        open(true);
        // The starting mode paints the colour image onto the gray layer along the stroke and
        // nowhere else, so row 2 stays gray.
        stroke();
        assertEquals(COLOR, drawing());
        assertEquals(GRAY, pixel(R.id.splash_drawing, 2));
        tap(R.id.splash_gray);
        stroke();
        assertEquals(GRAY, drawing());

        // Each undo removes the last stroke, first the gray one and then the colour one, which
        // leaves the start state with undo disabled.
        tap(R.id.splash_undo);
        assertEquals(COLOR, drawing());
        tap(R.id.splash_undo);
        assertEquals(GRAY, drawing());
        assertFalse(splash.findViewById(R.id.splash_undo).isEnabled());
        // With the undo history empty, a new stroke still paints.
        tap(R.id.splash_color);
        stroke();
        assertEquals(COLOR, drawing());
    }

    @Test
    public void saveWritesTheImageOnlyWhenAllowedAndOpensTheOutput() throws Exception {
        open(true);
        stroke();
        // The toggle hides and then shows the tools panel, and it stays visible itself both times
        // so that it can bring them back.
        for (int shown : new int[]{View.GONE, View.VISIBLE}) {
            tap(R.id.splash_toggle);
            assertEquals(shown, splash.findViewById(R.id.splash_tools).getVisibility());
            assertTrue(splash.findViewById(R.id.splash_toggle).isShown());
        }
        shadowOf(splash.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        // Drops queued starts, so next later finds only the output screen.
        shadowOf(splash).clearNextStartedActivities();
        tap(R.id.splash_save);
        answer(786);
        // With write denied nothing is saved: listFiles gives null when the folder does not exist.
        assertNull(MyFileActivity.folder(splash).listFiles());

        shadowOf(splash.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        tap(R.id.splash_save);
        answer(786);
        File saved = EditorData.getInstance().imageFile;
        assertEquals(MyFileActivity.folder(splash), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // Blue channels are compared with a tolerance of 8 rather than exactly: row 20 must hold
        // the painted colour and row 2 the gray.
        assertEquals(Color.blue(COLOR), Color.blue(image.getPixel(15, 20)), 8);
        assertEquals(Color.blue(GRAY), Color.blue(image.getPixel(15, 2)), 8);
        AppFlow.next(splash, ActivityOutput.class);
        // Saving opens the output screen and finishes the splash screen.
        assertTrue(splash.isFinishing());
    }
}
