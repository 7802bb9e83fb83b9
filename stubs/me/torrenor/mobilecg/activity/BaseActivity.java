// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

/**
 * Base of the core's screens.
 */
public class BaseActivity extends Activity {
    protected void setDefaultStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }
}
