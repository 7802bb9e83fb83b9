/*
 * Click listener that forwards each clicked view to
 * VideoAudioRecorderView._lambda$initVideoRecorderView$116 on the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class VideoAudioRecorderView$$Lambda$6 implements View.OnClickListener {
    /**
     * This strong reference keeps the recorder view reachable while any widget still holds this
     * listener.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$6(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static View.OnClickListener get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$6(videoAudioRecorderView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is handed over untouched, so the handler can inspect which widget
        // fired.
        this.recorderView._lambda$initVideoRecorderView$116(view);
    }

    public static View.OnClickListener lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$6(videoAudioRecorderView);
    }
}
