// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.richedit.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Draws an @ tag's text as "@name" in blue. */
public class AtSpan extends ReplacementSpan {

    private static final int COLOR = 0xFF2F80ED;

    private final String label;//显示的文字

    public AtSpan(String name) {
        this.label = "@" + name;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(label));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int color = paint.getColor();
        paint.setColor(COLOR);
        canvas.drawText(label, x, y, paint);
        paint.setColor(color);
    }
}
