/*
 * Exercises the editor screen reached through the glitch tool. It covers text stickers and their
 * tools, emoji stickers from thumbnail panels, the alpha and colour bars, an image arriving in the
 * intent, and the leave dialog. open goes home, then main, then glitch on a picked gray image and
 * its done button, and asserts the editor shows the very bitmap EditorData holds. The text and
 * emoji helpers read the sticker view's current sticker, so each check works on the sticker just
 * added. tap runs the looper for a second so that panel animations finish before visibility is
 * read.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.collage.data.EditorData;
import app.editor.text.TextEditorFragment;
import app.editor.text.ThumbnailTabFragment;
import app.sticker.DrawableSticker;
import app.sticker.StickerText;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** Home, main, glitch on a picked image, then its done button. */
    private static Bird_ActivityEditor open() throws Exception {
        ActivityGlitch glitch = AppFlow.openTool(R.id.btnGlitch, AppFlow.image(60, 60, Color.GRAY), ActivityGlitch.class);
        glitch.findViewById(R.id.glitchDone).performClick();
        Bird_ActivityEditor editor = AppFlow.next(glitch, Bird_ActivityEditor.class);
        // assertSame: the editor must show the shared bitmap object itself, not a copy.
        assertSame(EditorData.getInstance().bitmap, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());
        return editor;
    }

    /** Taps and lets the panel animations run to their end. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void touch(View view, float x, float y) {
        // Down and up at the same spot and the same time form a tap, with no movement and no delay
        // between them.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void pickMiddleColour(View colorBar) {
        // Touching the horizontal middle of a colour bar at y = 1 picks its middle colour, which
        // the tests expect to be cyan.
        touch(colorBar, colorBar.getWidth() / 2f, 1);
    }

    private static TextEditorFragment addText(Bird_ActivityEditor editor) {
        editor.findViewById(R.id.btnText).performClick();
        ShadowLooper.idleMainLooper();
        // The text button adds a text sticker and shows its tool fragment in textContainer; null
        // here means the fragment was not shown.
        return (TextEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.textContainer);
    }

    /** Taps the first thumbnail of the shown emoji panel and waits for its new sticker. */
    private static DrawableSticker addEmoji(Bird_ActivityEditor editor) {
        // The sticker that was current before the tap, so a sticker left from an earlier emoji is
        // not taken for the new one.
        Sticker before = editor.stickerView.getCurrentSticker();
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(AppFlow.waitFor(() -> {
            for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
                // Position 0 picks the first tab's fragment; if several match, the last one found
                // is kept.
                if (fragment instanceof ThumbnailTabFragment && fragment.getArguments().getInt("position") == 0) {
                    grid[0] = ((ThumbnailTabFragment) fragment).thumbnailList;
                }
            }
            // The grid must have children and be shown, because thumbnails appear some time after
            // the panel opens.
            return grid[0] != null && grid[0].getChildCount() > 0 && grid[0].isShown();
        }));
        grid[0].getChildAt(0).performClick();
        assertTrue(AppFlow.waitFor(() -> editor.stickerView.getCurrentSticker() instanceof DrawableSticker
                && editor.stickerView.getCurrentSticker() != before));
        return (DrawableSticker) editor.stickerView.getCurrentSticker();
    }

    private static int pixel(Bitmap bitmap) {
        // Centre pixel by integer halves, so a bitmap 5 pixels wide gives column 2.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void textToolsChangeTheSelectedText() throws Exception {
        Bird_ActivityEditor editor = open();
        TextEditorFragment tools = addText(editor);
        StickerText text = (StickerText) editor.stickerView.getCurrentSticker();

        tools.textInput.setText("Hi\nthere");
        // The text sticker follows the input as it is typed, newline included.
        assertEquals("Hi\nthere", text.text);
        tools.textSizeBar.setProgress(90);
        // Size-bar progress becomes the text size one to one; spacing-bar progress is divided by
        // 100, so 20 gives a letter spacing of 0.2 em.
        assertEquals(90, text.paint.getTextSize(), 0);
        tools.textSpaceBar.setProgress(20);
        assertEquals(0.2f, text.paint.getLetterSpacing(), 0.001);
        // Starting from normal, each tap of the align button moves one step through center,
        // opposite and back to normal.
        for (Layout.Alignment alignment : new Layout.Alignment[]{Layout.Alignment.ALIGN_CENTER,
                Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_NORMAL}) {
            tap(tools.textAlignButton);
            assertEquals(alignment, text.alignment);
        }

        tap(tools.textStyleButton);
        tap(tools.fontList.getChildAt(0));
        assertNotNull(text.paint.getTypeface());

        tap(tools.textColorButton);
        pickMiddleColour(tools.stickerColorBar);
        assertEquals(Color.CYAN, text.paint.getColor());
        // The opacity bar sets alpha to its progress and keeps the picked cyan.
        tools.colorPickerBar.setProgress(128);
        assertEquals(Color.argb(128, 0, 255, 255), text.paint.getColor());

        tap(tools.textBackgroundButton);
        // Colour list items 2, 3 and 4 give red, green and blue. The same list serves background,
        // shadow and border, and a pick applies to whichever of these buttons was tapped last.
        tap(tools.colorList.getChildAt(2));
        assertEquals(Color.RED, text.bgColor);
        tap(tools.textShadowButton);
        tap(tools.colorList.getChildAt(3));
        tools.shadowColorBar.setProgress(9);
        assertEquals(Color.GREEN, text.shadowColor);
        // Shadow radius takes the bar's progress directly, and border width does the same.
        assertEquals(9, text.shadowRadius, 0);
        tap(tools.borderButton);
        tap(tools.colorList.getChildAt(4));
        tools.borderSeekBar.setProgress(4);
        assertEquals(Color.BLUE, text.borderColor);
        assertEquals(4, text.borderWidth, 0);

        assertEquals(View.VISIBLE, tools.hideButton.getVisibility());
        // Hide closes the colour panel and hides its own button.
        tap(tools.hideButton);
        assertEquals(View.GONE, tools.colorPanel.getVisibility());
        assertEquals(View.GONE, tools.hideButton.getVisibility());
    }

    @Test
    public void typingWithNoTextSelectedAsksForOne() throws Exception {
        Bird_ActivityEditor editor = open();
        TextEditorFragment tools = addText(editor);
        StickerText text = (StickerText) editor.stickerView.getCurrentSticker();
        // Touching the bottom-right corner, away from the sticker, leaves no sticker selected.
        // Typing then keeps the default text and shows a toast.
        touch(editor.stickerView, editor.stickerView.getWidth() - 1, editor.stickerView.getHeight() - 1);

        tools.textInput.setText("lost");
        assertEquals("Text", text.text);
        assertEquals("Select a text first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailTappedBecomesAStickerAndItsTempFileGoes() throws Exception {
        Bird_ActivityEditor editor = open();
        DrawableSticker sticker = addEmoji(editor);

        // The sticker is built from a temp file, and that file must be gone once the sticker
        // exists.
        assertFalse(editor.tempImageFile.exists());
        Bitmap thumbnail = BitmapFactory.decodeStream(editor.getAssets().open("thumbs/yellow.png"));
        // The sticker is drawn into a bitmap of its own size. Matching the asset's width and
        // centre pixel shows it holds that thumbnail at its own size.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        assertEquals(thumbnail.getWidth(), drawn.getWidth());
        assertEquals(pixel(thumbnail), pixel(drawn));
        // Adding an emoji closes the emoji panel and opens the alpha and colour bars.
        assertEquals(View.GONE, editor.emojiLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());

        tap(editor.doneButton);
        assertEquals(View.GONE, editor.seekBarLayout.getVisibility());
        // After done, and again after a text is added and done, the emoji panel must still produce
        // a new sticker.
        addEmoji(editor);
        addText(editor);
        tap(editor.doneButton);
        assertEquals(View.GONE, editor.textContainer.getVisibility());
        addEmoji(editor);
    }

    @Test
    public void alphaAndColourBarsChangeTheSelectedImageSticker() throws Exception {
        Bird_ActivityEditor editor = open();
        DrawableSticker sticker = addEmoji(editor);

        ((SeekBar) editor.findViewById(R.id.seekBarAlpha)).setProgress(100);
        pickMiddleColour(editor.findViewById(R.id.colorSeekBar));
        assertEquals(100, sticker.drawable.getAlpha());
        // Compared with a new filter by equals, so both colour and mode must match: cyan with
        // SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.CYAN, PorterDuff.Mode.SRC_ATOP), sticker.drawable.getColorFilter());
    }

    @Test
    public void incomingImageIsShownAndStored() throws Exception {
        Uri uri = AppFlow.image(30, 20, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Bird_ActivityEditor.class).setData(uri);
        // Built directly with a data uri, without going through main or glitch.
        Bird_ActivityEditor editor = Robolectric.buildActivity(Bird_ActivityEditor.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
        // imageUri is a static on EditorData, not an instance field.
        assertEquals(uri, EditorData.imageUri);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Bird_ActivityEditor editor = open();
        editor.onBackPressed();
        // Back does not finish at once but shows the exit dialog; stay closes the dialog and keeps
        // the screen open.
        assertTrue(editor.exitDialog.isShowing());
        editor.exitDialog.findViewById(R.id.btnStay).performClick();
        assertFalse(editor.exitDialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.btnLeave).performClick();
        assertTrue(editor.isFinishing());
    }
}
