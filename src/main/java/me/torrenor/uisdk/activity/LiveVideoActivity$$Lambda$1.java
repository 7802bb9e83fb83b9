/*
 * A Runnable that, each time it is run, calls _lambda$afterViews$2 on the activity captured when
 * it was built. It keeps a strong reference to that activity for as long as the Runnable itself is
 * held.
 */
package me.torrenor.uisdk.activity;

final /* synthetic */ class LiveVideoActivity$$Lambda$1 implements Runnable {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$1(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$1(liveVideoActivity);
    }

    public void run() {
        this.arg$1._lambda$afterViews$2();
    }

    /**
     * Returns a new wrapper on every call, so two calls never give the same instance.
     */
    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$1(liveVideoActivity);
    }
}
