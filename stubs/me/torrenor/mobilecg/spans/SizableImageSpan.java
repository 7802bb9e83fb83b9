// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image span whose drawable is drawn as a square of the given size, on the text's bottom line. */
public class SizableImageSpan extends ImageSpan {

    public SizableImageSpan(Drawable drawable, int size) {
        super(drawable, ALIGN_BOTTOM);
        drawable.setBounds(0, 0, size, size);
    }
}
