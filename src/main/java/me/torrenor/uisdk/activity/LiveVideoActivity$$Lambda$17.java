/*
 * A Runnable that, when run, calls _lambda$handleDelayCloseLiveVideoEvent$18 on the captured
 * activity. Because it holds the activity, queuing it with a delay keeps that activity reachable
 * until it runs or is removed.
 */
package me.torrenor.uisdk.activity;

final /* synthetic */ class LiveVideoActivity$$Lambda$17 implements Runnable {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$17(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$17(liveVideoActivity);
    }

    public void run() {
        this.arg$1._lambda$handleDelayCloseLiveVideoEvent$18();
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$17(liveVideoActivity);
    }
}
