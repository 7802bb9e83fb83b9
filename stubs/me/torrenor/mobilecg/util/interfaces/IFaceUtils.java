// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util.interfaces;

import android.widget.EditText;
import android.widget.TextView;

/** Emoji aliases and @ tags turned into spans. */
public interface IFaceUtils {

    void filterEditTextWithLength(EditText editText, int maxLength);

    CharSequence decodeTextInEditText(CharSequence text, EditText editText, boolean decodeAt);

    boolean containEmoji(String hexCode);

    CharSequence getFaceTextImage2(String text, TextView textView, boolean decodeFace, boolean decodeAt,
                                   boolean animated);
}
