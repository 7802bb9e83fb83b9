package me.torrenor.uisdk.activity.view;

import android.view.ViewTreeObserver;

/**
 * Adapts a BaseChatView to ViewTreeObserver.OnGlobalLayoutListener, forwarding each global layout
 * callback to its _lambda$initKeyboardEvent$43().
 */
final /* synthetic */ class BaseChatView$$Lambda$12 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BaseChatView arg$1;

    private BaseChatView$$Lambda$12(BaseChatView baseChatView) {
        this.arg$1 = baseChatView;
    }

    private static ViewTreeObserver.OnGlobalLayoutListener get$Lambda(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$12(baseChatView);
    }

    /**
     * Android calls this on every global layout pass while the listener is registered, so the
     * forwarded method can run many times.
     */
    public void onGlobalLayout() {
        this.arg$1._lambda$initKeyboardEvent$43();
    }

    /**
     * Builds a new listener on every call; unregistering needs the same instance that was
     * registered.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener lambdaFactory$(BaseChatView baseChatView) {
        return new BaseChatView$$Lambda$12(baseChatView);
    }
}
