/*
 * Wraps a BaseSendEditorView as a View.OnClickListener: lambdaFactory$ captures the editor, and
 * each click, with its View, is handed to _lambda$initAudioOrInputButton$58.
 */
package me.torrenor.uisdk.activity.view;

import android.view.View;

final /* synthetic */ class BaseSendEditorView$$Lambda$1 implements View.OnClickListener {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$1(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    /**
     * Returns a new listener on every call; nothing is cached or shared between calls.
     */
    public static View.OnClickListener lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$1(baseSendEditorView);
    }

    @Override
    public void onClick(View view) {
        this.editorView._lambda$initAudioOrInputButton$58(view);
    }
}
