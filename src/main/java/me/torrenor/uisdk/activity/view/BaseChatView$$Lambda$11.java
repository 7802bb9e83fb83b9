package me.torrenor.uisdk.activity.view;

/**
 * Wraps a BaseChatView in a Runnable whose run() calls its _lambda$updateSceneView$42(), so the
 * call can be posted or queued and run later.
 */
final /* synthetic */ class BaseChatView$$Lambda$11 implements Runnable {
    private final BaseChatView arg$1;

    private BaseChatView$$Lambda$11(BaseChatView baseChatView) {
        this.arg$1 = baseChatView;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$11(baseChatView);
    }

    public void run() {
        this.arg$1._lambda$updateSceneView$42();
    }

    /**
     * Builds a new wrapper on every call, so removing it by identity needs the exact instance
     * posted.
     */
    public static Runnable lambdaFactory$(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$11(baseChatView);
    }
}
