/*
 * Renders a settings-style row with an optional left icon, a label, right-hand text and an
 * optional right icon, plus one of two divider styles. The constructor inflates the row layout,
 * reads the BillItemView styled attributes by index, binds the child views, and then applies text
 * style, content and divider in that order. Public setters later replace the right text; most of
 * them pick its color through a 0-or-other flag, and the authentication helpers map a status or
 * the user's data to fixed strings.
 */
package com.minevo.mobile.feature.me.bill;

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

import com.pelridor.xchat_core.bean.UserInfo;
import com.minevo.mobile.R;

import app.storage.StringUtils;

/**
 * 左边图标+文案+右字段+右图标
 */
public class BillItemView extends RelativeLayout {
    private View line, customLine;
    private TextView itemText, msgText;
    private ImageView leftIcon, rightIcon;
    private int style;
    /**
     * 默认的图片如果左或者右边的图片是默认的图片，则将左右边的图片隐藏
     */
    private int defaultIconId = getResources().getIdentifier("icon_bills_gift", "drawable", getContext().getPackageName());
    /**
     * These initializers run after RelativeLayout's constructor and before initAttributes, so all
     * fallback values exist when the attributes are read.
     */
    private float defaultTextSize = getResources().getDimension(R.dimen.bill_item_view_text_size);
    private float defaultRightTextSize = getResources().getDimension(R.dimen.bill_item_view_right_text_size);
    private int defaultColor = ContextCompat.getColor(getContext(), R.color.color_333333);
    private float defaultMarginStart = getResources().getDimension(R.dimen.bill_item_view_text_margin_start);

    /**
     * Only attribute-taking constructors exist, so the view is meant to be created with an
     * AttributeSet, normally from XML.
     */
    public BillItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is attached to this view first, so the findViewById calls below can find its
        // children.
        inflate(context, R.layout.layout_bill_item_view, this);
        // Attributes are read by index from R.styleable.BillItemView. The array is recycled only
        // after every value has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BillItemView, defStyleAttr, 0);
        // A missing icon attribute falls back to defaultIconId, which setItemContent treats as
        // "hide this icon".
        int leftIcon = ta.getResourceId(8, defaultIconId);
        int rightIcon = ta.getResourceId(11, defaultIconId);
        String itemText = ta.getString(2);
        String rightText = ta.getString(5);
        // Without a lineType attribute the value is 3, which setViewLine handles in its last
        // branch, so no divider is shown.
        int lineType = ta.getInt(1, 3);
        float itemTextSize = ta.getDimension(4, defaultTextSize);
        float rightTextSize = ta.getDimension(7, defaultRightTextSize);
        float itemTextMarginStart = ta.getDimension(13, defaultMarginStart);
        int itemTextColor = ta.getColor(3, defaultColor);
        int rightTextColor = ta.getColor(6, defaultColor);
        style = ta.getInt(0, 0);
        customLine = findViewById(R.id.custom_view_line);
        this.rightIcon = findViewById(R.id.iv_right_icon);
        this.leftIcon = findViewById(R.id.iv_left_icon);
        this.itemText = findViewById(R.id.tv_item_text);
        line = findViewById(R.id.view_line);
        msgText = findViewById(R.id.tv_msg);
        // Styling and content are applied only after every child view has been bound, since these
        // calls write to those views.
        applyTextStyle(itemTextSize, itemTextColor, rightTextSize, rightTextColor, itemTextMarginStart);
        setItemContent(leftIcon, rightIcon, itemText, rightText);
        setViewLine(lineType);
        ta.recycle();
    }

    private void applyTextStyle(float itemTextSize, int itemTextColor, float rightTextSize, int rightTextColor, float itemTextMarginStart) {
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        itemText.setTypeface(Typeface.DEFAULT);
        itemText.setTextColor(itemTextColor);
        ((LayoutParams) itemText.getLayoutParams()).setMarginStart((int) itemTextMarginStart);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        msgText.setTypeface(Typeface.DEFAULT);
        msgText.setTextColor(rightTextColor);
    }

    public void setItemContent(int leftIcon, int rightIcon, String itemText, String rightText) {
        // Passing defaultIconId hides the icon. Visibility is only ever set to GONE here, so an
        // icon hidden by an earlier call stays hidden when a real id is passed later.
        if (leftIcon != defaultIconId) {
            this.leftIcon.setImageResource(leftIcon);
        } else {
            this.leftIcon.setVisibility(GONE);
        }
        if (rightIcon != defaultIconId) {
            this.rightIcon.setImageResource(rightIcon);
        } else {
            this.rightIcon.setVisibility(GONE);
        }
        msgText.setText(rightText);
        this.itemText.setText(itemText);
    }


    /**
     * The int acts as a flag rather than a color: 0 selects the color_fff52e2e resource, and any
     * other value selects color_333333.
     */
    public void setRightTextColored(CharSequence rightText, int color) {
        msgText.setText(rightText);
        msgText.setTextColor(color == 0 ? ContextCompat.getColor(getContext(), R.color.color_fff52e2e)
                : ContextCompat.getColor(getContext(), R.color.color_333333));
    }

    public void setRightTextOrDefault(CharSequence rightText, String defaultStringValue) {
        // For example, empty text with a default of "Not filled" shows "Not filled" in the flag-0
        // color, while non-empty text is shown in the flag-1 color.
        if (StringUtils.isEmpty(rightText)) {
            setRightTextColored(defaultStringValue, 0);
        } else {
            setRightTextColored(rightText, 1);
        }
    }

    public String getRightText() {
        return msgText.getText().toString();
    }

    public void setAuthenticationStatus(int status) {
        // Statuses 0 and -1 show the need-authentication text and 2 the not-passed text, all in
        // the flag-0 color; 1 shows the authenticated text in the flag-1 color; any other status
        // shows empty text in the flag-0 color.
        switch (status) {
            case 0:
            case -1:
                setRightAuthenticationText(getContext().getString(R.string.user_need_authentication));
                break;
            case 1:
                setRightTextColored(getContext().getString(R.string.s_authenticated), 1);
                break;
            case 2:
                setRightAuthenticationText(getContext().getString(R.string.verify_not_pass));
                break;
            default:
                setRightAuthenticationText("");
                break;
        }
    }

    public void setRightAuthenticationText(CharSequence authenticationText) {
        setRightTextColored(authenticationText, 0);
    }


    /**
     * Only the text changes here; the current right-text color is kept.
     */
    public void setRightCharSequence(CharSequence rightText) {
        msgText.setText(rightText);
    }

    public void setRightText(CharSequence rightText) {
        // Empty text falls back to the basic_not_filled string in the flag-0 color.
        setRightTextOrDefault(rightText, getResources().getString(R.string.basic_not_filled));
    }

    public void setViewLine(int lineType) {
        // 1 shows the standard divider, 2 shows the custom one, and any other value hides both.
        if (lineType == 1) {
            line.setVisibility(VISIBLE);
            customLine.setVisibility(GONE);
        } else if (lineType == 2) {
            line.setVisibility(GONE);
            customLine.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
            customLine.setVisibility(GONE);
        }
    }

    public void setupAuthenticationName(UserInfo userInfo) {
        /*手机号不为空且与用户号码相同时视为未设置真名，显示需要认证*/
        if (StringUtils.isNotEmpty(userInfo.getPhone()) &&
                userInfo.getPhone().equals(String.valueOf(userInfo.getErbanNo()))){
            setRightAuthenticationText(getContext().getString(R.string.user_need_authentication));
        } else {
            setRightTextColored(getContext().getString(R.string.s_authenticated), 1);
        }
    }
}
