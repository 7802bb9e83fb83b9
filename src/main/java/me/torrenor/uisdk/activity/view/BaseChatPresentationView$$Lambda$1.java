/*
 * Wraps a BaseChatPresentationView in a Runnable whose run() calls that view's
 * updateGroupWatcherCounts_(), so the call can be passed to any API taking a Runnable and run
 * later on whichever thread executes it.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseChatPresentationView$$Lambda$1 implements Runnable {
    private final BaseChatPresentationView arg$1;

    private BaseChatPresentationView$$Lambda$1(BaseChatPresentationView baseChatPresentationView) {
        this.arg$1 = baseChatPresentationView;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$1(baseChatPresentationView);
    }

    public void run() {
        this.arg$1.updateGroupWatcherCounts_();
    }

    /**
     * Builds a new wrapper on every call, so two results for the same view are different objects
     * and won't match each other when removed by identity.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$1(baseChatPresentationView);
    }
}
