// Stand-in for SmartRefreshLayout 1.x SmartRefreshLayout (the library is not served): pull the content down past the header to refresh.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final long ANIMATION_DURATION = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader mRefreshHeader;
    private View mContentView;
    private OnRefreshListener mOnRefreshListener;

    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableOverScrollDrag;
    private float mHeaderInsetStart;
    private float mHeaderTriggerRate = 1f;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;
    /** Current pull distance in pixels: positive pulls the content down, negative over-scrolls it up. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // XML attributes are ignored in this stub, while SmartRefreshLayout reads its settings,
        // such as the drag rate and header options, from the layout's attributes.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            View view = header.getView();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addView(view, params);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderInsetStart(float insetDp) {
        mHeaderInsetStart = insetDp * getResources().getDisplayMetrics().density;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    /** Ends a running refresh: the header shows its finish state, then slides away. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (!mRefreshing) {
            return this;
        }
        mRefreshing = false;
        int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
        postDelayed(() -> animateSpinner(0), Math.max(0, delay));
        return this;
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
    }

    /**
     * In this stub, a header counts only if it comes from setRefreshHeader or the default creator;
     * any other child is taken as content. SmartRefreshLayout also recognises header and footer
     * views that are declared as children in XML.
     */
    private View contentView() {
        View headerView = mRefreshHeader == null ? null : mRefreshHeader.getView();
        if (mContentView == null || mContentView.getParent() != this) {
            mContentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    mContentView = getChildAt(i);
                    break;
                }
            }
        }
        return mContentView;
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = contentView();
        if (content != null) {
            content.measure(childSpec(content.getLayoutParams().width, innerWidth),
                    childSpec(content.getLayoutParams().height, innerHeight));
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    childSpec(header.getLayoutParams().height, innerHeight));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private static int childSpec(int size, int available) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = contentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int headerTop = top + (int) mHeaderInsetStart - header.getMeasuredHeight();
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
            header.bringToFront();
        }
        applySpinner();
    }

    // ---------------------------------------------------------------- dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In this stub, a pull starts only from touches seen here. SmartRefreshLayout also accepts
        // pulls that nested scrolling children pass up to it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && canStartDrag(dy)) {
                    mDragging = true;
                    mDownY = event.getY() - mSpinner / DRAG_RATE;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean canStartDrag(float dy) {
        View content = contentView();
        if (content == null || mRefreshing) {
            return false;
        }
        if (dy > mTouchSlop) {
            return !content.canScrollVertically(-1);
        }
        return mEnableOverScrollDrag && dy < -mTouchSlop && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mDragging || contentView() != null;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && canStartDrag(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    int maxDrag = (int) (Math.max(headerHeight(), 1) * MAX_DRAG_RATE);
                    int spinner = (int) (dy * DRAG_RATE);
                    if (spinner < 0 && !mEnableOverScrollDrag) {
                        spinner = 0;
                    }
                    moveSpinner(Math.max(-maxDrag, Math.min(maxDrag, spinner)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        int height = headerHeight();
        if (mRefreshHeader != null && height > 0 && mSpinner >= height * mHeaderTriggerRate) {
            startRefresh(height);
        } else {
            animateSpinner(0);
        }
    }

    private void startRefresh(int height) {
        mRefreshing = true;
        animateSpinner(height);
        // The header hears only onMoving, onStartAnimator and onFinish in this stub.
        // SmartRefreshLayout also tells it about each refresh state change and about the release.
        mRefreshHeader.onStartAnimator(this, height, (int) (height * MAX_DRAG_RATE));
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (mRefreshHeader != null && spinner >= 0) {
            int height = headerHeight();
            float percent = height == 0 ? 0f : spinner * 1f / height;
            mRefreshHeader.onMoving(isDragging, percent, spinner, height, (int) (height * MAX_DRAG_RATE));
        }
    }

    private void applySpinner() {
        View content = contentView();
        if (content != null) {
            content.setTranslationY(mSpinner < 0 || mEnableHeaderTranslationContent ? mSpinner : 0);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(0, mSpinner));
        }
    }
}
