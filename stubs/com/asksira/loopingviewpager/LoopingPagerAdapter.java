// Stand-in for LoopingViewPager's LoopingPagerAdapter (the library is not served): a PagerAdapter that adds a copy of the last and first item at the ends so paging can loop.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    private List<T> mItemList;
    private final boolean mIsInfinite;

    public LoopingPagerAdapter(List<T> itemList, boolean isInfinite) {
        mItemList = itemList == null ? new ArrayList<T>() : itemList;
        mIsInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public List<T> getItemList() {
        return mItemList;
    }

    public T getItem(int listPosition) {
        if (listPosition >= 0 && listPosition < mItemList.size()) {
            return mItemList.get(listPosition);
        }
        return null;
    }

    public void setData(List<T> itemList) {
        mItemList = itemList == null ? new ArrayList<T>() : itemList;
        notifyDataSetChanged();
    }

    /** Whether the pages include the looping copies at both ends. */
    boolean isLooping() {
        return mIsInfinite && mItemList.size() > 1;
    }

    int getListCount() {
        return mItemList.size();
    }

    /** The list position shown at the given pager position. */
    int toListPosition(int pagerPosition) {
        if (!isLooping()) {
            return pagerPosition;
        }
        if (pagerPosition == 0) {
            return mItemList.size() - 1;
        }
        if (pagerPosition == mItemList.size() + 1) {
            return 0;
        }
        return pagerPosition - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? mItemList.size() + 2 : mItemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = toListPosition(position);
        // This stub always passes view type 0 and inflates a new view for every page; the library
        // asks the overridable getItemViewType and reuses views that destroyItem set aside.
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
