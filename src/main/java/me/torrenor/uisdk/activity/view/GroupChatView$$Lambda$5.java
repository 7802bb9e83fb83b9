/*
 * Forwards a click to GroupChatView._lambda$onViewChanged$83 on the chat view stored in arg$1,
 * passing the clicked view.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class GroupChatView$$Lambda$5 implements View.OnClickListener {
    /**
     * Each click is routed to this single chat view instance.
     */
    private final GroupChatView arg$1;

    private GroupChatView$$Lambda$5(GroupChatView chatView) {
        this.arg$1 = chatView;
    }

    private static View.OnClickListener get$Lambda(GroupChatView chatView) {
        return new GroupChatView$$Lambda$5(chatView);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$onViewChanged$83(view);
    }

    /**
     * A new listener is produced on each call.
     */
    public static View.OnClickListener lambdaFactory$(GroupChatView chatView) {
        return new GroupChatView$$Lambda$5(chatView);
    }
}
