/*
 * Routes key events from a view to BaseSendEditorView._lambda$initEditText$62, adding a
 * MonitoringEditText captured when the listener is built, so the handler gets both that edit text
 * and the View that reported the key.
 */
package me.torrenor.uisdk.activity.view;

import android.view.KeyEvent;
import android.view.View;

import me.torrenor.mobilecg.views.MonitoringEditText;

final /* synthetic */ class BaseSendEditorView$$Lambda$7 implements View.OnKeyListener {
    private final BaseSendEditorView editorView;
    private final MonitoringEditText editText;

    private BaseSendEditorView$$Lambda$7(BaseSendEditorView baseSendEditorView, MonitoringEditText monitoringEditText) {
        this.editorView = baseSendEditorView;
        this.editText = monitoringEditText;
    }

    public static View.OnKeyListener lambdaFactory$(BaseSendEditorView baseSendEditorView, MonitoringEditText monitoringEditText) {
        return new BaseSendEditorView$$Lambda$7(baseSendEditorView, monitoringEditText);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The boolean is returned unchanged; under View.OnKeyListener, true consumes the event and
        // false lets it pass on.
        return this.editorView._lambda$initEditText$62(this.editText, view, i, keyEvent);
    }
}
