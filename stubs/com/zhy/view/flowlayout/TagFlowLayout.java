// Stand-in for zhy FlowLayout's TagFlowLayout (the library is not served): a FlowLayout of adapter tags that can be checked and clicked.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/** Layout attribute (app namespace, read by name): max_select, -1 (default) for no limit, 0 for no checking. */
public class TagFlowLayout extends FlowLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * Selections live only in this set and are lost when the view is recreated; the library's
     * TagFlowLayout saves them in its instance state.
     */
    private final Set<Integer> mSelectedPositions = new LinkedHashSet<>();
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private int mSelectedMax = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            mSelectedMax = attrs.getAttributeIntValue(APP_NS, "max_select", -1);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedPositions.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView container = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            MarginLayoutParams containerParams;
            if (tagParams instanceof MarginLayoutParams) {
                containerParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
            } else if (tagParams != null) {
                containerParams = new MarginLayoutParams(tagParams);
            } else {
                containerParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParams.setMargins(margin, margin, margin, margin);
            }
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, new ViewGroup.LayoutParams(
                    containerParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    containerParams.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(container, containerParams);
            final int position = i;
            container.setOnClickListener(v -> {
                toggleSelect(container, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * Only the TagView's checked state and this set change here; the library's TagFlowLayout also
     * tells its adapter and a select listener, and this TagAdapter has no such callbacks.
     */
    private void toggleSelect(TagView view, int position) {
        if (view.isChecked()) {
            view.setChecked(false);
            mSelectedPositions.remove(position);
            return;
        }
        if (mSelectedMax == 0) {
            return;
        }
        if (mSelectedMax == 1 && mSelectedPositions.size() == 1) {
            Integer previous = mSelectedPositions.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedPositions.clear();
        } else if (mSelectedMax > 0 && mSelectedPositions.size() >= mSelectedMax) {
            return;
        }
        view.setChecked(true);
        mSelectedPositions.add(position);
    }
}
