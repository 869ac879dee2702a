/*
 * Sticker editor over the bitmap held by EditorData. onCreate wires views and listeners, starts
 * EditorData.load with an EditorTabsCallback, and passes any intent uri through an RxJava
 * Observable to EditorUriConsumer. Text stickers open a TextEditorFragment in the text container.
 * applyStickerColor and setStickerAlpha change the selected sticker, with an action string such as
 * "T_color" choosing which colour changes. ImageDownloadTask copies an image to a cache file on a
 * worker thread, then returns to the main thread through StickerLoadRunnable.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.collage.adapters.EmojiPagerAdapter;
import app.collage.data.EditorData;
import app.collage.listeners.ColorSeekBarListener;
import app.collage.listeners.EditorDismissClickListener;
import app.collage.listeners.EditorSeekBarListener;
import app.collage.listeners.EditorStickerListener;
import app.collage.listeners.EditorTabsCallback;
import app.collage.listeners.EditorUriConsumer;
import app.collage.listeners.StickerLoadRunnable;
import app.editor.text.TextEditorFragment;
import app.sticker.StickerText;
import io.reactivex.Observable;

/**
 * Puts text and image stickers over the image in EditorData. The emoji panel opens once the
 * bundled data is loaded; an image handed in as the intent's data is shown instead.
 */
public class Bird_ActivityEditor extends BaseActivity {
    public StickerView stickerView;
    public EmojiPagerAdapter emojiAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout emojiLayout, seekBarLayout;
    public ImageView imageView, doneButton;
    public View textContainer;
    public Dialog exitDialog;
    /**
     * This is one fixed path under the cache directory, so each copied image overwrites the
     * previous one.
     */
    public File tempImageFile;
    // The last colour applied; the alpha bar keeps its RGB.
    public int borderColor = Color.BLACK;
    /**
     * Holds one of the action strings that applyStickerColor switches on, starting with "T_color".
     */
    public String currentAction = "T_color";
    public int textAlignState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        imageView = findViewById(R.id.imgEditor);
        stickerView = findViewById(R.id.stickerView);
        emojiLayout = findViewById(R.id.emojiLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        seekBarLayout = findViewById(R.id.seekBarLayout);
        doneButton = findViewById(R.id.imgDone);
        textContainer = findViewById(R.id.textContainer);
        tempImageFile = new File(getCacheDir(), "sticker.png");

        // EditorData's bitmap must be set before this activity starts. A null bitmap just leaves
        // the view empty.
        imageView.setImageBitmap(EditorData.getInstance().bitmap);
        stickerView.setOnStickerOperationListener(new EditorStickerListener(this));
        ((SeekBar) findViewById(R.id.seekBarAlpha)).setOnSeekBarChangeListener(new EditorSeekBarListener(this));
        ((ColorSeekBar) findViewById(R.id.colorSeekBar)).setOnColorChangeListener(new ColorSeekBarListener(this));
        findViewById(R.id.btnText).setOnClickListener(v -> addText());
        // Afterwards the text container and seek bar are hidden and the emoji panel is visible
        // again.
        doneButton.setOnClickListener(v -> {
            hidePanels();
            seekBarLayout.setVisibility(View.GONE);
            emojiLayout.setVisibility(View.VISIBLE);
        });
        EditorData.load(this, new EditorTabsCallback(this));
        if (getIntent().getData() != null) {
            // Observable.just with no scheduler emits on subscribe, so the consumer runs right
            // here on the main thread during onCreate.
            Observable.just(getIntent().getData()).subscribe(new EditorUriConsumer(this));
        }
    }

    private void addText() {
        // A new text sticker starts with the placeholder "Text", and that text is passed to the
        // fragment under the "text" key.
        StickerText text = new StickerText("Text");
        stickerView.addSticker(text);
        Bundle args = new Bundle();
        args.putString("text", text.text);
        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setArguments(args);
        emojiLayout.setVisibility(View.GONE);
        textContainer.setVisibility(View.VISIBLE);
        // replace keeps one editor fragment in the container. commit runs the change later, not at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.textContainer, fragment).commit();
    }

    /** The selected sticker if it is a text; otherwise tells the user to pick one and gives null. */
    public StickerText selectedText() {
        // getCurrentSticker can return null. instanceof is false for null, so having no selection
        // also ends in the toast.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof StickerText) {
            return (StickerText) sticker;
        }
        onNoStickerSelected();
        return null;
    }

    public void onNoStickerSelected() {
        Toast.makeText(this, "Select a text first", Toast.LENGTH_SHORT).show();
    }

    /**
     * When no text is selected, the method returns right after the toast and nothing changes,
     * borderColor included.
     */
    public void applyStickerColor(int color, String action) {
        StickerText text = selectedText();
        if (text == null) {
            return;
        }
        borderColor = color;
        // For example, action "T_bgcolor" with red sets the text's bgColor to red. An unknown
        // action changes only borderColor, but the view is still redrawn.
        switch (action) {
            case "T_color":
                text.paint.setColor(color);
                break;
            case "T_bgcolor":
                text.bgColor = color;
                break;
            case "T_shadowcolor":
                text.shadowColor = color;
                break;
            case "T_bcolor":
                text.borderColor = color;
                break;
        }
        stickerView.invalidate();
    }

    public void setStickerAlpha(int alpha) {
        // Unlike the colour path, this works on any selected sticker, not only text, and silently
        // does nothing when none is selected.
        if (stickerView.getCurrentSticker() != null) {
            stickerView.getCurrentSticker().setAlpha(alpha);
            stickerView.invalidate();
        }
    }

    public void hidePanels() {
        emojiLayout.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
    }

    public void showImageFragment(Uri uri) throws FileNotFoundException {
        // Throws FileNotFoundException when the resolver cannot open the uri, and leaves the
        // caller to handle it.
        imageView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)));
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, and the field always points to the latest
        // one.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.editor_exit_dialog);
        exitDialog.findViewById(R.id.btnStay).setOnClickListener(new EditorDismissClickListener(this));
        exitDialog.findViewById(R.id.btnLeave).setOnClickListener(v -> {
            // The dialog is dismissed before finish so its window is not left attached to a
            // finished activity.
            exitDialog.dismiss();
            finish();
        });
        exitDialog.show();
    }

    /**
     * Copies an image (a file path, a content: or file: uri, or file:///android_asset/...) into
     * the editor's temp file on a background thread, then adds it as a sticker on the main thread.
     */
    public static class ImageDownloadTask {
        /**
         * Asset sources are read from the app's assets, with this prefix stripped off the path.
         */
        private static final String ASSET = "file:///android_asset/";
        public final Bird_ActivityEditor editor;
        private final String source;

        public ImageDownloadTask(Bird_ActivityEditor editor, String source) {
            this.editor = editor;
            this.source = source;
        }

        public void execute() {
            // The copy runs off the main thread. On an IOException the stack trace is printed, the
            // thread ends, and the sticker step never runs.
            new Thread(() -> {
                // try-with-resources closes both streams even when the copy fails.
                // FileOutputStream truncates the temp file first.
                try (InputStream in = open(); OutputStream out = new FileOutputStream(editor.tempImageFile)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream. It can only return 0 for a
                    // zero-length buffer, so testing for more than 0 is enough to stop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The sticker is added on the main thread, and the runnable is given this task so
                // it can reach the editor.
                editor.runOnUiThread(new StickerLoadRunnable(this));
            }).start();
        }

        private InputStream open() throws IOException {
            if (source.startsWith(ASSET)) {
                return editor.getAssets().open(source.substring(ASSET.length()));
            }
            // A leading slash means a plain file path. Anything else is parsed as a uri for the
            // content resolver, which handles content: and file: schemes.
            if (source.startsWith("/")) {
                return new FileInputStream(source);
            }
            return editor.getContentResolver().openInputStream(Uri.parse(source));
        }
    }
}
