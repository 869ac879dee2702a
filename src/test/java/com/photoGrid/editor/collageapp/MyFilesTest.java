/*
 * Tests the saved-images screen and the output screen it opens. saveImages writes three 8×8 JPEGs
 * into the folder given by MyFileActivity.folder, open reaches the list from the main screen, and
 * item drains a second of looper time before looking up an item view so the list has been laid
 * out. The tests cover list order and thumbnails, selection toggling and deletion only after the
 * dialog is confirmed, and sharing from ActivityOutput. Each share intent must carry a readable
 * content URI whose bytes equal the saved file.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.collage.data.EditorData;

@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {
    /** Saves a.jpg, b.jpg (blue) and c.jpg; the list shows them newest name first: c, b, a. */
    private static File[] saveImages() throws Exception {
        File folder = MyFileActivity.folder(RuntimeEnvironment.getApplication());
        // The folder may not exist yet in a fresh test environment. If it already exists, mkdirs
        // just returns false.
        folder.mkdirs();
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // Only b.jpg is blue, so showsBlue can tell it apart from the two red files.
            bitmap.eraseColor(i == 1 ? Color.BLUE : Color.RED);
            files[i] = new File(folder, (char) ('a' + i) + ".jpg");
            try (OutputStream out = new FileOutputStream(files[i])) {
                // Even at quality 100 JPEG is lossy, which is why showsBlue uses thresholds
                // instead of an exact colour.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return files;
    }

    private static MyFileActivity open() {
        Bird_MainActivity main = AppFlow.openMain();
        main.findViewById(R.id.btnMyFiles).performClick();
        return AppFlow.next(main, MyFileActivity.class);
    }

    private static View item(MyFileActivity myFiles, int position) {
        // Thumbnails and layout arrive through posted work. Without idling, the view holder lookup
        // can return null and the .itemView access would throw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return myFiles.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean showsBlue(ImageView view) {
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(4, 4);
        // The centre pixel (4, 4) counts as blue when its blue channel is over 200 and its red
        // channel under 50, leaving room for JPEG drift.
        return Color.blue(pixel) > 200 && Color.red(pixel) < 50;
    }

    @Test
    public void listShowsTheSavedImages() throws Exception {
        MyFileActivity empty = open();
        ShadowLooper.idleMainLooper();
        // With no files saved the list is empty, yet the native ad container still gets exactly
        // one child.
        assertEquals(0, empty.recyclerView.getAdapter().getItemCount());
        assertEquals(1, empty.nativeAdLayout.getChildCount());

        File[] files = saveImages();
        // A fresh screen is opened so the list is read after the files exist.
        MyFileActivity myFiles = open();
        assertEquals(3, myFiles.recyclerView.getAdapter().getItemCount());
        // The newest name comes first, so c.jpg is at position 0 and blue b.jpg is at position 1.
        assertEquals(files[2], myFiles.fileList.get(0).file);
        assertTrue(showsBlue((ImageView) item(myFiles, 1)));
    }

    @Test
    public void deleteRemovesEverySelectedFileOnlyWhenConfirmed() throws Exception {
        File[] files = saveImages();
        MyFileActivity myFiles = open();
        // The long-click on a.jpg only has to show the selection bar; the later assertion requires
        // a.jpg to end up unselected.
        item(myFiles, 2).performLongClick();
        assertEquals(View.VISIBLE, myFiles.selectionBar.getVisibility());
        item(myFiles, 0).performClick();
        item(myFiles, 1).performClick();
        // A selected item is drawn at alpha 0.4 and an unselected one at 1. Clicking b.jpg three
        // times leaves it selected, together with c.jpg.
        assertEquals(0.4f, item(myFiles, 1).getAlpha(), 0);
        item(myFiles, 1).performClick();
        assertEquals(1f, item(myFiles, 1).getAlpha(), 0);
        item(myFiles, 1).performClick();
        assertTrue(myFiles.fileList.get(1).selected);
        assertFalse(myFiles.fileList.get(2).selected);

        // The dialog is answered first with the negative button, so the files must survive into
        // the next pass, and then with the positive button.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(files[1].exists() && files[2].exists());
            myFiles.findViewById(R.id.imgdelete).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Are you sure to delete selected image ?", shadowOf(dialog).getMessage());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        // Only the two selected files, c and b, are deleted. The list shrinks to a.jpg alone,
        // selection mode ends, and the screen stays open.
        assertFalse(files[2].exists() || files[1].exists());
        assertTrue(files[0].exists());
        assertEquals(1, myFiles.recyclerView.getAdapter().getItemCount());
        assertFalse(myFiles.selectionMode);
        assertFalse(myFiles.isFinishing());
    }

    @Test
    public void tappedImageOpensInTheOutputWhichSharesItToEachApp() throws Exception {
        saveImages();
        MyFileActivity myFiles = open();
        // Position 1 is b.jpg, the blue image.
        item(myFiles, 1).performClick();
        ActivityOutput output = AppFlow.next(myFiles, ActivityOutput.class);
        // The tapped file is handed over through the EditorData singleton, and the output title
        // shows its name.
        assertEquals("b.jpg", EditorData.getInstance().imageFile.getName());
        assertEquals("b.jpg", output.titleText.getText().toString());
        assertTrue(showsBlue(output.outputImage));
        ShadowLooper.idleMainLooper();
        assertEquals(1, output.nativeAdLayout.getChildCount());

        int[] buttons = {R.id.Slshare, R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        // The plain share button sets no target package; the other three address one app each.
        String[] packages = {null, "com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < 4; i++) {
            output.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(output).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The shared URI is opened through the output's content resolver, so whatever provider
            // serves it must return exactly the saved file's bytes.
            try (InputStream in = output.getContentResolver().openInputStream(stream)) {
                assertArrayEquals(Files.readAllBytes(EditorData.getInstance().imageFile.toPath()), in.readAllBytes());
            }
            assertEquals("content", stream.getScheme());
            // Without the read-grant flag the receiving app could not open the content URI.
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals(packages[i], sent.getPackage());
        }
        // The back button on the output screen finishes it.
        output.findViewById(R.id.Imgback).performClick();
        assertTrue(output.isFinishing());
    }
}
