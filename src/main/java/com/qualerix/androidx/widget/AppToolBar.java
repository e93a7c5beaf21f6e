/*
 * Builds the whole title bar in code with no layout file. It is a FrameLayout holding the back
 * image, the title, a horizontal group with the end text and image, and a one-pixel divider, all
 * sized from one bar height. Taps on each child go to private handlers that forward them to
 * whichever listeners the setters stored. The end buttons can also be preset from the
 * rightBtnTitle and rightBtnImage XML attributes, which the constructor applies after building the
 * views.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.minevo.mobile.R;

/**
 * Title bar: a back image on the start side, a centred title, an image and a text button on the
 * end side and a divider line along the bottom. The end buttons stay hidden until they are given
 * an image or a title.
 */
public class AppToolBar extends FrameLayout {

    /**
     * Bar height in dp; it is also the side of the square back and end image cells and part of the
     * title's side margins, so changing it resizes all three.
     */
    private static final int BAR_HEIGHT_DP = 44;

    private final ImageView ivLeft;
    public final TextView tvTitle;
    private final ImageView ivRight;
    public TextView tvRightTitle;
    private final View line;

    private OnLeftImgBtnClickListener onLeftImgBtnClickListener;
    private OnRightImgBtnClickListener onRightImgBtnClickListener;
    private OnRightTitleClickListener onRightTitleClickListener;
    /**
     * The plain View.OnClickListener fields receive the tapped view; the typed listener interfaces
     * are called with no arguments.
     */
    private View.OnClickListener onBackBtnListener;
    private View.OnClickListener onRightBtnClickListener;

    public AppToolBar(Context context) {
        this(context, null);
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once for the current density, e.g. 44 dp at density 2.0 gives 88 px; it is
        // only a minimum, so a taller layout_height still wins.
        int barHeight = dp(BAR_HEIGHT_DP);
        setMinimumHeight(barHeight);

        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        // The back icon is set by default, so the start button shows without any setup;
        // setLeftImgRes replaces it.
        ivLeft.setImageResource(R.drawable.icon_back);
        ivLeft.setOnClickListener(this::onLeftClick);
        addView(ivLeft, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        // The title is centred over the whole bar, not the space between the buttons; equal
        // margins of barHeight plus 16 dp on both sides (120 px each at density 2.0) keep it off
        // the back image and keep its centre on the bar's centre while a long title ends in an
        // ellipsis.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight + dp(16);
        titleParams.rightMargin = barHeight + dp(16);
        addView(tvTitle, titleParams);

        // The group wraps its children, so it has no width while both end buttons are gone and
        // grows to the text width plus barHeight when both show.
        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(LinearLayout.HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);

        tvRightTitle = new TextView(context);
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvRightTitle.setGravity(Gravity.CENTER);
        tvRightTitle.setPadding(dp(12), 0, dp(12), 0);
        tvRightTitle.setVisibility(GONE);
        tvRightTitle.setOnClickListener(this::onRightTitleClick);
        rightGroup.addView(tvRightTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        ivRight.setOnClickListener(this::onRightImgClick);
        rightGroup.addView(ivRight, new LinearLayout.LayoutParams(barHeight, barHeight));

        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // Attributes are read only after tvRightTitle and ivRight exist, because the setters below
        // write to them; an absent attribute gives null or 0 and leaves that button hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar);
        String rightTitle = a.getString(R.styleable.AppToolBar_rightBtnTitle);
        int rightImage = a.getResourceId(R.styleable.AppToolBar_rightBtnImage, 0);
        a.recycle();
        if (rightTitle != null) {
            setRightBtnTitle(rightTitle);
        }
        if (rightImage != 0) {
            setRightBtnImage(rightImage);
        }

        // The divider is added last, so the frame draws it over the other children along the
        // bottom edge; its height is 1 raw pixel, not dp, so it stays one pixel thick on every
        // density.
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 12 dp at density 2.75 is 33 px and 16 dp at 1.5 is 24
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Both listeners run on one tap, the typed one first; with neither set the tap does nothing,
     * since the bar closes no screen by itself.
     */
    private void onLeftClick(View view) {
        if (onLeftImgBtnClickListener != null) {
            onLeftImgBtnClickListener.onLeftImgBtnClick();
        }
        if (onBackBtnListener != null) {
            onBackBtnListener.onClick(view);
        }
    }

    /**
     * Both listeners run here too, as for the back image.
     */
    private void onRightImgClick(View view) {
        if (onRightImgBtnClickListener != null) {
            onRightImgBtnClickListener.onRightImgBtnClick();
        }
        if (onRightBtnClickListener != null) {
            onRightBtnClickListener.onClick(view);
        }
    }

    /**
     * Unlike the image, this is either-or: an OnRightTitleClickListener takes the tap alone, so
     * setting one cuts the text off from the shared listener while the image still reaches it.
     */
    private void onRightTitleClick(View view) {
        if (onRightTitleClickListener != null) {
            onRightTitleClickListener.onRightTitleClick();
        } else if (onRightBtnClickListener != null) {
            onRightBtnClickListener.onClick(view);
        }
    }

    public CharSequence getTitle() {
        return tvTitle.getText();
    }

    /** An unchanged title is left as it is, so a bar retitled on every scroll step keeps its layout. */
    public void setTitle(CharSequence title) {
        // null is shown as empty text; TextUtils.equals compares characters, so an equal string
        // held in a new object is still skipped.
        CharSequence text = title == null ? "" : title;
        if (!TextUtils.equals(tvTitle.getText(), text)) {
            tvTitle.setText(text);
        }
    }

    public void setTitle(@StringRes int titleRes) {
        // This overload has no same-text check and sets the text every time.
        tvTitle.setText(titleRes);
    }

    public void setTitleColor(@ColorInt int color) {
        tvTitle.setTextColor(color);
    }

    public void setLeftImgRes(@DrawableRes int resId) {
        ivLeft.setImageResource(resId);
    }

    /** Shows the end image button with the image. */
    public void setRightBtnImage(@DrawableRes int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageBtnVisibility(int visibility) {
        // Passing VISIBLE before any image is set shows an empty barHeight square that still takes
        // taps.
        ivRight.setVisibility(visibility);
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    /** Shows the end text button with the title. */
    public void setRightBtnTitle(CharSequence title) {
        tvRightTitle.setText(title);
        tvRightTitle.setVisibility(VISIBLE);
    }

    public void setRightBtnTitle(@StringRes int titleRes) {
        setRightBtnTitle(getResources().getText(titleRes));
    }

    public void setRightBtnTitleColor(@ColorInt int color) {
        tvRightTitle.setTextColor(color);
    }

    /** The size is in sp. */
    public void setRightBtnTitleSize(float size) {
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTitleBtnVisibility(int visibility) {
        // As with the image, VISIBLE with no text set shows an empty button padded 12 dp on each
        // side.
        tvRightTitle.setVisibility(visibility);
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    public void setLineBackgroundColor(@ColorInt int color) {
        line.setBackgroundColor(color);
    }

    public void setOnLeftImgBtnClickListener(OnLeftImgBtnClickListener listener) {
        onLeftImgBtnClickListener = listener;
    }

    /** Called with the back image when it is tapped, after the OnLeftImgBtnClickListener. */
    public void setOnBackBtnListener(View.OnClickListener listener) {
        onBackBtnListener = listener;
    }

    /**
     * Called with the tapped view for the end image, after its own listener, and for the end text
     * when it has no OnRightTitleClickListener of its own.
     */
    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        onRightBtnClickListener = listener;
    }

    public void setOnRightImgBtnClickListener(OnRightImgBtnClickListener listener) {
        onRightImgBtnClickListener = listener;
    }

    public void setOnRightTitleClickListener(OnRightTitleClickListener listener) {
        onRightTitleClickListener = listener;
    }

    public interface OnLeftImgBtnClickListener {
        void onLeftImgBtnClick();
    }

    public interface OnRightImgBtnClickListener {
        void onRightImgBtnClick();
    }

    public interface OnRightTitleClickListener {
        void onRightTitleClick();
    }
}
