/*
 * Runnable whose run() calls playRecordSendSound_ on the captured recorder view, with no other
 * state.
 */
package me.torrenor.uisdk.activity.view;

final class VideoAudioRecorderView$$Lambda$17 implements Runnable {
    /**
     * This strong reference keeps the recorder view reachable until the task has run or been
     * discarded.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$17(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$17(videoAudioRecorderView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The call runs on whichever thread executes this Runnable; nothing here changes threads.
        this.recorderView.playRecordSendSound_();
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$17(videoAudioRecorderView);
    }
}
