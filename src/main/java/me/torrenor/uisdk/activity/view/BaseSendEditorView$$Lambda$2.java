/*
 * Captures a BaseSendEditorView and a View into a Runnable; running it passes that View to
 * _lambda$delayRestoreVideoButtonState$59 on the editor.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final /* synthetic */ class BaseSendEditorView$$Lambda$2 implements Runnable {
    private final BaseSendEditorView editorView;
    /**
     * The same View reference is reused each time run is called.
     */
    private final View view;

    private BaseSendEditorView$$Lambda$2(BaseSendEditorView baseSendEditorView, View view) {
        this.editorView = baseSendEditorView;
        this.view = view;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, View view) {
        return new BaseSendEditorView$$Lambda$2(baseSendEditorView, view);
    }

    @Override
    public void run() {
        this.editorView._lambda$delayRestoreVideoButtonState$59(this.view);
    }
}
