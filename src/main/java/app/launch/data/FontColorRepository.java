package app.launch.data;

import android.content.Context;
import android.graphics.Color;

import java.io.IOException;

/**
 * The text tools' choices: the swatch colours and the fonts bundled under assets/fonts.
 */
public class FontColorRepository {
    /**
     * The array order is the order of the swatches.
     */
    public static final int[] colors = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY};
    private static FontColorRepository instance;

    public static FontColorRepository getInstance() {
        if (instance == null) {
            instance = new FontColorRepository();
        }
        return instance;
    }

    /** File names under assets/fonts; none when the folder cannot be read. */
    public String[] getFonts(Context context) {
        try {
            // The names are relative to "fonts", which is why ColorPickerAdapter prefixes "fonts/"
            // when loading them.
            return context.getAssets().list("fonts");
        } catch (IOException e) {
            return new String[0];
        }
    }
}
