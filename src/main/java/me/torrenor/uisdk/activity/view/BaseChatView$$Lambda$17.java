package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$stopAllPlayingVideo$46 on a BaseChatView, with one boolean argument,
 * as a Runnable so the call can run later or on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$17 implements Runnable {
    private final BaseChatView arg$1;
    /**
     * Fixed when the wrapper is built; later changes to the caller's variable don't reach run().
     */
    private final boolean arg$2;

    private BaseChatView$$Lambda$17(BaseChatView baseChatView, boolean z) {
        this.arg$1 = baseChatView;
        this.arg$2 = z;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, boolean z) {
        return new BaseChatView$$Lambda$17(baseChatView, z);
    }

    public void run() {
        this.arg$1._lambda$stopAllPlayingVideo$46(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, boolean z) {
        return new BaseChatView$$Lambda$17(baseChatView, z);
    }
}
