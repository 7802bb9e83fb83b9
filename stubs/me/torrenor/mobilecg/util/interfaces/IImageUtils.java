// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util.interfaces;

import android.view.View;

/** Image helpers for views. */
public interface IImageUtils {

    void setBackgroundResShape(View view, int drawableResId);
}
