/*
 * Adapts FuncList.Action1 so that each item it receives is passed, with one shared StringBuffer,
 * to the static GroupChatView._lambda$onAtContactsSelectedForInvite$93.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduContact;
import me.torrenor.mobilecg.util.FuncList;

final class GroupChatView$$Lambda$17
implements FuncList.Action1 {
    /**
     * This buffer object is passed on every call, so all items handled by one action share it.
     */
    private final StringBuffer arg$1;

    private GroupChatView$$Lambda$17(StringBuffer buffer) {
        this.arg$1 = buffer;
    }

    private static FuncList.Action1 get$Lambda(StringBuffer buffer) {
        return new GroupChatView$$Lambda$17(buffer);
    }

    public void call(Object object) {
        // Items arrive as Object and are cast to DuduContact, so any other type throws
        // ClassCastException here.
        GroupChatView._lambda$onAtContactsSelectedForInvite$93(this.arg$1, (DuduContact)object);
    }

    public static FuncList.Action1 lambdaFactory$(StringBuffer buffer) {
        return new GroupChatView$$Lambda$17(buffer);
    }
}
