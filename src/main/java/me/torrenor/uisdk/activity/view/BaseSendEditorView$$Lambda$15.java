/*
 * Holds only a VideoAudioRecorderView, not an editor, since its Runnable calls the static
 * BaseSendEditorView._lambda$showOrHideRecorderView$67 with the captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$15 implements Runnable {
    private final VideoAudioRecorderView recorderView;

    private BaseSendEditorView$$Lambda$15(VideoAudioRecorderView videoAudioRecorderView) {
        this.recorderView = videoAudioRecorderView;
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView) {
        return new BaseSendEditorView$$Lambda$15(videoAudioRecorderView);
    }

    @Override
    public void run() {
        // Static call, so no BaseSendEditorView instance is involved.
        BaseSendEditorView._lambda$showOrHideRecorderView$67(this.recorderView);
    }
}
