package me.torrenor.uisdk.activity.view;

/**
 * Packages a call to _lambda$asyncSaveUnsentMessage$44 on a BaseChatView, with two String
 * arguments, as a Runnable so the call can run later or on another thread.
 */
final /* synthetic */ class BaseChatView$$Lambda$14 implements Runnable {
    private final BaseChatView arg$1;
    private final String arg$2;
    private final String arg$3;

    private BaseChatView$$Lambda$14(BaseChatView baseChatView, String str, String str2) {
        this.arg$1 = baseChatView;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    private static Runnable get$Lambda(BaseChatView baseChatView, String str, String str2) {
        return new BaseChatView$$Lambda$14(baseChatView, str, str2);
    }

    /**
     * Passes the strings in the order the factory received them; swapping the factory's arguments
     * swaps what the target gets.
     */
    public void run() {
        this.arg$1._lambda$asyncSaveUnsentMessage$44(this.arg$2, this.arg$3);
    }

    /**
     * Builds a new wrapper on every call, capturing the two strings as they are at that moment.
     */
    public static Runnable lambdaFactory$(BaseChatView baseChatView, String str, String str2) {
        return new BaseChatView$$Lambda$14(baseChatView, str, str2);
    }
}
