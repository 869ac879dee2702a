/*
 * Seek bar handler for the text size. Each progress change sets the selected StickerText's paint
 * size in pixels, rebuilds its layout and redraws. With no text selected it does nothing, and
 * touch start and stop are ignored.
 */
package app.editor.text;

import android.widget.SeekBar;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;

import app.sticker.StickerText;

/**
 * Sets the selected text's size to progress pixels.
 */
public class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment fragment;

    public TextSizeListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bird_ActivityEditor editor = (Bird_ActivityEditor) fragment.getActivity();
        StickerText text = editor.selectedText();
        if (text != null) {
            text.paint.setTextSize(progress);
            // The layout width comes from the measured text, so it must be rebuilt after a size
            // change or the sticker keeps its old bounds.
            text.resizeText();
            editor.stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
