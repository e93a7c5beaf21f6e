// Stand-in for MagicIndicator's CommonNavigator (the library is not served): lays out the adapter's titles and indicator and keeps them in step with the page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /** How far each title is entered: 1 selected, 0 not, NaN not yet told. */
    private float[] mEnterPercents = new float[0];
    /** Whether each title was last told it is selected: 1 yes, 0 no, -1 not yet told. */
    private int[] mSelectedStates = new int[0];
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** In adjust mode the titles share the width by weight instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mPositionDataList.clear();
        mIndicator = null;

        FrameLayout holder = new FrameLayout(getContext());
        if (mAdjustMode) {
            mScrollView = null;
            addView(holder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(holder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicatorContainer = new FrameLayout(getContext());
        holder.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams params;
            if (mAdjustMode) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = mAdapter.getTitleWeight(getContext(), i);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) titleView, params);
            mTitleViews.add(titleView);
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator);
            }
        }

        int titleCount = mTitleViews.size();
        mEnterPercents = new float[titleCount];
        Arrays.fill(mEnterPercents, Float.NaN);
        mSelectedStates = new int[titleCount];
        Arrays.fill(mSelectedStates, -1);
        if (mCurrentIndex >= titleCount) {
            mCurrentIndex = Math.max(0, titleCount - 1);
        }
        mLastPositionOffsetSum = mCurrentIndex;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleViews.isEmpty()) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (IPagerTitleView titleView : mTitleViews) {
            View view = (View) titleView;
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            if (titleView instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) titleView;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        int next = position + 1 < count ? position + 1 : position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                dispatchLeave(i, next == position ? 0f : positionOffset, leftToRight);
            } else if (i == next) {
                dispatchEnter(i, positionOffset, leftToRight);
            } else if (mEnterPercents[i] != 0f) {
                dispatchLeave(i, 1f, leftToRight);
            }
        }
        followPosition(position, next, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        if (position >= 0 && position < count) {
            mCurrentIndex = position;
            for (int i = 0; i < count; i++) {
                int state = i == position ? 1 : 0;
                if (mSelectedStates[i] != state) {
                    mSelectedStates[i] = state;
                    if (state == 1) {
                        mTitleViews.get(i).onSelected(i, count);
                    } else {
                        mTitleViews.get(i).onDeselected(i, count);
                    }
                }
            }
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                boolean leftToRight = position >= mLastPositionOffsetSum;
                mLastPositionOffsetSum = position;
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        dispatchEnter(i, 1f, leftToRight);
                    } else if (mEnterPercents[i] != 0f) {
                        dispatchLeave(i, 1f, leftToRight);
                    }
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchEnter(int index, float enterPercent, boolean leftToRight) {
        if (mEnterPercents[index] == enterPercent) {
            return;
        }
        mEnterPercents[index] = enterPercent;
        mTitleViews.get(index).onEnter(index, mTitleViews.size(), enterPercent, leftToRight);
    }

    private void dispatchLeave(int index, float leavePercent, boolean leftToRight) {
        if (mEnterPercents[index] == 1f - leavePercent) {
            return;
        }
        mEnterPercents[index] = 1f - leavePercent;
        mTitleViews.get(index).onLeave(index, mTitleViews.size(), leavePercent, leftToRight);
    }

    /** Scrolls the titles so that the current position stays centred. */
    private void followPosition(int position, int next, float positionOffset) {
        if (mScrollView == null || mPositionDataList.size() <= Math.max(position, next)) {
            return;
        }
        PositionData current = mPositionDataList.get(position);
        PositionData target = mPositionDataList.get(next);
        float center = current.horizontalCenter() + (target.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        int scrollX = (int) (center - mScrollView.getWidth() / 2f);
        // When idle, this stub smooth-scrolls to centre the title. The library's CommonNavigator,
        // which follows touch by default, always moves with scrollTo here, and it offers settings
        // such as the scroll pivot and follow-touch that this stub keeps fixed.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mScrollView.smoothScrollTo(scrollX, 0);
        } else {
            mScrollView.scrollTo(scrollX, 0);
        }
    }
}
