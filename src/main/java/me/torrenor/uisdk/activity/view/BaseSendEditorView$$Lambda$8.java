/*
 * Wraps testBatchSendMessage_ on the captured BaseSendEditorView in a Runnable, so the call
 * happens when the Runnable is run, not when it is built.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$8 implements Runnable {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$8(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$8(baseSendEditorView);
    }

    @Override
    public void run() {
        this.editorView.testBatchSendMessage_();
    }
}
