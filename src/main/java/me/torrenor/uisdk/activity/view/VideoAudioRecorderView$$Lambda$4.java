/*
 * Click listener that forwards each clicked view to
 * VideoAudioRecorderView._lambda$onViewChanged$113 on the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final class VideoAudioRecorderView$$Lambda$4 implements View.OnClickListener {
    /**
     * Set once and never reassigned, so the target recorder view cannot change after creation.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$4(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static View.OnClickListener get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$4(videoAudioRecorderView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.recorderView._lambda$onViewChanged$113(view);
    }

    public static View.OnClickListener lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        // Each call builds a new listener, so instances from separate calls are distinct objects.
        return new VideoAudioRecorderView$$Lambda$4(videoAudioRecorderView);
    }
}
