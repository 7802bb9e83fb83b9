/*
 * Adapts BaseSendEditorView.addAtContactInEditText to the FuncList.Action1 callback type, so an
 * editor can receive DuduContact values from code that only knows Action1.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduContact;
import me.torrenor.mobilecg.util.FuncList;

final /* synthetic */ class BaseSendEditorView$$Lambda$3 implements FuncList.Action1 {
    private final BaseSendEditorView editorView;

    private BaseSendEditorView$$Lambda$3(BaseSendEditorView baseSendEditorView) {
        this.editorView = baseSendEditorView;
    }

    public static FuncList.Action1 lambdaFactory$(BaseSendEditorView baseSendEditorView) {
        return new BaseSendEditorView$$Lambda$3(baseSendEditorView);
    }

    @Override
    public void call(Object obj) {
        // Unchecked cast: the argument must be a DuduContact or null, otherwise a
        // ClassCastException is thrown before the editor is called.
        this.editorView.addAtContactInEditText((DuduContact) obj);
    }
}
