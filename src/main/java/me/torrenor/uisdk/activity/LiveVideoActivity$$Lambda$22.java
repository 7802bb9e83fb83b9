package me.torrenor.uisdk.activity;

import android.graphics.Bitmap;

import me.torrenor.uisdk.activity.view.DivergeView;

/**
 * Supplies bitmaps to a DivergeView by delegating each request to the captured activity's
 * _lambda$null$1.
 */
final /* synthetic */ class LiveVideoActivity$$Lambda$22 implements DivergeView.DivergeViewProvider {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$22(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static DivergeView.DivergeViewProvider get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$22(liveVideoActivity);
    }

    /**
     * The object the view passes in goes through unchanged, and the bitmap that comes back, null
     * included, is returned as it is.
     */
    public Bitmap getBitmap(Object obj) {
        return this.arg$1._lambda$null$1(obj);
    }

    public static DivergeView.DivergeViewProvider lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$22(liveVideoActivity);
    }
}
