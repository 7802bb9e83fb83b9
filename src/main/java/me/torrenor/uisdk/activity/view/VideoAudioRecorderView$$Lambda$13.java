/*
 * Stateless touch listener shared as one instance. Each touch event goes to the static
 * VideoAudioRecorderView._lambda$disableViewPagerTouch$121, and its result is returned.
 */
package me.torrenor.uisdk.activity.view;

import android.view.MotionEvent;
import android.view.View;

final class VideoAudioRecorderView$$Lambda$13 implements View.OnTouchListener {
    /**
     * Created once when the class loads; lambdaFactory$ returns this same object on every call.
     */
    private static final VideoAudioRecorderView$$Lambda$13 instance = new VideoAudioRecorderView$$Lambda$13();

    private VideoAudioRecorderView$$Lambda$13() {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Under Android's contract, returning true marks the touch event as consumed by this
        // listener.
        return VideoAudioRecorderView._lambda$disableViewPagerTouch$121(view, motionEvent);
    }

    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }
}
