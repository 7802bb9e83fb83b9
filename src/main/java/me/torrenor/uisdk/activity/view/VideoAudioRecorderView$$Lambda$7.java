/*
 * Runnable whose run() calls stopVideoAudioPlay_ on the captured recorder view and holds no other
 * state.
 */
package me.torrenor.uisdk.activity.view;

final class VideoAudioRecorderView$$Lambda$7 implements Runnable {
    /**
     * This strong reference keeps the recorder view reachable until the task runs or is discarded.
     */
    private final VideoAudioRecorderView recorderView;

    private VideoAudioRecorderView$$Lambda$7(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$7(videoAudioRecorderView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The call runs on whichever thread executes this Runnable.
        this.recorderView.stopVideoAudioPlay_();
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new VideoAudioRecorderView$$Lambda$7(videoAudioRecorderView);
    }
}
