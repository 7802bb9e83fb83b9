/*
 * Click listener that passes each clicked view to _lambda$onViewChanged$52 on the SingleChatView
 * it was built with.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class SingleChatView$$Lambda$3 implements View.OnClickListener {
    /**
     * Set once in the constructor and never reassigned, so every click goes to the same chat view
     * instance.
     */
    private final SingleChatView chatView;

    private SingleChatView$$Lambda$3(SingleChatView singleChatView) {
        this.chatView = singleChatView;
    }

    private static View.OnClickListener get$Lambda(SingleChatView singleChatView) {
        return new SingleChatView$$Lambda$3(singleChatView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.chatView._lambda$onViewChanged$52(view);
    }

    public static View.OnClickListener lambdaFactory$(SingleChatView singleChatView) {
        // Each call returns a new listener, so two factory calls give distinct objects even for
        // the same chat view.
        return new SingleChatView$$Lambda$3(singleChatView);
    }
}
