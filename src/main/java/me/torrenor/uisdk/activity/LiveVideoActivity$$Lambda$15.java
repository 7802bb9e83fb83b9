/*
 * A Runnable that, when run, calls _lambda$getChatRoomAudiences$16 on the captured activity. The
 * call happens on whichever thread executes the Runnable, so the target method must cope with that
 * thread.
 */
package me.torrenor.uisdk.activity;

final /* synthetic */ class LiveVideoActivity$$Lambda$15 implements Runnable {
    private final LiveVideoActivity arg$1;

    private LiveVideoActivity$$Lambda$15(LiveVideoActivity liveVideoActivity) {
        this.arg$1 = liveVideoActivity;
    }

    private static Runnable get$Lambda(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$15(liveVideoActivity);
    }

    public void run() {
        this.arg$1._lambda$getChatRoomAudiences$16();
    }

    public static Runnable lambdaFactory$(LiveVideoActivity liveVideoActivity) {
        return new LiveVideoActivity$$Lambda$15(liveVideoActivity);
    }
}
