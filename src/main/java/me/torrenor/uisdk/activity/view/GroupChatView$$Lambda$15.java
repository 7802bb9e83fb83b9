/*
 * Binds a chat view and one DuduMessage into a Runnable whose run calls
 * _lambda$handlePraiseMessage$92 with that message, so the work can be deferred.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduMessage;

final class GroupChatView$$Lambda$15
implements Runnable {
    private final GroupChatView arg$1;
    /**
     * The message is fixed when the Runnable is built, so every run passes the same object, even
     * if the caller later holds a different message.
     */
    private final DuduMessage arg$2;

    private GroupChatView$$Lambda$15(GroupChatView chatView, DuduMessage message) {
        this.arg$1 = chatView;
        this.arg$2 = message;
    }

    private static Runnable get$Lambda(GroupChatView chatView, DuduMessage message) {
        return new GroupChatView$$Lambda$15(chatView, message);
    }

    @Override
    public void run() {
        this.arg$1._lambda$handlePraiseMessage$92(this.arg$2);
    }

    /**
     * Arguments are stored in order: the chat view first, then the message.
     */
    public static Runnable lambdaFactory$(GroupChatView chatView, DuduMessage message) {
        return new GroupChatView$$Lambda$15(chatView, message);
    }
}
