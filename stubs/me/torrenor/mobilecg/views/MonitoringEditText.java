// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/** An EditText that reports keys before the IME, selection changes, and cut/copy/paste. */
public class MonitoringEditText extends EditText {

    public interface OnKeyPreImeListener {
        boolean onEditTextKeyPreIme(int keyCode, KeyEvent event);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(int start, int end);
    }

    public interface CopyPasteListener {
        void onTextCut();

        void onTextPaste();

        void onTextCopy();
    }

    private OnKeyPreImeListener keyPreImeListener;
    private OnSelectionChangeListener selectionChangeListener;
    private CopyPasteListener copyPasteListener;

    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyPreImeListener(OnKeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    public void setSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionChangeListener = listener;
    }

    public void setCopyPasteListener(CopyPasteListener listener) {
        copyPasteListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyPreImeListener != null && keyPreImeListener.onEditTextKeyPreIme(keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (copyPasteListener != null) {
            if (id == android.R.id.cut) {
                copyPasteListener.onTextCut();
            } else if (id == android.R.id.copy) {
                copyPasteListener.onTextCopy();
            } else if (id == android.R.id.paste) {
                copyPasteListener.onTextPaste();
            }
        }
        return consumed;
    }
}
