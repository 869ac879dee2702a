// Replacement for the sticker library's view: draws its stickers; a touch selects the topmost one under the finger and drags it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only selects and drags stickers, unlike the library's StickerView, which also scales and rotates
 * them.
 */
public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private Sticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        invalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /**
     * The listener is dropped in this stub, so no sticker operation is ever reported.
     */
    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = current = null;
            for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                if (stickers.get(i).contains(x, y)) {
                    dragged = current = stickers.get(i);
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
