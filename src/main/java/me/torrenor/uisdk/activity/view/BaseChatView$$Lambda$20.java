package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$cleanUnreadAndRefreshConversation$48 on a BaseChatView, with one
 * String argument, as a Runnable so it can be queued or run on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$20 implements Runnable {
    private final BaseChatView arg$1;
    /**
     * Fixed when the wrapper is built, so the call at run time always gets the string the factory
     * received, even if the caller's variable changes.
     */
    private final String arg$2;

    private BaseChatView$$Lambda$20(BaseChatView baseChatView, String str) {
        this.arg$1 = baseChatView;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, String str) {
        return new BaseChatView$$Lambda$20(baseChatView, str);
    }

    public void run() {
        this.arg$1._lambda$cleanUnreadAndRefreshConversation$48(this.arg$2);
    }

    public static Runnable lambdaFactory$(BaseChatView baseChatView, String str) {
        return new BaseChatView$$Lambda$20(baseChatView, str);
    }
}
