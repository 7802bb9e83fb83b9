/*
 * Captures a chat view and two booleans, then calls _lambda$processStopSceneResult$98 with both
 * flags when run.
 */
package me.torrenor.uisdk.activity.view;

final class GroupChatView$$Lambda$24
implements Runnable {
    private final GroupChatView arg$1;
    /**
     * The two flags share a type, so swapping them compiles without error and passes them in the
     * wrong order.
     */
    private final boolean arg$2;
    private final boolean arg$3;

    private GroupChatView$$Lambda$24(GroupChatView chatView, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = chatView;
        this.arg$2 = firstFlag;
        this.arg$3 = secondFlag;
    }

    private static Runnable get$Lambda(GroupChatView chatView, boolean firstFlag, boolean secondFlag) {
        return new GroupChatView$$Lambda$24(chatView, firstFlag, secondFlag);
    }

    @Override
    public void run() {
        // firstFlag is passed as the first argument and secondFlag as the second, matching the
        // order of the constructor and factory.
        this.arg$1._lambda$processStopSceneResult$98(this.arg$2, this.arg$3);
    }

    public static Runnable lambdaFactory$(GroupChatView chatView, boolean firstFlag, boolean secondFlag) {
        return new GroupChatView$$Lambda$24(chatView, firstFlag, secondFlag);
    }
}
