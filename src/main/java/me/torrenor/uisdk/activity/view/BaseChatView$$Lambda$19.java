package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$showRecorderView$47 on a BaseChatView, with one int argument, as a
 * Runnable so the call can be posted or queued.
 */
final /* synthetic */ class BaseChatView$$Lambda$19 implements Runnable {
    private final BaseChatView arg$1;
    /**
     * Fixed when the wrapper is built, so the value passed at run time is the one given to the
     * factory.
     */
    private final int arg$2;

    private BaseChatView$$Lambda$19(BaseChatView baseChatView, int i) {
        this.arg$1 = baseChatView;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, int i) {
        return new BaseChatView$$Lambda$19(baseChatView, i);
    }

    public void run() {
        this.arg$1._lambda$showRecorderView$47(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, int i) {
        return new BaseChatView$$Lambda$19(baseChatView, i);
    }
}
