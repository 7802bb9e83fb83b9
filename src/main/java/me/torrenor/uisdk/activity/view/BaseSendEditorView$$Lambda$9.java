/*
 * Makes a ValueAnimator update listener that calls _lambda$animatePanel$63 on the captured
 * BaseSendEditorView with a fixed int and the animator, once per update callback.
 */
package me.torrenor.uisdk.activity.view;

import android.animation.ValueAnimator;

final /* synthetic */ class BaseSendEditorView$$Lambda$9 implements ValueAnimator.AnimatorUpdateListener {
    private final BaseSendEditorView editorView;
    /**
     * Captured once by lambdaFactory$; it does not change while the animation runs.
     */
    private final int value;

    private BaseSendEditorView$$Lambda$9(BaseSendEditorView baseSendEditorView, int i) {
        this.editorView = baseSendEditorView;
        this.value = i;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(BaseSendEditorView baseSendEditorView, int i) {
        return new BaseSendEditorView$$Lambda$9(baseSendEditorView, i);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.editorView._lambda$animatePanel$63(this.value, valueAnimator);
    }
}
