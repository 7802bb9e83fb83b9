/*
 * Wraps a BaseChatPresentationView in a Runnable whose run() calls its setPageIndexInfo_(), so
 * that call can be posted or queued and run later on whichever thread executes it.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseChatPresentationView$$Lambda$4 implements Runnable {
    private final BaseChatPresentationView arg$1;

    private BaseChatPresentationView$$Lambda$4(BaseChatPresentationView baseChatPresentationView) {
        this.arg$1 = baseChatPresentationView;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$4(baseChatPresentationView);
    }

    public void run() {
        this.arg$1.setPageIndexInfo_();
    }

    /**
     * Builds a new wrapper on every call, so callers that cancel a pending Runnable by identity
     * must keep the exact instance they posted.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$4(baseChatPresentationView);
    }
}
