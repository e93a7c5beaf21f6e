package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows message text in a TextView. The app ships no face set, so text is shown as typed, with
 * its web links made tappable.
 */
public class MoonUtil {

    private MoonUtil() {
    }

    /**
     * align is the vertical alignment of face images in the line.
     */
    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(text);
    }
}
