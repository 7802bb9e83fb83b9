/*
 * A click listener that passes the clicked view to the captured activity's _lambda$afterViews$10.
 * It keeps only the activity reference, so one instance can be shared across several views.
 */
package me.torrenor.uisdk.activity;

import android.view.View;

final /* synthetic */ class LiveVideoActivity$$Lambda$9 implements View.OnClickListener {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$9(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static View.OnClickListener get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$9(liveVideoActivity);
    }

    public void onClick(View view) {
        this.arg$1._lambda$afterViews$10(view);
    }

    public static View.OnClickListener lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$9(liveVideoActivity);
    }
}
