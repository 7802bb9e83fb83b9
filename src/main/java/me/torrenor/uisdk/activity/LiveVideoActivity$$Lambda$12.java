/*
 * A touch listener that forwards each view and MotionEvent to the captured activity's
 * _lambda$afterViews$13 and returns that method's result unchanged.
 */
package me.torrenor.uisdk.activity;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class LiveVideoActivity$$Lambda$12 implements View.OnTouchListener {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$12(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static View.OnTouchListener get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$12(liveVideoActivity);
    }

    /**
     * A true result consumes the event under Android's touch contract. A false result lets the
     * view go on to handle it.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1._lambda$afterViews$13(view, motionEvent);
    }

    public static View.OnTouchListener lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$12(liveVideoActivity);
    }
}
