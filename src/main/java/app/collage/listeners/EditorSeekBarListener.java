/*
 * Ties the editor's seek bar to the current sticker's alpha.
 */
package app.collage.listeners;

import android.widget.SeekBar;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;

public class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Bird_ActivityEditor editor;

    public EditorSeekBarListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for every progress change, including changes made in code, because fromUser is
        // not checked. The raw progress value is passed on unchanged.
        this.editor.setStickerAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
