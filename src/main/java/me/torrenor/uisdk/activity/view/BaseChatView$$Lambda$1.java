/*
 * Adapts the static BaseChatView._lambda$afterViews$35 to View.OnTouchListener through one shared,
 * stateless instance.
 */
package me.torrenor.uisdk.activity.view;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class BaseChatView$$Lambda$1 implements View.OnTouchListener {
    private static final BaseChatView$$Lambda$1 instance = new BaseChatView$$Lambda$1();

    private BaseChatView$$Lambda$1() {
    }

    /**
     * Returns the static method's result unchanged; Android treats true as the touch being
     * consumed.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return BaseChatView._lambda$afterViews$35(view, motionEvent);
    }

    /**
     * Always returns the same shared instance, since no state is captured.
     */
    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }
}
