package me.torrenor.uisdk.activity.view;

/**
 * Wraps a BaseChatView in a Runnable whose run() calls its refreshDataSet_(), so the call can be
 * posted or queued and run later.
 */
final /* synthetic */ class BaseChatView$$Lambda$6 implements Runnable {
    private final BaseChatView arg$1;

    private BaseChatView$$Lambda$6(BaseChatView baseChatView) {
        this.arg$1 = baseChatView;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$6(baseChatView);
    }

    public void run() {
        this.arg$1.refreshDataSet_();
    }

    /**
     * Builds a new wrapper on every call, so cancelling by identity needs the exact posted
     * instance.
     */
    public static Runnable lambdaFactory$(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$6(baseChatView);
    }
}
