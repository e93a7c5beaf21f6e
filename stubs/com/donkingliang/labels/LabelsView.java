// Stand-in for LabelsView's LabelsView (the library is not served): text labels laid out in wrapping lines, with NONE/SINGLE/SINGLE_IRREVOCABLY/MULTI selection.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout attributes (app namespace, read by name): selectType (NONE=1, SINGLE=2,
 * SINGLE_IRREVOCABLY=3, MULTI=4, by name or value), maxSelect (0 = no limit), labelTextColor,
 * labelTextSize, labelBackground, wordMargin, lineMargin.
 */
public class LabelsView extends ViewGroup {

    /**
     * Attributes are read by raw name from the app namespace, not through the library's styleable
     * TypedArray. As a result, values coming from a style or a theme reference are not resolved.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private static final int SELECT_NONE = 1;
    private static final int SELECT_SINGLE = 2;
    private static final int SELECT_SINGLE_IRREVOCABLY = 3;
    private static final int SELECT_MULTI = 4;

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> mLabels = new ArrayList<>();
    private final List<Integer> mSelectLabels = new ArrayList<>();
    private OnLabelSelectChangeListener mOnLabelSelectChangeListener;
    private OnLabelClickListener mOnLabelClickListener;

    private int mSelectType = SELECT_NONE;
    private int mMaxSelect;
    private ColorStateList mTextColor;
    private float mTextSize;
    private int mBackgroundResId;
    private int mWordMargin;
    private int mLineMargin;
    private int mPaddingHorizontal;
    private int mPaddingVertical;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ColorStateList.valueOf(Color.BLACK);
        mTextSize = dimension(TypedValue.COMPLEX_UNIT_SP, 14);
        mWordMargin = (int) dimension(TypedValue.COMPLEX_UNIT_DIP, 5);
        mLineMargin = (int) dimension(TypedValue.COMPLEX_UNIT_DIP, 5);
        // Label padding is fixed at 10dp by 5dp in this stub, while the library lets it be set
        // through its labelTextPadding attributes.
        mPaddingHorizontal = (int) dimension(TypedValue.COMPLEX_UNIT_DIP, 10);
        mPaddingVertical = (int) dimension(TypedValue.COMPLEX_UNIT_DIP, 5);
        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    private float dimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void readAttributes(AttributeSet attrs) {
        String selectType = attrs.getAttributeValue(APP_NS, "selectType");
        if (selectType != null) {
            switch (selectType) {
                case "SINGLE":
                case "2":
                    mSelectType = SELECT_SINGLE;
                    break;
                case "SINGLE_IRREVOCABLY":
                case "3":
                    mSelectType = SELECT_SINGLE_IRREVOCABLY;
                    break;
                case "MULTI":
                case "4":
                    mSelectType = SELECT_MULTI;
                    break;
                default:
                    mSelectType = SELECT_NONE;
                    break;
            }
        }
        mMaxSelect = attrs.getAttributeIntValue(APP_NS, "maxSelect", 0);
        mBackgroundResId = attrs.getAttributeResourceValue(APP_NS, "labelBackground", 0);
        int colorRes = attrs.getAttributeResourceValue(APP_NS, "labelTextColor", 0);
        String colorValue = attrs.getAttributeValue(APP_NS, "labelTextColor");
        if (colorRes != 0) {
            mTextColor = ContextCompat.getColorStateList(getContext(), colorRes);
        } else if (colorValue != null && colorValue.startsWith("#")) {
            mTextColor = ColorStateList.valueOf(Color.parseColor(colorValue));
        }
        mTextSize = readDimension(attrs, "labelTextSize", mTextSize);
        mWordMargin = (int) readDimension(attrs, "wordMargin", mWordMargin);
        mLineMargin = (int) readDimension(attrs, "lineMargin", mLineMargin);
    }

    private float readDimension(AttributeSet attrs, String name, float defaultValue) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return defaultValue;
        }
        // Only literal values ending in dip, dp, sp or px are parsed; any other unit, such as pt,
        // in or mm, falls back to the default, whereas the library's TypedArray resolves every
        // dimension unit.
        String[][] units = {{"dip", "1"}, {"dp", "1"}, {"sp", "2"}, {"px", "0"}};
        for (String[] unit : units) {
            if (value.endsWith(unit[0])) {
                try {
                    float number = Float.parseFloat(value.substring(0, value.length() - unit[0].length()));
                    return dimension(Integer.parseInt(unit[1]), number);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    // ---------------------------------------------------------------- labels

    public void setLabels(List<String> labels) {
        removeAllViews();
        mLabels.clear();
        mSelectLabels.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                mLabels.add(labels.get(i));
                addView(createLabel(labels.get(i), i));
            }
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(mLabels);
    }

    private TextView createLabel(final String text, final int position) {
        final TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(mTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        label.setPadding(mPaddingHorizontal, mPaddingVertical, mPaddingHorizontal, mPaddingVertical);
        if (mBackgroundResId != 0) {
            label.setBackgroundResource(mBackgroundResId);
        }
        label.setOnClickListener(v -> onLabelClicked(label, position));
        return label;
    }

    // ---------------------------------------------------------------- selection

    private void onLabelClicked(TextView label, int position) {
        if (mOnLabelClickListener != null) {
            mOnLabelClickListener.onLabelClick(label, mLabels.get(position), position);
        }
        boolean selected = label.isSelected();
        switch (mSelectType) {
            case SELECT_SINGLE:
                if (selected) {
                    setLabelSelect(position, false);
                } else {
                    clearSelects();
                    setLabelSelect(position, true);
                }
                break;
            case SELECT_SINGLE_IRREVOCABLY:
                if (!selected) {
                    clearSelects();
                    setLabelSelect(position, true);
                }
                break;
            case SELECT_MULTI:
                if (selected) {
                    setLabelSelect(position, false);
                } else if (mMaxSelect <= 0 || mSelectLabels.size() < mMaxSelect) {
                    setLabelSelect(position, true);
                }
                break;
            default:
                break;
        }
    }

    private void setLabelSelect(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (select) {
            mSelectLabels.add(position);
        } else {
            mSelectLabels.remove(Integer.valueOf(position));
        }
        if (mOnLabelSelectChangeListener != null) {
            mOnLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), select, position);
        }
    }

    private void clearSelects() {
        for (Integer position : new ArrayList<>(mSelectLabels)) {
            setLabelSelect(position, false);
        }
    }

    /** Replaces the selection with the labels at the given positions (nothing when selection is off). */
    public void setSelects(List<Integer> positions) {
        if (mSelectType == SELECT_NONE || positions == null) {
            return;
        }
        clearSelects();
        for (Integer position : positions) {
            if (position == null || position < 0 || position >= getChildCount()) {
                continue;
            }
            if (mSelectType != SELECT_MULTI && !mSelectLabels.isEmpty()) {
                break;
            }
            if (mMaxSelect > 0 && mSelectLabels.size() >= mMaxSelect) {
                break;
            }
            setLabelSelect(position, true);
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int position : positions) {
            list.add(position);
        }
        setSelects(list);
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(mSelectLabels);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (Integer position : mSelectLabels) {
            datas.add((T) mLabels.get(position));
        }
        return datas;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mOnLabelSelectChangeListener = listener;
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mWordMargin + childWidth > maxLineWidth) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + mLineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            if (lineWidth == 0) {
                lines++;
            }
            lineWidth += (lineWidth == 0 ? 0 : mWordMargin) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (lines > 0) {
            contentWidth = Math.max(contentWidth, lineWidth);
            contentHeight += lineHeight;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mWordMargin;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
