// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Button callbacks of a DialogHandle dialog. */
public interface DialogCallback {

    void onOkClick();

    void onCancelClick();
}
