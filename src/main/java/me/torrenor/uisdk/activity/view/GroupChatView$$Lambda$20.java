/*
 * Captures a chat view, a DuduGroup, a GroupVideoResult and an int, then calls
 * _lambda$getGroupVideoInfoResp$95 with the last three when run, so the work can happen later or
 * on another thread.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduGroup;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

final class GroupChatView$$Lambda$20
implements Runnable {
    private final GroupChatView arg$1;
    private final DuduGroup arg$2;
    private final GroupVideoResult arg$3;
    /**
     * The int is copied at construction, so later changes to the caller's variable do not reach
     * the run.
     */
    private final int arg$4;

    private GroupChatView$$Lambda$20(GroupChatView chatView, DuduGroup group, GroupVideoResult result, int value) {
        this.arg$1 = chatView;
        this.arg$2 = group;
        this.arg$3 = result;
        this.arg$4 = value;
    }

    private static Runnable get$Lambda(GroupChatView chatView, DuduGroup group, GroupVideoResult result, int value) {
        return new GroupChatView$$Lambda$20(chatView, group, result, value);
    }

    @Override
    public void run() {
        // Arguments are passed in the same order as they were captured: group, result, then the
        // int.
        this.arg$1._lambda$getGroupVideoInfoResp$95(this.arg$2, this.arg$3, this.arg$4);
    }

    public static Runnable lambdaFactory$(GroupChatView chatView, DuduGroup group, GroupVideoResult result, int value) {
        // The factory takes the chat view first, followed by the three values passed to the
        // target.
        return new GroupChatView$$Lambda$20(chatView, group, result, value);
    }
}
