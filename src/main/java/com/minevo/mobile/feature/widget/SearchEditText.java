/*
 * Edit text that debounces typing. Every change restarts a one-second timer, and when the timer
 * fires the listener receives the text only if it differs from the last text delivered.
 */
package com.minevo.mobile.feature.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class SearchEditText extends AppCompatEditText {
    private String lastText = "";
    private OnTextChangedListener listener;
    /**
     * Compares against lastText so that edits ending where they started, such as typing and
     * deleting a letter within the wait, produce no callback.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                Editable text = getText();
                // Throws if the editable is null rather than passing a null string on.
                Objects.requireNonNull(text);
                if (!StringUtils.equals(lastText, text.toString())) {
                    lastText = getText().toString();
                    listener.onTextChanged(lastText);
                }
            }
        }
    };

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending run so the listener is not called after the view leaves the window.
        removeCallbacks(searchRunnable);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Removing before posting keeps at most one run pending; keys at 0, 400 and 900 ms yield a
        // single check at 1900 ms.
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, 1000);
    }

    /**
     * With null, the timer still runs but the runnable does nothing and lastText stays as it was.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
