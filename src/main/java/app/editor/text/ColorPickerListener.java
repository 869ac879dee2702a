/*
 * Seek bar handler that hands every progress value straight to TextEditorFragment.applyColorAlpha.
 * Touch start and stop are ignored, so the alpha follows the bar while it is dragged.
 */
package app.editor.text;

import android.widget.SeekBar;

/**
 * Sets the alpha of the colour the current colour tool applies.
 */
public class ColorPickerListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment fragment;

    public ColorPickerListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.applyColorAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
