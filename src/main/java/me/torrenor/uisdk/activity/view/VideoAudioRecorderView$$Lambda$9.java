/*
 * Runnable that captures one int and, when run, passes it to
 * VideoAudioRecorderView._lambda$resetBottomTextPos$117 on the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

final class VideoAudioRecorderView$$Lambda$9 implements Runnable {
    private final VideoAudioRecorderView recorderView;
    /**
     * Stored as a primitive copy. For example, a factory call with 120 delivers 120 to the handler
     * even if the caller's variable changes before run() executes.
     */
    private final int value;

    private VideoAudioRecorderView$$Lambda$9(VideoAudioRecorderView videoAudioRecorderView, int value) {
        this.recorderView = videoAudioRecorderView;
        this.value = value;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView, int value) {
        return new VideoAudioRecorderView$$Lambda$9(videoAudioRecorderView, value);
    }

    @Override // java.lang.Runnable
    public void run() {
        // If this is posted with a delay, the recorder view stays referenced until it runs or is
        // removed.
        this.recorderView._lambda$resetBottomTextPos$117(this.value);
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView, int value) {
        return new VideoAudioRecorderView$$Lambda$9(videoAudioRecorderView, value);
    }
}
