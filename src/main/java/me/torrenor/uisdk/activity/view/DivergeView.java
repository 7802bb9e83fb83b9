package me.torrenor.uisdk.activity.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Praise animation: each startDiverges call sends one bitmap from the bottom centre up to the end
 * point along a curve, fading as it goes; it is drawn until it arrives.
 */
public class DivergeView extends View {

    /**
     * Supplies the bitmap of one floating item.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static final long DURATION = 2000;//一次飘动的时长(毫秒)

    private final List<Diverge> diverges = new ArrayList<>();//正在飘动的图
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private PointF endPoint;//终点
    private DivergeViewProvider provider;//图片提供者

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverges(Object obj) {
        // The provider and the end point are set once the view has been laid out; until then
        // there is nowhere to fly.
        if (provider == null || endPoint == null) {
            return;
        }
        // The provider must return a bitmap, because its height is used right away.
        Bitmap bitmap = provider.getBitmap(obj);
        // The curve bends through a random point halfway up, so successive items spread out.
        Diverge diverge = new Diverge(bitmap, new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f),
                new PointF(random.nextInt(getWidth() + 1), getHeight() / 2f));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            diverge.fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs when the animator is cancelled, so a cancelled item is
                // removed too.
                diverges.remove(diverge);
                invalidate();
            }
        });
        // Added before start, so the first update already finds it in the drawn list.
        diverges.add(diverge);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Diverge d : diverges) {
            float t = d.fraction;
            float u = 1 - t;
            // Quadratic Bezier from the start through the control point to the end point.
            float x = u * u * d.start.x + 2 * u * t * d.control.x + t * t * endPoint.x;
            float y = u * u * d.start.y + 2 * u * t * d.control.y + t * t * endPoint.y;
            // Fades linearly from 255 at the start to 0 on arrival. Halfway, the alpha is 127.
            paint.setAlpha((int) (255 * u));
            // Drawn centred on the curve point.
            canvas.drawBitmap(d.bitmap, x - d.bitmap.getWidth() / 2f, y - d.bitmap.getHeight() / 2f, paint);
        }
    }

    /**
     * One floating item and how far along it is (0 to 1).
     */
    private static class Diverge {
        final Bitmap bitmap;
        final PointF start;
        final PointF control;
        float fraction;

        Diverge(Bitmap bitmap, PointF start, PointF control) {
            this.bitmap = bitmap;
            this.start = start;
            this.control = control;
        }
    }
}
