/*
 * Wraps delayToOpenImageChoose_ on the captured BaseSendEditorView in a Runnable, so nothing
 * happens at creation.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$12 implements Runnable {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$12(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    /**
     * Each call builds a fresh Runnable bound to the given editor.
     */
    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$12(baseSendEditorView);
    }

    @Override
    public void run() {
        this.editorView.delayToOpenImageChoose_();
    }
}
