/*
 * Seek bar handler for letter spacing. Each progress change sets the selected StickerText's
 * spacing, rebuilds its layout and redraws. With no text selected it does nothing, and touch start
 * and stop are ignored.
 */
package app.editor.text;

import android.widget.SeekBar;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;

import app.sticker.StickerText;

/**
 * Sets the selected text's letter spacing to progress hundredths of an em.
 */
public class TextSpaceListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment fragment;

    public TextSpaceListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bird_ActivityEditor editor = (Bird_ActivityEditor) fragment.getActivity();
        StickerText text = editor.selectedText();
        if (text != null) {
            // Letter spacing is in ems, so progress 25 gives 0.25 em; the layout is rebuilt next
            // because its width follows the measured text.
            text.paint.setLetterSpacing(progress / 100f);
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
