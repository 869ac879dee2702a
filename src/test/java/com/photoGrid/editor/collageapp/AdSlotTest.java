/*
 * Checks that the ad-bearing screens covered here, each reached the way a user reaches it through
 * AppFlow, end up with their banner or native slot holding one ad view, and that the slot's
 * ad-choices container holds one AdOptionsView. assertFilled is the shared check. It first drains
 * the main looper so the screen's ad callback has run, then counts the slot's children. It then
 * pushes a second load through a new listener for the same screen and requires the count to stay
 * at one. Screens that need input get it as their openers would supply it: a picked image, an
 * intent data uri, or EditorData's image file.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;

import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.collage.data.EditorData;
import app.collage.listeners.*;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    /**
     * Layout ids of the two ad slots. The exit and custom-ad screens are checked on both, the
     * other screens only on the banner one.
     */
    private static final int BANNER = R.id.native_ad_containerbanner, NATIVE = R.id.native_ad_container;

    /** The loaded ad fills the slot with one ad view and one options view; a stale load adds nothing. */
    private static void assertFilled(Activity screen, int slotId, NativeAdListener listener) {
        // Runs pending main-looper work, such as a posted ad callback, before the slot is read;
        // otherwise the slot could still be empty.
        ShadowLooper.idleMainLooper();
        ViewGroup slot = screen.findViewById(slotId);
        assertEquals(1, slot.getChildCount());
        ViewGroup choices = slot.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // A NativeAd built for the same screen under a different placement id, delivered through a
        // listener instance the screen never held.
        listener.onAdLoaded(new NativeAd(screen, "other"));
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void exitAndCustomAdScreensFillBothSlots() {
        Bird_MainActivity main = AppFlow.openMain();
        // Back on the main screen leads to the exit screen; next fails unless the started intent
        // names ActivityExit.
        main.onBackPressed();
        ActivityExit exit = AppFlow.next(main, ActivityExit.class);
        assertFilled(exit, BANNER, new ExitAdListener(exit));
        assertFilled(exit, NATIVE, new ExitNativeAdListener(exit));
        // openTool starts again from the launcher, so the custom-ad screen comes from a fresh main
        // screen, not the one already left for the exit screen.
        Bird_ActivityCustomAd custom = AppFlow.openTool(R.id.btnCustomAd, null, Bird_ActivityCustomAd.class);
        assertFilled(custom, BANNER, new CustomBannerAdListener(custom));
        assertFilled(custom, NATIVE, new CustomNativeAdListener(custom));
    }

    @Test
    public void screensFillTheirBannerSlot() throws Exception {
        // One picked image serves the two tools that ask for one; the others get null, so no
        // picker result is delivered for them.
        Uri picked = AppFlow.image(40, 30, Color.GREEN);
        Bird_ActivityEraser eraser = AppFlow.openTool(R.id.btnEraser, picked, Bird_ActivityEraser.class);
        assertFilled(eraser, BANNER, new BannerAdListener(eraser));
        Bird_ActivityArtifact artifact = AppFlow.openTool(R.id.btnArtifact, picked, Bird_ActivityArtifact.class);
        assertFilled(artifact, BANNER, new ArtifactAdListener(artifact));
        ActivityDoubleExpose doubleExpose = AppFlow.openTool(R.id.btnDoubleExpose, null, ActivityDoubleExpose.class);
        assertFilled(doubleExpose, BANNER, new DoubleExposeAdListener(doubleExpose));
        ActivityListofBackground backgrounds = AppFlow.openTool(R.id.btnBackgrounds, null, ActivityListofBackground.class);
        assertFilled(backgrounds, BANNER, new BackgroundAdListener(backgrounds));
        ActivityPipCamera pip = AppFlow.openTool(R.id.btnPip, null, ActivityPipCamera.class);
        assertFilled(pip, BANNER, new PipCameraAdListener(pip));
        MyFileActivity files = AppFlow.openTool(R.id.btnMyFiles, null, MyFileActivity.class);
        assertFilled(files, BANNER, new MyFileAdListener(files));
        // Opened with what their openers hand over: the cropped image uri, the saved image file.
        Bird_ActivityBackgroundEditor editor = Robolectric.buildActivity(Bird_ActivityBackgroundEditor.class,
                new Intent().setData(picked)).setup().get();
        assertFilled(editor, BANNER, new BackgroundEditorAdListener(editor));
        // ActivityOutput is built without an intent, so the saved file reaches it only through the
        // EditorData singleton, which must be set before setup runs.
        EditorData.getInstance().imageFile = new File(picked.getPath());
        ActivityOutput output = Robolectric.buildActivity(ActivityOutput.class).setup().get();
        assertFilled(output, BANNER, new OutputAdListener(output));
    }
}
