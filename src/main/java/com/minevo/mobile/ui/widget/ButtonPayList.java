/*
 * Compound view that inflates the pay-list button layout into itself and exposes its label text
 * and line view, so callers can restyle them directly; it keeps no state of its own.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minevo.mobile.R;

public class ButtonPayList extends RelativeLayout {
    private View contentView;
    private TextView tabName;
    private View line;

    public ButtonPayList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as root, inflate attaches the layout and returns this view, so the
        // lookups below search the inflated children.
        contentView = inflate(context, R.layout.button_pay_list, this);
        tabName = (TextView) contentView.findViewById(R.id.tv_button_pay_list);
        line = contentView.findViewById(R.id.line_button_pay_list);
    }

    public View getLine() {
        return line;
    }

    public TextView getTabName() {
        return tabName;
    }
}
