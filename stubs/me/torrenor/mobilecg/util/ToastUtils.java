// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.widget.Toast;

import me.torrenor.mobilecg.util.interfaces.IToastUtils;

/** Shows short toasts. */
public class ToastUtils implements IToastUtils {

    private final Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static IToastUtils getInstance_(Context context) {
        return new ToastUtils(context);
    }

    @Override
    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
