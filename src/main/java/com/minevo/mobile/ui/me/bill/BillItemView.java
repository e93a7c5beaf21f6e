/*
 * Builds a settings-style row from an inflated layout: left icon, label, right-hand message text,
 * right icon and two alternative dividers. Construction reads styled attributes, styles both
 * texts, fills the content and picks a divider. After that, callers mostly change the right text
 * and its color, and the status, wallet and authentication helpers route through
 * setRightTextWithColor with color type 0 or 1. All setters use the views bound in initView.
 */
package com.minevo.mobile.ui.me.bill;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelridor.xchat_core.user.bean.UserInfo;
import app.storage.StringUtils;
import com.minevo.mobile.R;

import styleable.ViewStyleables;

public class BillItemView extends RelativeLayout {

    private ImageView leftIcon;

    private TextView itemText;
    private TextView msgText;

    private ImageView rightIcon;

    private View lineView;
    private View customLine;

    /**
     * Field initializers run after the RelativeLayout constructor returns and before initView, so
     * these lookups already have a context. They supply the fallbacks read in initView, and
     * defaultIconId also marks "no icon" in setupContent.
     */
    private int defaultIconId = getResources().getIdentifier("icon_bills_gift", "drawable", getContext()
            .getPackageName());
    private float textSize = getResources().getDimension(R.dimen.bill_item_view_text_size);
    private float rightTextSize = getResources().getDimension(R.dimen.bill_item_view_right_text_size);
    private int defaultTextColor = ContextCompat.getColor(getContext(),
            R.color.color_333333);
    private float textMarginStart = getResources().getDimension(R.dimen.bill_item_view_text_margin_start);

    private int itemStyle;

    public BillItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflation must come before the findViewById calls below, or those calls find nothing.
        inflate(context, R.layout.layout_bill_item_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.BillItemView,
                defStyleAttr, 0);

        // The numbers are indexes into ViewStyleables.BillItemView; the second argument of each
        // get call is used when the attribute is absent.
        int leftIcon = typedArray.getResourceId(8,
                defaultIconId);
        int rightIcon = typedArray.getResourceId(11,
                defaultIconId);
        String itemText = typedArray.getString(2);
        String rightText = typedArray.getString(5);
        // With no attribute the divider mode is 3, which falls to the default branch of
        // setViewLine and hides both dividers.
        int viewLine = typedArray.getInt(1, 3);
        float textSize = typedArray.getDimension(4,
                this.textSize);
        float rightTextSize = typedArray.getDimension(
                7, this.rightTextSize);
        float textMarginTop = typedArray.getDimension(
                13, this.textMarginStart);
        int textColor = typedArray.getColor(3,
                defaultTextColor);

        int rightTextColor = typedArray.getColor(6, defaultTextColor);
        itemStyle = typedArray.getInt(0, 0);

        customLine = findViewById(R.id.custom_view_line);

        this.rightIcon = findViewById(R.id.iv_right_icon);
        this.leftIcon = findViewById(R.id.iv_left_icon);
        this.itemText = findViewById(R.id.tv_item_text);
        this.lineView = findViewById(R.id.view_line);
        this.msgText = findViewById(R.id.tv_msg);

        // Styling needs the views bound above; the typed array is recycled only after every read,
        // since it must not be read once recycled.
        applyStyle(textSize, textColor, rightTextSize, rightTextColor, textMarginTop);

        setupContent(leftIcon, rightIcon, itemText, rightText);
        setViewLine(viewLine);

        typedArray.recycle();
    }

    /**
     * getDimension returns pixels, so sizes are applied with COMPLEX_UNIT_PX to avoid scaling them
     * twice. The cast requires the label's layout params to be RelativeLayout.LayoutParams, or it
     * throws ClassCastException.
     */
    private void applyStyle(float textSize, int textColor, float rightTextSize, int rightTextColor, float textMarginTop) {
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemText.setTypeface(Typeface.DEFAULT);
        itemText.setTextColor(textColor);
        ((RelativeLayout.LayoutParams) itemText.getLayoutParams()).setMarginStart((int) textMarginTop);

        msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        msgText.setTypeface(Typeface.DEFAULT);
        msgText.setTextColor(rightTextColor);
    }

    /**
     * An icon id equal to defaultIconId hides that icon instead of showing the default drawable;
     * for example, with no right-icon attribute, getResourceId returns defaultIconId and the right
     * icon becomes GONE.
     */
    public void setupContent(int leftIcon, int rightIcon, String itemText, String rightText) {
        if (leftIcon != defaultIconId) {
            this.leftIcon.setImageResource(leftIcon);
        } else {
            this.leftIcon.setVisibility(View.GONE);
        }

        if (rightIcon != defaultIconId) {
            this.rightIcon.setImageResource(rightIcon);
        } else {
            this.rightIcon.setVisibility(View.GONE);
        }

        this.msgText.setText(rightText);
        this.itemText.setText(itemText);
    }

    /**
     * Color type 0 uses the color_fff52e2e resource and any other value uses color_333333.
     */
    public void setRightTextWithColor(CharSequence charSequence, int colorType) {
        msgText.setText(charSequence);
        if (colorType == 0) {
            msgText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fff52e2e));
        } else {
            msgText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
    }

    /**
     * Empty input, as judged by StringUtils.isEmpty, shows defText in color type 0; otherwise the
     * given text shows in color type 1.
     */
    public void setRightTextOrDefault(CharSequence rightText, String defText) {
        if (StringUtils.isEmpty(rightText)) {
            setRightTextWithColor(defText, 0);
        } else {
            setRightTextWithColor(rightText, 1);
        }
    }

    public String getRightText() {
        return this.msgText.getText().toString();
    }

    /**
     * States -1 and 0 show the needs-authentication prompt, 1 the authenticated text in color type
     * 1, 2 the not-passed text; any other state shows an empty string.
     */
    public void setAuthenticationStatus(int state) {
        switch (state) {
            case -1:
            case 0:
                setRightAuthenticationText(getContext().getString(R.string.user_need_authentication));
                break;
            case 1: // 已认证
                setRightTextWithColor(getContext().getString(R.string.s_authenticated), 1);
                break;
            case 2:
                setRightAuthenticationText(getContext().getString(R.string.verify_not_pass));
                break;
            default:
                setRightAuthenticationText("");
                break;
        }
    }

    public void setRightAuthenticationText(CharSequence text) {
        setRightTextWithColor(text, 0);
    }

    /**
     * Changes only the text and keeps whatever color was set before.
     */
    public void setRightCharSequence(CharSequence text) {
        msgText.setText(text);
    }

    public void setRightText(CharSequence text) {
        setRightTextOrDefault(text, getResources().getString(R.string.basic_not_filled));
    }

    /**
     * 1 shows view_line, 2 shows custom_view_line, any other value hides both, so at most one
     * divider is ever visible.
     */
    public void setViewLine(int visible) {
        switch (visible) {
            case 1:
                lineView.setVisibility(View.VISIBLE);
                customLine.setVisibility(View.GONE);
                break;
            case 2:
                lineView.setVisibility(View.GONE);
                customLine.setVisibility(View.VISIBLE);
                break;
            default:
                lineView.setVisibility(View.GONE);
                customLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * When getGender() returns 2 the label is the income string and the right side shows
     * getDiamondNum(); otherwise the wallet string and getGoldNum() as text, both in color type 0.
     */
    public void setWalletInfo(UserInfo userInfo) { // 我的钱包
        itemText.setText(userInfo.getGender() == 2 ? getResources().getString(R.string.s_income) : getResources().getString(R.string.s_my_wallet));
        if (userInfo.getGender() == 2) {
            setRightAuthenticationText(getContext().getString(R.string.diamond_count, userInfo.getDiamondNum()));
        } else {
            setRightAuthenticationText(getContext().getString(R.string.spending_notes, userInfo.getGoldNum() + ""));
        }
    }

    /**
     * The prompt shows only when the phone is non-empty and equals getErbanNo() as a string; phone
     * "1001" with erbanNo 1001 gives the prompt, an empty phone gives the authenticated text.
     */
    public void setupAuthenticationName(UserInfo userInfo) {
        if (StringUtils.isNotEmpty(userInfo.getPhone())
                && userInfo.getPhone().equals(String.valueOf(userInfo.getErbanNo()))) {
            setRightAuthenticationText(getContext().getString(R.string.user_need_authentication));
        } else {
            setRightTextWithColor(getContext().getString(R.string.s_authenticated), 1);
        }
    }
}
