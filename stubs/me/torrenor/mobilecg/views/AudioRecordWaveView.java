// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the microphone volume (0-100) it is given as a row of bars. */
public class AudioRecordWaveView extends View {

    private static final int BARS = 9;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;//音量 0-100

    public AudioRecordWaveView(Context context) {
        this(context, null);
    }

    public AudioRecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2F80ED);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (BARS * 2f);
        float mid = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            // bars rise towards the middle, scaled by the volume
            float h = Math.max(2f, mid * volume / 100f * (BARS / 2 + 1 - Math.abs(i - BARS / 2)) / (BARS / 2 + 1));
            canvas.drawRect(w * (2 * i + 0.5f), mid - h, w * (2 * i + 1.5f), mid + h, paint);
        }
    }
}
