package me.torrenor.uisdk.activity.view;

/**
 * Runnable posted by the chat touch listener after a tap; running it may fire the single-click
 * path.
 */
final /* synthetic */ class BaseChatView$1$$Lambda$1 implements Runnable {
    private final BaseChatView$1 arg$1;

    private BaseChatView$1$$Lambda$1(BaseChatView$1 touchListener) {
        this.arg$1 = touchListener;
    }

    private static Runnable get$Lambda(BaseChatView$1 touchListener) {
        return new BaseChatView$1$$Lambda$1(touchListener);
    }

    public void run() {
        this.arg$1._lambda$onTouch$34();
    }

    public static Runnable lambdaFactory$(BaseChatView$1 touchListener) {
        return new BaseChatView$1$$Lambda$1(touchListener);
    }
}
