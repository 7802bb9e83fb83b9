package me.torrenor.uisdk.activity.view;

/**
 * Runnable that calls the static BaseChatView._lambda$initChatList$37(); it captures nothing, so
 * one shared instance serves every caller.
 */
final /* synthetic */ class BaseChatView$$Lambda$4 implements Runnable {
    private static final BaseChatView$$Lambda$4 instance = new BaseChatView$$Lambda$4();

    private BaseChatView$$Lambda$4() {
    }

    public void run() {
        BaseChatView._lambda$initChatList$37();
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }
}
