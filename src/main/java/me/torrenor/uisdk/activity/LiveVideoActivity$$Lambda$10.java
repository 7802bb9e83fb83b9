/*
 * A click listener that passes the clicked view to the captured activity's _lambda$afterViews$11.
 * The listener holds no state of its own beyond the activity reference, so one instance may be set
 * on several views.
 */
package me.torrenor.uisdk.activity;

import android.view.View;

final /* synthetic */ class LiveVideoActivity$$Lambda$10 implements View.OnClickListener {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$10(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static View.OnClickListener get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$10(liveVideoActivity);
    }

    /**
     * The view handed on is the one Android reports as clicked.
     */
    public void onClick(View view) {
        this.arg$1._lambda$afterViews$11(view);
    }

    public static View.OnClickListener lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$10(liveVideoActivity);
    }
}
