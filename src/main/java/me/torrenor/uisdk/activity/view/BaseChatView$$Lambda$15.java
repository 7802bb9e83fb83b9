package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$delayToExitChat$45 on a BaseChatView, with two boolean arguments, as
 * a Runnable so the call can be posted with a delay or queued.
 */
final /* synthetic */ class BaseChatView$$Lambda$15 implements Runnable {
    private final BaseChatView arg$1;
    private final boolean arg$2;
    private final boolean arg$3;

    private BaseChatView$$Lambda$15(BaseChatView baseChatView, boolean z, boolean z2) {
        this.arg$1 = baseChatView;
        this.arg$2 = z;
        this.arg$3 = z2;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, boolean z, boolean z2) {
        return new BaseChatView$$Lambda$15(baseChatView, z, z2);
    }

    /**
     * Passes the flags in factory order: the first factory boolean becomes the first argument;
     * both values are fixed when the wrapper is built.
     */
    public void run() {
        this.arg$1._lambda$delayToExitChat$45(this.arg$2, this.arg$3);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, boolean z, boolean z2) {
        return new BaseChatView$$Lambda$15(baseChatView, z, z2);
    }
}
