/*
 * A click listener that passes the clicked view to the captured activity's _lambda$afterViews$3.
 * Every lambdaFactory$ call makes a new listener, each holding the same kind of activity
 * reference.
 */
package me.torrenor.uisdk.activity;

import android.view.View;

final /* synthetic */ class LiveVideoActivity$$Lambda$2 implements View.OnClickListener {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$2(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static View.OnClickListener get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$2(liveVideoActivity);
    }

    public void onClick(View view) {
        this.arg$1._lambda$afterViews$3(view);
    }

    public static View.OnClickListener lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$2(liveVideoActivity);
    }
}
