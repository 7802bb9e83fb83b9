/*
 * Binds a chat view, a DuduGroup, a GroupVideoResult and a boolean, and calls
 * _lambda$stopSceneOnBackground$97 with the last three when run, so the stop call can be deferred.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduGroup;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

final class GroupChatView$$Lambda$23
implements Runnable {
    private final GroupChatView arg$1;
    private final DuduGroup arg$2;
    private final GroupVideoResult arg$3;
    /**
     * The boolean is copied at construction, so its value is fixed for every run of this Runnable.
     */
    private final boolean arg$4;

    private GroupChatView$$Lambda$23(GroupChatView chatView, DuduGroup group, GroupVideoResult result, boolean flag) {
        this.arg$1 = chatView;
        this.arg$2 = group;
        this.arg$3 = result;
        this.arg$4 = flag;
    }

    private static Runnable get$Lambda(GroupChatView chatView, DuduGroup group, GroupVideoResult result, boolean flag) {
        return new GroupChatView$$Lambda$23(chatView, group, result, flag);
    }

    @Override
    public void run() {
        // Arguments reach the target in captured order: group, result, flag.
        this.arg$1._lambda$stopSceneOnBackground$97(this.arg$2, this.arg$3, this.arg$4);
    }

    public static Runnable lambdaFactory$(GroupChatView chatView, DuduGroup group, GroupVideoResult result, boolean flag) {
        // The chat view is taken first, and the other three values follow in the target's
        // parameter order.
        return new GroupChatView$$Lambda$23(chatView, group, result, flag);
    }
}
