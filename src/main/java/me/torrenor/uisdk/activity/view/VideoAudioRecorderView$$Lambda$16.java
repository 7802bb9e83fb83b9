/*
 * Animator update listener that, on each frame of a ValueAnimator it is attached to, passes that
 * animator to VideoAudioRecorderView._lambda$animBgOpaqueOfVideoAudioBar$123 on the captured
 * recorder view.
 */
package me.torrenor.uisdk.activity.view;

import android.animation.ValueAnimator;

final class VideoAudioRecorderView$$Lambda$16 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * This strong reference keeps the recorder view reachable while the animator keeps this
     * listener registered.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$16(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$16(videoAudioRecorderView);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator itself is forwarded rather than a value, so the handler has the current
        // animated value and fraction available through it.
        this.recorderView._lambda$animBgOpaqueOfVideoAudioBar$123(valueAnimator);
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$16(videoAudioRecorderView);
    }
}
