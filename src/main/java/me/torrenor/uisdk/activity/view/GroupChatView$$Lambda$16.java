/*
 * Wraps GroupChatView.notifyVideoChanged_ in a Runnable so that it can be posted or scheduled for
 * later execution.
 */
package me.torrenor.uisdk.activity.view;

final class GroupChatView$$Lambda$16
implements Runnable {
    private final GroupChatView arg$1;

    private GroupChatView$$Lambda$16(GroupChatView chatView) {
        this.arg$1 = chatView;
    }

    private static Runnable get$Lambda(GroupChatView chatView) {
        return new GroupChatView$$Lambda$16(chatView);
    }

    @Override
    public void run() {
        this.arg$1.notifyVideoChanged_();
    }

    /**
     * Each call returns a fresh Runnable bound to the given chat view.
     */
    public static Runnable lambdaFactory$(GroupChatView chatView) {
        return new GroupChatView$$Lambda$16(chatView);
    }
}
