package me.torrenor.uisdk.activity.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells single taps from double taps. Every branch returns false so the event still reaches the
 * view's other handlers.
 */
class BaseChatView$1 implements View.OnTouchListener {
    final /* synthetic */ BaseChatView this$0;

    BaseChatView$1(BaseChatView baseChatView) {
        this.this$0 = baseChatView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // On touch down, keep the start position and time so that the up event can be judged
            // as a tap.
            case MotionEvent.ACTION_DOWN:
                this.this$0.perTouchX = motionEvent.getRawX();
                this.this$0.perTouchY = motionEvent.getRawY();
                this.this$0.touchDownTime = System.currentTimeMillis();
                return false;
            case MotionEvent.ACTION_UP:
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // A move of more than 20 px on either axis from the down point is not a tap. For
                // example, a move of 15 px by 25 px is rejected.
                if (Math.abs(rawX - this.this$0.perTouchX) > 20.0f || Math.abs(rawY - this.this$0.perTouchY) > 20.0f) {
                    return false;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // A press held for more than 500 ms is not a tap.
                if (currentTimeMillis - this.this$0.touchDownTime > 500) {
                    return false;
                }
                // A second tap within 300 ms of the one recorded is a double click. Otherwise this
                // tap is recorded and the single-click check runs 300 ms later.
                if (currentTimeMillis - this.this$0.preClickTime < 300) {
                    this.this$0.processDoubleClick();
                } else {
                    this.this$0.preClickTime = currentTimeMillis;
                    this.this$0.postDelayed(BaseChatView$1$$Lambda$1.lambdaFactory$(this), 300);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Every move event goes straight to the single-click path.
                this.this$0.processOneClick();
                return false;
            default:
                return false;
        }
    }

    final void _lambda$onTouch$34() {
        // The check runs 300 ms later, so it skips the single-click path if the activity was
        // destroyed in the meantime.
        if (!this.this$0.isActivityDestroy) {
            this.this$0.processOneClick();
        }
    }
}
