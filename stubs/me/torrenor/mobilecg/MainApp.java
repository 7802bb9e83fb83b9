// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg;

import android.app.Application;
import android.widget.Toast;

/**
 * The application: the one instance, toasts and dimension lookups.
 */
public class MainApp extends Application {
    private static MainApp instance;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public int getPxFromDp(int dimenResId) {
        return getResources().getDimensionPixelSize(dimenResId);
    }
}
