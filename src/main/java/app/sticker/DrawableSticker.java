package app.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.Sticker;

/**
 * An image sticker at the drawable's own size.
 */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds use the intrinsic size. A drawable with no intrinsic size reports -1, which gives
        // empty bounds.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        // Alpha is set on the drawable, so it applies to every draw until it is changed.
        drawable.setAlpha(alpha);
        return this;
    }

    /** Paints the image's opaque parts in the colour, keeping their shape. */
    public void setColor(int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
