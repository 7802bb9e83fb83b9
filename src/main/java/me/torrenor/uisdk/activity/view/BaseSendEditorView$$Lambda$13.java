/*
 * Binds a BaseSendEditorView and one DuduMessage into a Runnable; running it calls
 * _lambda$setMessageExtraResp$65 with that message.
 */
package me.torrenor.uisdk.activity.view;

import me.torrenor.mobilecg.database.entity.DuduMessage;

final /* synthetic */ class BaseSendEditorView$$Lambda$13 implements Runnable {
    private final BaseSendEditorView editorView;
    /**
     * Holds the reference passed to lambdaFactory$, so the callee sees the message object's state
     * at run time, not a snapshot taken at capture.
     */
    private final DuduMessage message;

    private BaseSendEditorView$$Lambda$13(BaseSendEditorView baseSendEditorView, DuduMessage duduMessage) {
        this.editorView = baseSendEditorView;
        this.message = duduMessage;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, DuduMessage duduMessage) {
        return new BaseSendEditorView$$Lambda$13(baseSendEditorView, duduMessage);
    }

    @Override
    public void run() {
        this.editorView._lambda$setMessageExtraResp$65(this.message);
    }
}
