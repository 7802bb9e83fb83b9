/*
 * A Runnable that calls checkOneClick on the given MessageListTouchListener when run; the
 * constructor is private, so instances come from create.
 */
package me.torrenor.uisdk.activity.view;

final class DelayedOneClickCheck implements Runnable {
    private final MessageListTouchListener touchListener;

    private DelayedOneClickCheck(MessageListTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void run() {
        this.touchListener.checkOneClick();
    }

    public static Runnable create(MessageListTouchListener touchListener) {
        return new DelayedOneClickCheck(touchListener);
    }
}
