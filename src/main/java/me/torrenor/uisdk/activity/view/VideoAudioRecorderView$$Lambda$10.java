/*
 * Click listener that forwards each clicked view to
 * VideoAudioRecorderView._lambda$onPageSelected$118 on the recorder view captured when
 * lambdaFactory$ built it.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class VideoAudioRecorderView$$Lambda$10 implements View.OnClickListener {
    /**
     * Set once and never reassigned, so every click reaches the same recorder view.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$10(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static View.OnClickListener get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$10(videoAudioRecorderView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The View is the widget Android reports as clicked, and it is handed over untouched.
        this.recorderView._lambda$onPageSelected$118(view);
    }

    public static View.OnClickListener lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$10(videoAudioRecorderView);
    }
}
