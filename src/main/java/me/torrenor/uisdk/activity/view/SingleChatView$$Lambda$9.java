/*
 * Runnable that remembers one boolean and, when run, forwards it to
 * SingleChatView._lambda$processStopSceneResult$56 on the captured chat view.
 */
package me.torrenor.uisdk.activity.view;

final class SingleChatView$$Lambda$9 implements Runnable {
    private final SingleChatView chatView;
    /**
     * The primitive is copied at construction, so the handler sees the value given to
     * lambdaFactory$ even if the caller's variable changes before run() executes.
     */
    private final boolean flag;

    private SingleChatView$$Lambda$9(SingleChatView singleChatView, boolean flag) {
        this.chatView = singleChatView;
        this.flag = flag;
    }

    private static Runnable get$Lambda(SingleChatView singleChatView, boolean flag) {
        return new SingleChatView$$Lambda$9(singleChatView, flag);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.chatView._lambda$processStopSceneResult$56(this.flag);
    }

    public static Runnable lambdaFactory$(SingleChatView singleChatView, boolean flag) {
        return new SingleChatView$$Lambda$9(singleChatView, flag);
    }
}
