/*
 * Turns a BaseSendEditorView and a fixed int into a ValueAnimator update listener; on each update
 * callback it forwards the int and the animator to _lambda$showOrHideRecorderView$68.
 */
package me.torrenor.uisdk.activity.view;

import android.animation.ValueAnimator;

final /* synthetic */ class BaseSendEditorView$$Lambda$16 implements ValueAnimator.AnimatorUpdateListener {
    private final BaseSendEditorView editorView;
    private final int value;

    private BaseSendEditorView$$Lambda$16(BaseSendEditorView baseSendEditorView, int i) {
        this.editorView = baseSendEditorView;
        this.value = i;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(BaseSendEditorView baseSendEditorView, int i) {
        return new BaseSendEditorView$$Lambda$16(baseSendEditorView, i);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The int stays the same across updates; only the ValueAnimator's state differs from one
        // callback to the next.
        this.editorView._lambda$showOrHideRecorderView$68(this.value, valueAnimator);
    }
}
