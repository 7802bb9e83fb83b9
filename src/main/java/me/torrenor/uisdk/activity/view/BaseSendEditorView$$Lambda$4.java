/*
 * Wraps a call to openKeyboard on the captured BaseSendEditorView in a Runnable, so it runs only
 * when the holder runs it, not when created.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$4 implements Runnable {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$4(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$4(baseSendEditorView);
    }

    @Override
    public void run() {
        this.editorView.openKeyboard();
    }
}
