/*
 * Edit text that debounces typing. Each change restarts a one-second timer, and when the timer
 * fires the listener receives the text only if it differs from the text last reported.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.StringUtils;

public class SearchEditText extends AppCompatEditText {
    private String lastText = "";

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TextChangedListener {
        void onSearchTextChanged(String newText);
    }

    private TextChangedListener listener;

    private final Runnable checkTextRunnable = new Runnable() {
        @Override
        public void run() {
            // With no listener, nothing happens and lastText is not updated. For example, after
            // "cat" is reported, typing "s" and deleting it within a second leaves "cat", so no
            // callback fires.
            if (listener != null && !StringUtils.equals(lastText, getText().toString())) {
                lastText = getText().toString();
                listener.onSearchTextChanged(lastText);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending check so it cannot run after the view leaves the window.
        removeCallbacks(checkTextRunnable);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Removing the check first keeps at most one queued, so only the last change in a burst
        // counts.
        removeCallbacks(checkTextRunnable);
        postDelayed(checkTextRunnable, 1000);
    }

    public void setOnTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }
}
