/*
 * Turns touch events into calls to the static GroupChatView._lambda$afterViews$90, which receives
 * the view and event unchanged.
 */
package me.torrenor.uisdk.activity.view;

import android.view.MotionEvent;
import android.view.View;

final class GroupChatView$$Lambda$12
implements View.OnTouchListener {
    /**
     * No chat view is captured, so a single shared instance can be handed out.
     */
    private static final GroupChatView$$Lambda$12 instance = new GroupChatView$$Lambda$12();

    private GroupChatView$$Lambda$12() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return GroupChatView._lambda$afterViews$90(view, event);
    }

    /**
     * Always returns the same object, so reference comparisons between returned listeners are
     * true.
     */
    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }
}
