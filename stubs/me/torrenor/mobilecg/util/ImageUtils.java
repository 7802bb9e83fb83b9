// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.view.View;

import me.torrenor.mobilecg.util.interfaces.IImageUtils;

/** Image helpers for views. */
public class ImageUtils implements IImageUtils {

    private static final ImageUtils INSTANCE = new ImageUtils();

    public static IImageUtils getInstance_(Context context) {
        return INSTANCE;
    }

    @Override
    public void setBackgroundResShape(View view, int drawableResId) {
        view.setBackgroundResource(drawableResId);
    }
}
