/*
 * Defers a call to delayToShowEmojiView_ on the captured BaseSendEditorView by wrapping it in a
 * Runnable, so the call happens only when whoever holds the Runnable runs it.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$11 implements Runnable {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$11(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$11(baseSendEditorView);
    }

    @Override
    public void run() {
        this.editorView.delayToShowEmojiView_();
    }
}
