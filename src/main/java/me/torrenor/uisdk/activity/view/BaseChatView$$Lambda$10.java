package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$uploadImage$41 on a BaseChatView, with a String array argument, as a
 * Runnable so it can run later or on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$10 implements Runnable {
    private final BaseChatView arg$1;
    /**
     * Holds the caller's array reference, not a copy, so element changes made before run()
     * executes are what the call receives.
     */
    private final String[] arg$2;

    private BaseChatView$$Lambda$10(BaseChatView baseChatView, String[] strArr) {
        this.arg$1 = baseChatView;
        this.arg$2 = strArr;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, String[] strArr) {
        return new BaseChatView$$Lambda$10(baseChatView, strArr);
    }

    public void run() {
        this.arg$1._lambda$uploadImage$41(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, String[] strArr) {
        return new BaseChatView$$Lambda$10(baseChatView, strArr);
    }
}
