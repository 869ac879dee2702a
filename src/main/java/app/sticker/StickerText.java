/*
 * Text sticker whose text, paint and style fields are public and edited directly by the tools.
 * Callers must call resizeText after anything that changes the measured text. draw fills the
 * layout bounds with bgColor. It then draws the outline pass, when borderWidth is above 0, and the
 * fill pass, both with the shadow layer.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.xiaopo.flying.sticker.Sticker;

/**
 * A text sticker: the text is laid out as wide as its longest line, so the alignment shows on
 * multi-line text. The border is the text's outline drawn under the fill.
 */
public class StickerText extends Sticker {
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * bgColor starts at 0, which is fully transparent, so no background shows until it is set.
     */
    public int bgColor, shadowColor = Color.BLACK, borderColor = Color.WHITE;
    public float shadowRadius, borderWidth;
    private StaticLayout layout;

    public StickerText(String text) {
        this.text = text;
        paint.setTextSize(60);
        resizeText();
    }

    public void resizeText() {
        // The width is the widest line rounded up, so alignment moves only the shorter lines;
        // spacing multiplier 1 and extra 0 keep normal line height.
        layout = new StaticLayout(text, paint, (int) Math.ceil(Layout.getDesiredWidth(text, paint)),
                alignment, 1, 0, false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Clipping to the layout bounds keeps drawColor from filling the whole canvas; restore
        // drops the clip before the text is drawn.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawColor(bgColor);
        canvas.restore();
        paint.setShadowLayer(shadowRadius, 2, 2, shadowColor);
        if (borderWidth > 0) {
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            layout.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // Style and colour are put back so the fill pass below uses the text colour, not the
            // border colour.
            paint.setColor(color);
        }
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }
}
