package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import app.sticker.DrawableSticker;

/**
 * On any colour change, colours and redraws the selected sticker only when it is a
 * DrawableSticker. The seek bar row is always shown.
 */
public class ColorSeekBarListener implements ColorSeekBar.OnColorChangeListener {
    public final Bird_ActivityEditor editor;

    public ColorSeekBarListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        if (this.editor.stickerView.getCurrentSticker() != null && (this.editor.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            ((DrawableSticker) this.editor.stickerView.getCurrentSticker()).setColor(color);
            editor.stickerView.invalidate();
        }
        this.editor.seekBarLayout.setVisibility(View.VISIBLE);
    }
}
