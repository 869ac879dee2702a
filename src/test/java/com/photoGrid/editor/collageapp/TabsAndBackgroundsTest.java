/*
 * Tests that the emoji, sticker and background screens are filled from the editor_data.json asset,
 * which data() also reads as the expected values, and that a missing data file leaves them empty.
 * assertTabsMatch selects each tab in turn and waits for grid() to find that page's
 * ThumbnailTabFragment list. The background test installs ScanReportingShadow so the media-scan
 * callback fires, runs the real crop screen, returns its result to the list, and then checks the
 * editor's image and sizing. EditorData.dataFile is static and is restored in a finally block.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;
import com.photoGrid.editor.collageapp.Activity.ActivityStickerCategory;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityBackgroundEditor;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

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
            // The callback runs synchronously, before scanFile returns, with only the first path
            // and a file URI built from it. The other paths and the MIME types are ignored.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    private static JSONObject data() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("editor_data.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as a single token. An empty asset would make next() throw
            // NoSuchElementException.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** Home, main, glitch on a picked image, then its done button. */
    private static Bird_ActivityEditor openEditor() throws Exception {
        // A 30×30 grey image is enough to get past the glitch screen into the editor.
        ActivityGlitch glitch = AppFlow.openTool(R.id.btnGlitch, AppFlow.image(30, 30, Color.GRAY), ActivityGlitch.class);
        glitch.findViewById(R.id.glitchDone).performClick();
        return AppFlow.next(glitch, Bird_ActivityEditor.class);
    }

    /** Each tab is named after its category and its grid holds that category's thumbnails. */
    private static void assertTabsMatch(FragmentActivity screen, ViewPager pager, TabLayout tabs, JSONArray categories) throws Exception {
        assertEquals(categories.length(), tabs.getTabCount());
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            assertEquals(category.getString("name"), tabs.getTabAt(i).getText().toString());
            // Selecting the page is what makes the pager create its fragment. The one-slot array
            // and the copied position let the lambda record the grid and read the index.
            pager.setCurrentItem(i);
            RecyclerView[] grid = new RecyclerView[1];
            int position = i;
            assertTrue(AppFlow.waitFor(() -> (grid[0] = grid(screen, position)) != null));
            // Each grid must hold exactly as many items as its category's thumbnailJson array.
            assertEquals(category.getJSONArray("thumbnailJson").length(), grid[0].getAdapter().getItemCount());
        }
    }

    /**
     * Returns null until a ThumbnailTabFragment for that position has been created and has its
     * view, so callers poll it through waitFor.
     */
    private static RecyclerView grid(FragmentActivity screen, int position) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThumbnailTabFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("position") == position) {
                return ((ThumbnailTabFragment) fragment).thumbnailList;
            }
        }
        return null;
    }

    @Test
    public void editorShowsOneEmojiTabPerCategoryWithItsThumbnails() throws Exception {
        Bird_ActivityEditor editor = openEditor();
        // The emoji tabs are only checked once the emoji layout has become visible.
        assertTrue(AppFlow.waitFor(() -> editor.emojiLayout.getVisibility() == View.VISIBLE));
        assertTabsMatch(editor, editor.viewPager, editor.tabLayout, data().getJSONArray("emojis"));
    }

    @Test
    public void stickerScreenShowsOneTabPerCategoryWithItsThumbnailsAlsoWhenRotated() throws Exception {
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnStickers).performClick();
        ActivityController<ActivityStickerCategory> controller = AppFlow.nextController(main, ActivityStickerCategory.class);
        // The first pass checks the screen as first created. The second runs after recreate, which
        // rebuilds the activity as a rotation would; that is why screen is fetched again from the
        // controller on each turn.
        for (int turn = 0; turn < 2; turn++) {
            if (turn > 0) {
                controller.recreate();
            }
            ActivityStickerCategory screen = controller.get();
            assertTrue(AppFlow.waitFor(() -> screen.viewPager.getAdapter() != null));
            assertTabsMatch(screen, screen.viewPager, screen.tabLayout, data().getJSONArray("stickers"));
        }
    }

    @Test
    public void missingDataFileShowsNoTabsAndNoBackgrounds() throws Exception {
        // Pointing the static data file at an asset that does not exist makes each screen's load
        // fail; the finally block puts the real name back for the other tests.
        EditorData.dataFile = "missing.json";
        try {
            Bird_ActivityEditor editor = openEditor();
            Bird_MainActivity main = AppFlow.openMain();
            main.findViewById(R.id.btnStickers).performClick();
            ActivityStickerCategory stickers = AppFlow.next(main, ActivityStickerCategory.class);
            main.findViewById(R.id.btnBackgrounds).performClick();
            ActivityListofBackground backgrounds = AppFlow.next(main, ActivityListofBackground.class);
            // Idles in 20 ms steps for half a second of real time, so loading that finishes on
            // another thread still gets its posted results run before the assertions.
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            // With no data the emoji layout stays gone, no adapters are set, and the sticker
            // screen has no tabs.
            assertEquals(View.GONE, editor.emojiLayout.getVisibility());
            assertNull(editor.viewPager.getAdapter());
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
        assertTrue(AppFlow.waitFor(() -> list.recyclerView.getChildCount() > 0));

        JSONArray groups = data().getJSONArray("backgrounds");
        // The outer list has one row per background group, and each row is a nested RecyclerView
        // holding that group's entries.
        assertEquals(groups.length(), list.recyclerView.getAdapter().getItemCount());
        RecyclerView row = (RecyclerView) list.recyclerView.getChildAt(0);
        // Waiting for at least two children makes sure child 1 exists, so the second background of
        // the first group is the one tapped.
        assertTrue(AppFlow.waitFor(() -> row.getChildCount() > 1));
        assertEquals(groups.getJSONArray(0).length(), row.getAdapter().getItemCount());
        row.getChildAt(1).performClick();

        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // waitFor keeps polling the started-for-result queue until an entry with request code 69
        // appears, and the next line requires it to target UCropActivity.
        assertTrue(AppFlow.waitFor(() -> (crop[0] = shadowOf(list).getNextStartedActivityForResult()) != null
                && crop[0].requestCode == 69));
        assertEquals(UCropActivity.class.getName(), crop[0].intent.getComponent().getClassName());
        // The crop screen is set up for real from the captured intent. Its result code and data
        // are fed back to the list as though it had returned.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop[0].intent).setup().get());
        shadowOf(list).receiveResult(crop[0].intent, cropScreen.getResultCode(), cropScreen.getResultIntent());
        Bird_ActivityBackgroundEditor editor = AppFlow.next(list, Bird_ActivityBackgroundEditor.class);

        Bitmap tapped;
        // Decodes the same asset that was tapped, the second entry of group 0, to use as the
        // reference.
        try (InputStream in = list.getAssets().open(groups.getJSONArray(0).getString(1))) {
            tapped = BitmapFactory.decodeStream(in);
        }
        Bitmap shown = ((BitmapDrawable) editor.sourceView.getDrawable()).getBitmap();
        // The crop screen writes a JPEG, so the colours come back within a few steps.
        int expected = tapped.getPixel(tapped.getWidth() / 2, tapped.getHeight() / 2);
        int actual = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The width must match the tapped asset, and the centre colours must differ by less than
        // 16 summed over the three channels.
        assertEquals(tapped.getWidth(), shown.getWidth());
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
        // The parent is captured so the final check can show the target was sized to the image
        // rather than to its container.
        View parent = (View) editor.targetView.getParent();
        // Robolectric draws no frames after the first layout; this is the next frame's pre-draw pass.
        editor.sourceView.getViewTreeObserver().dispatchOnPreDraw();
        // After the pre-draw pass the target view must take on the source view's width and height.
        assertTrue(AppFlow.waitFor(() -> editor.targetView.getWidth() == editor.sourceView.getWidth()
                && editor.targetView.getHeight() == editor.sourceView.getHeight()));
        assertNotEquals(parent.getHeight(), editor.targetView.getHeight());
    }
}
