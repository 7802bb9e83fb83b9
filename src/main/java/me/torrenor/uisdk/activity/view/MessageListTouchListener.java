/*
 * Tells taps from double taps on the message list, keeping touch state (down position, down time,
 * last tap time) in fields of the shared BaseChatView. Every branch returns false, so the event is
 * never consumed and the list still handles it.
 */
package me.torrenor.uisdk.activity.view;

import android.view.MotionEvent;
import android.view.View;

class MessageListTouchListener implements View.OnTouchListener {
    final BaseChatView chatView;

    MessageListTouchListener(BaseChatView chatView) {
        this.chatView = chatView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.chatView.perTouchX = motionEvent.getRawX();
                this.chatView.perTouchY = motionEvent.getRawY();
                this.chatView.touchDownTime = System.currentTimeMillis();
                return false;
            case MotionEvent.ACTION_UP:
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // Example: down at (100,100) and up at (115,125) moves 25 px on Y, over the 20 px
                // limit, so it isn't a tap.
                if (Math.abs(rawX - this.chatView.perTouchX) > 20.0f || Math.abs(rawY - this.chatView.perTouchY) > 20.0f) {
                    return false;
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.chatView.touchDownTime > 500) {
                    return false;
                }
                // A tap ending within 300 ms of the stored one counts as a double tap;
                // preClickTime stays unchanged here.
                if (currentTimeMillis - this.chatView.preClickTime < 300) {
                    this.chatView.processDoubleClick();
                } else {
                    this.chatView.preClickTime = currentTimeMillis;
                    this.chatView.postDelayed(DelayedOneClickCheck.create(this), 300);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                this.chatView.processOneClick();
                return false;
            default:
                return false;
        }
    }

    final void checkOneClick() {
        // Skips the deferred single-tap handling once the view is marked destroyed.
        if (!this.chatView.isActivityDestroy) {
            this.chatView.processOneClick();
        }
    }
}
