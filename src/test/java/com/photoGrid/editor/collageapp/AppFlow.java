/*
 * Helpers that drive the app under Robolectric as a user would, used by the screen tests here.
 * openMain and openTool start again from the launcher, so each call makes new activities. next and
 * nextController take the intent the previous screen started, assert that it targets the expected
 * class, and build and set up that class with the same intent. image writes a solid-colour PNG to
 * the cache dir and returns its file uri, which pick hands back as a RESULT_OK picker result.
 * waitFor polls with real sleeps, since a screen may be started from another thread.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.photoGrid.editor.collageapp.Activity.Bits_HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Does the device's and the user's part: a device with OpenGL ES 2; starts the launcher, taps through, picks images and follows new screens. */
public final class AppFlow {
    public static Bird_MainActivity openMain() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // Version 2.0 with the major number in the upper 16 bits, the form ConfigurationInfo uses.
        // It is set before the launcher starts, so screens that check for GL ES 2 find it.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        Bits_HomeActivity home = Robolectric.buildActivity(Bits_HomeActivity.class).setup().get();
        // The start button only starts the main screen; next then waits for that intent and builds
        // the screen.
        home.findViewById(R.id.btnStart).performClick();
        return next(home, Bird_MainActivity.class);
    }

    /** Waits in real time, the main looper's clock running along, until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Wall-clock deadline, because the looper clock is advanced by this loop itself and would
        // not measure real waiting.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each pass advances the paused main looper by 20 ms so that delayed posts fire, then
            // parks 10 ms so other threads can run. A condition that never holds costs the full 10
            // s and returns false.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(10_000_000);
        }
        return true;
    }

    /** The next screen that {@code from} started, waiting for a timer thread to start it; null if none. */
    public static Intent started(Activity from) {
        // A one-slot array lets the lambda store the polled intent. getNextStartedActivity removes
        // it from the queue, so the intent the condition saw is the one returned.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = started(from);
        // started returns null after a 10 s timeout; this turns that into a test failure with a
        // message.
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start, resume and visible, so its views and
        // listeners are live for the caller.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static Uri image(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // createTempFile gives each call its own name, so several images in one test do not
        // overwrite each other.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so a decoded pixel equals the colour given; the quality argument
            // has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static void pick(Activity activity, Uri uri) {
        // The screen must already have called startActivityForResult; receiveResult matches the
        // result to that request's intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Also drops the same start from the plain started-activity queue, so a later next or
        // started does not take the picker for the next screen.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    public static <T extends Activity> T openTool(int buttonId, Uri picked, Class<T> type) {
        Bird_MainActivity main = openMain();
        // Tool buttons that need an image open a picker first; the pick is delivered before next
        // looks for the tool screen.
        main.findViewById(buttonId).performClick();
        if (picked != null) {
            pick(main, picked);
        }
        return next(main, type);
    }
}
