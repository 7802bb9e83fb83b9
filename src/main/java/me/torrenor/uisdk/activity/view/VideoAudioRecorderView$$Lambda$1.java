/*
 * Checked-change listener that forwards the toggled button and its new checked state to
 * VideoAudioRecorderView._lambda$new$115 on the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

import android.widget.CompoundButton;

final class VideoAudioRecorderView$$Lambda$1 implements CompoundButton.OnCheckedChangeListener {
    /**
     * This strong reference keeps the recorder view reachable while any button holds this
     * listener.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$1(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static CompoundButton.OnCheckedChangeListener get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$1(videoAudioRecorderView);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // VideoAudioRecorderView$$Lambda$2 calls this same handler with the same arguments, so any
        // difference between the two sources has to come from the compoundButton argument.
        this.recorderView._lambda$new$115(compoundButton, isChecked);
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$1(videoAudioRecorderView);
    }
}
