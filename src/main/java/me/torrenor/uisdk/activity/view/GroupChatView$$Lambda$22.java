/*
 * Binds a chat view with a DuduGroup and a GroupVideoResult, and calls
 * _lambda$createSceneOnBackground$96 with that pair when run, so the call can be handed to another
 * thread or queue.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduGroup;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

final class GroupChatView$$Lambda$22
implements Runnable {
    private final GroupChatView arg$1;
    /**
     * Group and result are references fixed at construction, so the run sees whatever state those
     * objects hold by then.
     */
    private final DuduGroup arg$2;
    private final GroupVideoResult arg$3;

    private GroupChatView$$Lambda$22(GroupChatView chatView, DuduGroup group, GroupVideoResult result) {
        this.arg$1 = chatView;
        this.arg$2 = group;
        this.arg$3 = result;
    }

    private static Runnable get$Lambda(GroupChatView chatView, DuduGroup group, GroupVideoResult result) {
        return new GroupChatView$$Lambda$22(chatView, group, result);
    }

    @Override
    public void run() {
        // Group comes first and result second, matching the target's parameter order.
        this.arg$1._lambda$createSceneOnBackground$96(this.arg$2, this.arg$3);
    }

    public static Runnable lambdaFactory$(GroupChatView chatView, DuduGroup group, GroupVideoResult result) {
        return new GroupChatView$$Lambda$22(chatView, group, result);
    }
}
