/*
 * Captures a BaseSendEditorView and an int into a Runnable that calls
 * _lambda$delayToShowRecorderView$66 with that int when run.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$14 implements Runnable {
    private final BaseSendEditorView editorView;
    /**
     * Primitive copy taken at construction, so later changes to the caller's variable do not reach
     * run.
     */
    private final int value;

    private BaseSendEditorView$$Lambda$14(BaseSendEditorView baseSendEditorView, int i) {
        this.editorView = baseSendEditorView;
        this.value = i;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, int i) {
        return new BaseSendEditorView$$Lambda$14(baseSendEditorView, i);
    }

    @Override
    public void run() {
        this.editorView._lambda$delayToShowRecorderView$66(this.value);
    }
}
