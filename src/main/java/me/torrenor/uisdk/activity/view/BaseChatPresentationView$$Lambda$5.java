/*
 * Wraps a BaseChatPresentationView in a Runnable whose run() calls its loadImage_(), so that call
 * can be posted or queued and run later on whichever thread executes the Runnable.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseChatPresentationView$$Lambda$5 implements Runnable {
    private final BaseChatPresentationView arg$1;

    private BaseChatPresentationView$$Lambda$5(BaseChatPresentationView baseChatPresentationView) {
        this.arg$1 = baseChatPresentationView;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$5(baseChatPresentationView);
    }

    public void run() {
        this.arg$1.loadImage_();
    }

    /**
     * Builds a new wrapper on every call, so cancelling a pending Runnable by identity needs the
     * exact instance that was posted.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$5(baseChatPresentationView);
    }
}
