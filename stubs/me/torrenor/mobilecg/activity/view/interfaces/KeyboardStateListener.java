// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.activity.view.interfaces;

/** Told when the soft keyboard shows or hides. */
public interface KeyboardStateListener {

    void onKeyboardShow();

    void onKeyboardHide();
}
