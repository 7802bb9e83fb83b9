// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.torrenor.mobilecg.richedit.spans.AtSpan;
import me.torrenor.mobilecg.spans.SizableImageSpan;
import me.torrenor.mobilecg.util.interfaces.IFaceUtils;

/**
 * Turns emoji aliases such as {@code [smile]} into image spans (a solid round drawable, its colour taken
 * from the alias, sized to the text) and {@code <at .../>} tags into AtSpans.
 */
public class FaceUtils implements IFaceUtils {

    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]<>\\s]{1,10}\\]");

    private static final Pattern AT = Pattern.compile("<at uid=\"([^\"]*)\" name=\"([^\"]*)\"/>");

    private static final FaceUtils INSTANCE = new FaceUtils();

    public static IFaceUtils getInstance_(Context context) {
        return INSTANCE;
    }

    /** Caps the length, and decodes aliases and @ tags in whatever text is put into the field. */
    @Override
    public void filterEditTextWithLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                (source, start, end, dest, dstart, dend) -> {
                    CharSequence part = source.subSequence(start, end);
                    return FACE.matcher(part).find() || AT.matcher(part).find()
                            ? decode(part, editText.getTextSize(), true, true) : null;
                }});
    }

    @Override
    public CharSequence decodeTextInEditText(CharSequence text, EditText editText, boolean decodeAt) {
        return decode(text, editText.getTextSize(), true, decodeAt);
    }

    /** True when the hex code (as HexUtil writes it) is a surrogate pair of an emoji (U+1F000..U+1FAFF). */
    @Override
    public boolean containEmoji(String hexCode) {
        if (hexCode == null || hexCode.length() != 8) {
            return false;
        }
        char c1 = (char) Integer.parseInt(hexCode.substring(0, 4), 16);
        char c2 = (char) Integer.parseInt(hexCode.substring(4), 16);
        if (!Character.isSurrogatePair(c1, c2)) {
            return false;
        }
        int codePoint = Character.toCodePoint(c1, c2);
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF;
    }

    /** The still image stands in for an animated one, so {@code animated} changes nothing. */
    @Override
    public CharSequence getFaceTextImage2(String text, TextView textView, boolean decodeFace, boolean decodeAt,
                                          boolean animated) {
        return decode(text, textView.getTextSize(), decodeFace, decodeAt);
    }

    /** A copy of the text with fresh spans; spans of earlier decodes are dropped, so decoding twice is harmless. */
    private static SpannableStringBuilder decode(CharSequence text, float textSize, boolean decodeFace,
                                                 boolean decodeAt) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (Object span : sb.getSpans(0, sb.length(), SizableImageSpan.class)) {
            sb.removeSpan(span);
        }
        for (Object span : sb.getSpans(0, sb.length(), AtSpan.class)) {
            sb.removeSpan(span);
        }
        if (decodeFace) {
            Matcher m = FACE.matcher(text);
            while (m.find()) {
                sb.setSpan(new SizableImageSpan(faceDrawable(m.group()), (int) textSize), m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (decodeAt) {
            Matcher m = AT.matcher(text);
            while (m.find()) {
                String name = m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                        .replace("&amp;", "&");
                sb.setSpan(new AtSpan(name), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    private static GradientDrawable faceDrawable(String alias) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.HSVToColor(new float[]{(alias.hashCode() & 0x7fffffff) % 360, 0.6f, 0.95f}));
        return drawable;
    }
}
