/*
 * Wraps a BaseChatPresentationView in a Runnable whose run() calls its
 * _lambda$showAddMoreBtnOrNot$76(), letting that call be deferred or handed to another thread
 * through any API taking a Runnable.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseChatPresentationView$$Lambda$3 implements Runnable {
    private final BaseChatPresentationView arg$1;

    private BaseChatPresentationView$$Lambda$3(BaseChatPresentationView baseChatPresentationView) {
        this.arg$1 = baseChatPresentationView;
    }

    private static Runnable get$Lambda(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$3(baseChatPresentationView);
    }

    public void run() {
        this.arg$1._lambda$showAddMoreBtnOrNot$76();
    }

    /**
     * Builds a new wrapper on every call, so callers that remove a pending Runnable by identity
     * must keep the exact instance they posted.
     */
    public static Runnable lambdaFactory$(BaseChatPresentationView baseChatPresentationView) {
        return new BaseChatPresentationView$$Lambda$3(baseChatPresentationView);
    }
}
