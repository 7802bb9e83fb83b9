/*
 * Runnable whose run() only calls delayToHideRecordTips_ on the captured recorder view; it stores
 * nothing else.
 */
package me.torrenor.uisdk.activity.view;

final class VideoAudioRecorderView$$Lambda$15 implements Runnable {
    /**
     * This strong reference keeps the recorder view reachable while an instance is pending, until
     * it has run or been dropped by whoever holds it.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$15(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$15(videoAudioRecorderView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The call runs on whichever thread executes this Runnable.
        this.recorderView.delayToHideRecordTips_();
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$15(videoAudioRecorderView);
    }
}
