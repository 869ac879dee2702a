/*
 * Checks two image tools end to end. The artifact screen must pass the picked image to four
 * GPUImageView items, each with a different filter class, and must place its ad view in its ad
 * layout. On the PIP screen, both tabs must show one and the same fragment, told which position it
 * stands for. A frame tapped there, once a photo is picked, must leave a framed bitmap in
 * EditorData and open the editor.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.ActivityPipCamera;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.collage.data.EditorData;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class ArtifactPipTest {
    @Test
    public void artifactShowsThePickedImageInEveryEffect() throws Exception {
        Bird_ActivityArtifact artifact = AppFlow.openTool(R.id.btnArtifact, AppFlow.image(80, 50, 0xFF2040C0),
                Bird_ActivityArtifact.class);
        // application is the screen's field holding the decoded pick; its centre pixel shows the
        // file was read into a real bitmap and not a blank one.
        Bitmap picked = artifact.application.bitmap;
        assertEquals(0xFF2040C0, picked.getPixel(40, 25));
        RecyclerView list = artifact.findViewById(R.id.artifactList);
        // Items receive their bitmap after binding, so the test polls until all four hold one; a
        // timeout is not asserted here, and the next lines fail instead.
        AppFlow.waitFor(() -> received(list).size() == 4);
        assertEquals(4, list.getChildCount());
        // Each of the four items must hold a bitmap equal to the picked one, not a scaled or
        // filtered copy.
        assertEquals(Collections.nCopies(4, picked), received(list));
        Set<Class<?>> filters = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            filters.add(((GPUImageView) list.getChildAt(i)).getFilter().getClass());
        }
        // Four distinct classes means no two effects share a filter type.
        assertEquals(4, filters.size());
        assertSame(artifact.adView, artifact.nativeAdLayout.getChildAt(0));
    }

    @Test
    public void pipTabsShowTheirFramesAndAFramedPhotoOpensTheEditor() throws Exception {
        ActivityPipCamera pip = AppFlow.openTool(R.id.btnPip, null, ActivityPipCamera.class);
        ShadowLooper.idleMainLooper();
        assertSame(pip.bannerAdView, pip.bannerAdLayout.getChildAt(0));
        // Tab 0 and tab 1 each have their own button; both must show the same fragment instance,
        // with its position argument set to the tab.
        for (int tab : new int[]{0, 1}) {
            pip.findViewById(tab == 0 ? R.id.pipTab0 : R.id.pipTab1).performClick();
            ShadowLooper.idleMainLooper();
            Fragment shown = pip.getSupportFragmentManager().findFragmentById(R.id.flPip);
            assertSame(pip.pipFragment, shown);
            assertEquals(tab, shown.getArguments().getInt("position"));
        }

        ((ViewGroup) pip.pipFragment.getView()).getChildAt(1).performClick();
        AppFlow.pick(pip, AppFlow.image(40, 40, 0xFF00FF00));
        Bitmap framed = EditorData.getInstance().bitmap;
        // The 40 x 40 photo ends up in a 50-pixel-wide bitmap. A pixel near the corner keeps the
        // frame's colour, and the centre pixel keeps the photo's green.
        assertEquals(50, framed.getWidth());
        assertEquals(0xFF795548, framed.getPixel(2, 2));
        assertEquals(0xFF00FF00, framed.getPixel(25, 25));
        AppFlow.next(pip, Bird_ActivityEditor.class);
    }

    private static List<Bitmap> received(RecyclerView list) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // currentBitmap is read by reflection from the view's GPUImage. It stays null for an
            // item that has not received its image yet, and such items are skipped.
            Bitmap bitmap = ReflectionHelpers.getField(((GPUImageView) list.getChildAt(i)).getGPUImage(), "currentBitmap");
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }
}
