/*
 * Pairs a BaseSendEditorView with an EditText in a Runnable that calls
 * _lambda$delayToRequestFocus$61 with that EditText when run.
 */
package me.torrenor.uisdk.activity.view;

import android.widget.EditText;

final /* synthetic */ class BaseSendEditorView$$Lambda$6 implements Runnable {
    private final BaseSendEditorView editorView;
    /**
     * Set once at construction; every run uses this same widget.
     */
    private final EditText editText;

    private BaseSendEditorView$$Lambda$6(BaseSendEditorView baseSendEditorView, EditText editText) {
        this.editorView = baseSendEditorView;
        this.editText = editText;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, EditText editText) {
        return new BaseSendEditorView$$Lambda$6(baseSendEditorView, editText);
    }

    @Override
    public void run() {
        this.editorView._lambda$delayToRequestFocus$61(this.editText);
    }
}
