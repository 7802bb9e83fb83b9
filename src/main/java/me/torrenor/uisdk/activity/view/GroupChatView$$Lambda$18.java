/*
 * Forwards global layout callbacks of a view tree to GroupChatView._lambda$initGroupVideoPanel$94
 * on the bound chat view.
 */
package me.torrenor.uisdk.activity.view;

import android.view.ViewTreeObserver;

final class GroupChatView$$Lambda$18
implements ViewTreeObserver.OnGlobalLayoutListener {
    private final GroupChatView arg$1;

    private GroupChatView$$Lambda$18(GroupChatView chatView) {
        this.arg$1 = chatView;
    }

    private static ViewTreeObserver.OnGlobalLayoutListener get$Lambda(GroupChatView chatView) {
        return new GroupChatView$$Lambda$18(chatView);
    }

    @Override
    public void onGlobalLayout() {
        // Android calls this on each global layout pass while the listener stays registered, so
        // the target may run more than once.
        this.arg$1._lambda$initGroupVideoPanel$94();
    }

    public static ViewTreeObserver.OnGlobalLayoutListener lambdaFactory$(GroupChatView chatView) {
        return new GroupChatView$$Lambda$18(chatView);
    }
}
