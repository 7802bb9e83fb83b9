/*
 * A touch listener that forwards each view and MotionEvent to the captured activity's
 * _lambda$afterViews$12 and returns that method's boolean as its own result.
 */
package me.torrenor.uisdk.activity;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class LiveVideoActivity$$Lambda$11 implements View.OnTouchListener {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$11(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static View.OnTouchListener get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$11(liveVideoActivity);
    }

    /**
     * Under Android's OnTouchListener contract, returning true marks the event as consumed, so the
     * view's own touch handling and click detection do not run for it.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1._lambda$afterViews$12(view, motionEvent);
    }

    public static View.OnTouchListener lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$11(liveVideoActivity);
    }
}
