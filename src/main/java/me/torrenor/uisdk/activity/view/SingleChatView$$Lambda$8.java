/*
 * Runnable whose run() calls stopSceneOnBackground_ on the captured SingleChatView and holds no
 * other state.
 */
package me.torrenor.uisdk.activity.view;

final class SingleChatView$$Lambda$8 implements Runnable {
    private final SingleChatView chatView;

    private SingleChatView$$Lambda$8(SingleChatView singleChatView) {
        this.chatView = singleChatView;
    }

    private static Runnable get$Lambda(SingleChatView singleChatView) {
        return new SingleChatView$$Lambda$8(singleChatView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The call runs on whichever thread executes this Runnable; this class does no thread
        // switching.
        this.chatView.stopSceneOnBackground_();
    }

    public static Runnable lambdaFactory$(SingleChatView singleChatView) {
        return new SingleChatView$$Lambda$8(singleChatView);
    }
}
