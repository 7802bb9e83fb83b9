/*
 * Click listener that holds one SingleChatView and, on each click, passes the clicked view to that
 * view's _lambda$onViewChanged$50 handler. Instances come from lambdaFactory$.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class SingleChatView$$Lambda$1 implements View.OnClickListener {
    /**
     * This strong reference lasts as long as the listener, so the chat view stays reachable while
     * any widget keeps this listener.
     */
    private final SingleChatView chatView;

    private SingleChatView$$Lambda$1(SingleChatView singleChatView) {
        this.chatView = singleChatView;
    }

    private static View.OnClickListener get$Lambda(SingleChatView singleChatView) {
        return new SingleChatView$$Lambda$1(singleChatView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.chatView._lambda$onViewChanged$50(view);
    }

    public static View.OnClickListener lambdaFactory$(SingleChatView singleChatView) {
        return new SingleChatView$$Lambda$1(singleChatView);
    }
}
