// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.app.AlertDialog;
import android.content.Context;

import me.torrenor.mobilecg.listener.DialogCallback;

/** Shows alert dialogs whose buttons report to a DialogCallback. */
public class DialogHandle {

    private static final DialogHandle INSTANCE = new DialogHandle();

    public static DialogHandle getInstance_() {
        return INSTANCE;
    }

    /** A dialog with one button. */
    public void showOkDialog(Context context, String title, String content, String okText, boolean cancelable,
                             DialogCallback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(cancelable)
                .setPositiveButton(okText, (d, w) -> callback.onOkClick())
                .show();
    }

    /** A dialog with OK and cancel; with cancelIsNo, closing it by back also reports onCancelClick. */
    public void showNormalDialog(Context context, String title, String content, String okText, String cancelText,
                                 boolean cancelable, boolean canceledOnTouchOutside, boolean cancelIsNo,
                                 DialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, w) -> callback.onOkClick())
                .setNegativeButton(cancelText, (d, w) -> callback.onCancelClick())
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (cancelIsNo) {
            dialog.setOnCancelListener(d -> callback.onCancelClick());
        }
        dialog.show();
    }
}
