package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;
import com.photoGrid.editor.collageapp.Activity.ActivityStickerCategory;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityBackgroundEditor;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.collage.data.EditorData;
import app.editor.text.ThumbnailTabFragment;

@RunWith(RobolectricTestRunner.class)
public class TabsAndBackgroundsTest {
    /** The system's scanner reports back when the file is scanned; Robolectric's never does. */
    @Implements(MediaScannerConnection.class)
    public static class ScanReportingShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            System.out.println("DBG4 scan " + paths[0]);
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    private static JSONObject data() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("editor_data.json")) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 3000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        return condition.getAsBoolean();
    }

    @Test
    public void stickerScreenShowsOneTabPerCategoryWithItsThumbnails() throws Exception {
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnStickers).performClick();
        ActivityStickerCategory screen = AppFlow.next(main, ActivityStickerCategory.class);
        assertTrue(waitFor(() -> screen.viewPager.getAdapter() != null));

        JSONArray categories = data().getJSONArray("stickers");
        assertEquals(categories.length(), screen.tabLayout.getTabCount());
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            assertEquals(category.getString("name"), screen.tabLayout.getTabAt(i).getText().toString());
            screen.viewPager.setCurrentItem(i);
            int position = i;
            assertTrue(waitFor(() -> tab(screen, position) != null));
            RecyclerView grid = tab(screen, i).thumbnailList;
            assertEquals(category.getJSONArray("thumbnailJson").length(), grid.getAdapter().getItemCount());
        }
    }

    private static ThumbnailTabFragment tab(ActivityStickerCategory screen, int position) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThumbnailTabFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("position") == position) {
                return (ThumbnailTabFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void missingDataFileShowsNoTabsAndNoBackgrounds() {
        EditorData.dataFile = "missing.json";
        try {
            Bird_MainActivity main = AppFlow.openMain();
            main.findViewById(R.id.btnStickers).performClick();
            ActivityStickerCategory stickers = AppFlow.next(main, ActivityStickerCategory.class);
            main.findViewById(R.id.btnBackgrounds).performClick();
            ActivityListofBackground backgrounds = AppFlow.next(main, ActivityListofBackground.class);
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            assertNull(stickers.viewPager.getAdapter());
            assertEquals(0, stickers.tabLayout.getTabCount());
            assertNull(backgrounds.recyclerView.getAdapter());
        } finally {
            EditorData.dataFile = "editor_data.json";
        }
    }

    @Test
    @Config(shadows = ScanReportingShadow.class)
    public void tappedBackgroundIsCroppedAndOpensTheEditorSizedToIt() throws Exception {
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnBackgrounds).performClick();
        ActivityListofBackground list = AppFlow.next(main, ActivityListofBackground.class);
        waitFor(() -> list.recyclerView.getChildCount() > 0);
        System.out.println("DBG " + list.recyclerView.getAdapter() + " " + list.recyclerView.getWidth() + "x" + list.recyclerView.getHeight() + " " + list.recyclerView.isLaidOut() + " " + list.recyclerView.isLayoutRequested() + " " + list.getWindow().getDecorView().isLayoutRequested()+ " " + list.recyclerView.getLayoutManager() + " " + ((View) list.recyclerView.getParent()).getHeight() + " " + list.getWindow().getDecorView().getHeight() + " " + list.findViewById(R.id.native_ad_containerbanner).getHeight());
        assertTrue(waitFor(() -> list.recyclerView.getChildCount() > 0));

        JSONArray groups = data().getJSONArray("backgrounds");
        assertEquals(groups.length(), list.recyclerView.getAdapter().getItemCount());
        RecyclerView row = (RecyclerView) list.recyclerView.getChildAt(0);
        assertTrue(waitFor(() -> row.getChildCount() > 1));
        assertEquals(groups.getJSONArray(0).length(), row.getAdapter().getItemCount());
        row.getChildAt(1).performClick();

        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        waitFor(() -> false);
        for (ShadowActivity.IntentForResult r; (r = shadowOf(list).getNextStartedActivityForResult()) != null; ) System.out.println("DBG5 " + r.requestCode + r.intent);
        System.out.println("DBG3 " + row.getChildAt(1).hasOnClickListeners() + " " + org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths() + " " + java.util.Arrays.toString(list.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list()));
        assertTrue(waitFor(() -> (crop[0] = shadowOf(list).getNextStartedActivityForResult()) != null
                && crop[0].requestCode == 69));
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop[0].intent).setup().get();
        shadowOf(list).receiveResult(crop[0].intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Bird_ActivityBackgroundEditor editor = AppFlow.next(list, Bird_ActivityBackgroundEditor.class);

        Bitmap tapped;
        try (InputStream in = list.getAssets().open(groups.getJSONArray(0).getString(1))) {
            tapped = BitmapFactory.decodeStream(in);
        }
        Bitmap shown = ((BitmapDrawable) editor.sourceView.getDrawable()).getBitmap();
        assertEquals(tapped.getWidth(), shown.getWidth());
        assertEquals(tapped.getHeight(), shown.getHeight());
        int expected = tapped.getPixel(1, 1), pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 8 && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 8);
        View parent = (View) editor.targetView.getParent();
        assertTrue(waitFor(() -> editor.targetView.getWidth() == editor.sourceView.getWidth()
                && editor.targetView.getHeight() == editor.sourceView.getHeight()));
        assertNotEquals(parent.getHeight(), editor.targetView.getHeight());
    }
}
