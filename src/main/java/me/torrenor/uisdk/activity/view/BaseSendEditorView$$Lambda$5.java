/*
 * Pairs a BaseSendEditorView with an EditText in a Runnable that calls
 * _lambda$delayToRequestEditFocusAndSetSelectionCursor$60 with that EditText when run.
 */
package me.torrenor.uisdk.activity.view;

import android.widget.EditText;

final /* synthetic */ class BaseSendEditorView$$Lambda$5 implements Runnable {
    private final BaseSendEditorView editorView;
    private final EditText editText;

    private BaseSendEditorView$$Lambda$5(BaseSendEditorView baseSendEditorView, EditText editText) {
        this.editorView = baseSendEditorView;
        // Fixed at construction, so each run targets the same widget.
        this.editText = editText;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, EditText editText) {
        return new BaseSendEditorView$$Lambda$5(baseSendEditorView, editText);
    }

    @Override
    public void run() {
        this.editorView._lambda$delayToRequestEditFocusAndSetSelectionCursor$60(this.editText);
    }
}
