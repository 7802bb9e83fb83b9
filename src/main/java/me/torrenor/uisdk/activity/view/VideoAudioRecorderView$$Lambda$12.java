/*
 * Runnable that carries one boolean and, when run, passes it to
 * VideoAudioRecorderView._lambda$delayToPauseVideoPreviewView$120 on the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

final class VideoAudioRecorderView$$Lambda$12 implements Runnable {
    private final VideoAudioRecorderView recorderView;
    /**
     * The primitive is copied in the constructor, so later changes to the caller's variable do not
     * reach the handler.
     */
    private final boolean flag;

    private VideoAudioRecorderView$$Lambda$12(VideoAudioRecorderView videoAudioRecorderView, boolean flag) {
        this.recorderView = videoAudioRecorderView;
        this.flag = flag;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView, boolean flag) {
        return new VideoAudioRecorderView$$Lambda$12(videoAudioRecorderView, flag);
    }

    @Override // java.lang.Runnable
    public void run() {
        // If this is posted with a delay, the recorder view stays referenced until the task runs
        // or is removed.
        this.recorderView._lambda$delayToPauseVideoPreviewView$120(this.flag);
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView, boolean flag) {
        return new VideoAudioRecorderView$$Lambda$12(videoAudioRecorderView, flag);
    }
}
