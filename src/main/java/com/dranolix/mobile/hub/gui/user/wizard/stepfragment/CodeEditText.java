/*
 * EditText for entering codes that lets the normal context-menu cut, copy and paste run first and
 * then tells an optional listener which of the three happened. With no listener set, the extra
 * calls do nothing and the field works like a plain EditText.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText to insert codes, notifies a listener of cut, copy and paste commands
 */
@SuppressLint("AppCompatCustomView")
public class CodeEditText extends EditText {

    private OnCutCopyPasteListener onCutCopyPasteListener;

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the listener sees the text and clipboard after the action; its
        // result is returned unchanged, and other menu ids reach no listener.
        boolean b = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                onPaste();
                break;
        }
        return b;
    }

    /**
     * Public, so it can also be called directly; it is a no-op while no listener is set.
     */
    public void onCut() {
        if (onCutCopyPasteListener != null)
            onCutCopyPasteListener.onCut();
    }

    public void onCopy() {
        if (onCutCopyPasteListener != null)
            onCutCopyPasteListener.onCopy();
    }

    public void onPaste() {
        if (onCutCopyPasteListener != null)
            onCutCopyPasteListener.onPaste();
    }

    /**
     * Only one listener is held; a new call replaces it, and passing null detaches it.
     */
    public void setOnCutCopyPasteListener(OnCutCopyPasteListener onCutCopyPasteListener) {
        this.onCutCopyPasteListener = onCutCopyPasteListener;
    }

    public interface OnCutCopyPasteListener {
        void onCut();
        void onCopy();
        void onPaste();
    }
}
