/*
 * Packages a BaseSendEditorView and a String into a Runnable that, when run, passes that same
 * string to _lambda$showUnsendMsg$64 on the captured editor.
 */
package me.torrenor.uisdk.activity.view;

final /* synthetic */ class BaseSendEditorView$$Lambda$10 implements Runnable {
    private final BaseSendEditorView editorView;
    /**
     * Fixed at construction; a null string is stored and forwarded as it is.
     */
    private final String text;

    private BaseSendEditorView$$Lambda$10(BaseSendEditorView baseSendEditorView, String str) {
        this.editorView = baseSendEditorView;
        this.text = str;
    }

    public static Runnable lambdaFactory$(BaseSendEditorView baseSendEditorView, String str) {
        return new BaseSendEditorView$$Lambda$10(baseSendEditorView, str);
    }

    @Override
    public void run() {
        this.editorView._lambda$showUnsendMsg$64(this.text);
    }
}
