/*
 * Shows combo-gift banners as rows stacked top to bottom, at most maxItems at once, with the
 * overflow waiting in pendingItems. addReceivedGift queues gifts from any thread and showNextTask
 * drains them on the main thread, one item per 100 ms, first splitting a gift that asks for
 * several combo steps. showItem rebinds a matching loading row, adds a row, or merges into the
 * pending list. A 250 ms timer slides expired rows out, and when a slide ends the row is removed
 * and the oldest pending item fills the slot. release stops both loops and clears the queues.
 */
package com.minevo.mobile.room.uikit.view.combogiftview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.minevo.mobile.utils.MainThreadSchedulerKt;
import ui.animation.util.AnimationListenerAdapter;
import ui.animation.util.RtlUtils2;

/**
 * 连击礼物显示从上到下，显示到最多3个的时候
 * 显示满之后之间排队
 * 加载中的超过5秒、其余超过10秒自动消失，后面的顶上去。
 */
public class GiftComboBannerView extends LinearLayout {
    /**
     * 最多同时显示多少个
     */
    public int maxItems = 3;
    /**
     * Models waiting for a free row, oldest first; a newer model with the same comboId updates its
     * entry instead of adding another.
     */
    private final LinkedList<GiftComboBannerItemUIModel> pendingItems = new LinkedList<>();
    private final LinkedBlockingQueue<GiftReceiveInfo> receivedGifts = new LinkedBlockingQueue<>();//阻塞队列
    private final List<GiftComboBannerItemUIModel> displayQueue = new ArrayList<>();//array list
    /**
     * True while a showNextTask chain is posted or running, so addReceivedGift starts at most one
     * chain; it only changes while the receivedGifts lock is held.
     */
    private volatile boolean isScheduled = false;
    private GiftReceiveInfo splitInfo;
    private long splitIndex;
    private long splitCount;
    /**
     * splitRepeat is the combo end divided by the step count and splitRemainder is what is left
     * over; splitIndex runs from 1 to splitCount inclusive.
     */
    private long splitRepeat;
    private long splitRemainder;

    /**
     * Emits one step per call by rewriting comboRangEnd on the shared splitInfo and building a new
     * model from it. Example: end 10 in 3 steps gives repeat 3 and remainder 1, so the steps end
     * at 4, 7 and 10; the fourth call sees index 4 above 3, clears splitInfo and returns false.
     */
    private boolean showNextSplit() {
        if (splitInfo == null || splitIndex > splitCount) {
            splitInfo = null;
            return false;
        }
        splitInfo.setComboRangEnd(splitIndex * splitRepeat + splitRemainder);
        splitIndex++;
        showItem(GiftComboBannerItemUIModel.fromReceiveInfo(splitInfo));
        return true;
    }

    /**
     * Runs on the main thread, shows at most one item per run and reposts itself after 100 ms;
     * displayQueue goes first, then an unfinished split, then the next received gift.
     */
    private final Runnable showNextTask = new Runnable() {
        @Override
        public void run() {
            if (displayQueue.size() > 0) {
                showItem(displayQueue.remove(0));
                ThreadUtils.getMainHandler().postDelayed(showNextTask, 100);
                return;
            }

            if (showNextSplit()) {
                ThreadUtils.getMainHandler().postDelayed(showNextTask, 100);
                return;
            }

            GiftReceiveInfo info = receivedGifts.poll();
            if (info != null) {

                long ignoreComboCount = info.getIgnoreComboCount();
                long comboCount = info.getComboCount();
                // A gift with ignoreComboCount above 1 is shown as that many steps instead of one.
                // A gift whose comboCount is not above 0 is shown as one item.
                if (ignoreComboCount > 1 && comboCount > 0) {
                    // Example: end 10 with ignoreComboCount 4 gives repeat 2 and remainder 2, so
                    // the four steps end at 4, 6, 8 and 10, the last one matching the original
                    // end.
                    long repeatItemGiftComboCount = info.getComboRangEnd() / ignoreComboCount;
                    long remainderGiftComboCount = info.getComboRangEnd() - repeatItemGiftComboCount * ignoreComboCount;
                    splitRepeat = repeatItemGiftComboCount;
                    splitRemainder = remainderGiftComboCount;
                    splitCount = ignoreComboCount;
                    splitIndex = 1;
                    splitInfo = info;
                    showNextSplit();
                    ThreadUtils.getMainHandler().postDelayed(showNextTask, 100);
                    return;
                }

                GiftComboBannerItemUIModel uiModel = GiftComboBannerItemUIModel.fromReceiveInfo(info);
                showItem(uiModel);
                ThreadUtils.getMainHandler().postDelayed(showNextTask, 100);
            } else {
                // The poll ran outside the lock, so emptiness is checked again under it. A gift
                // offered after the poll is either seen here, which keeps the chain alive, or its
                // addReceivedGift runs after isScheduled turns false and posts a new chain, so no
                // gift is left waiting.
                synchronized (receivedGifts) {
                    isScheduled = !receivedGifts.isEmpty();
                    if (isScheduled) {
                        ThreadUtils.getMainHandler().postDelayed(showNextTask, 100);
                    }
                }
            }
        }
    };

    public GiftComboBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Every child is added through addItemView, so the unchecked casts to GiftComboBannerItemView
     * elsewhere hold.
     */
    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setTranslationZ(1f);
        pendingItems.clear();

        // Ticks are observed on the main thread because removeExpiredViews touches child views;
        // disposable is already set by field initialization even though it is declared further
        // down, and release disposes it.
        disposable.add(Observable
                .interval(250, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadSchedulerKt.getMainThread())
                .subscribe(
                        this::removeExpiredViews,
                        this::onTimerError));
    }

    /**
     * Items still loading are dismissed after 5 s and all others after 10 s, counted from the
     * model's start time. Dismissal only marks the item and starts hideItem, and the view is
     * removed when the slide ends, so indexes stay valid during this loop.
     */
    private void removeExpiredViews(Long index) throws Exception {
        long currentTime = System.currentTimeMillis();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            GiftComboBannerItemView child = (GiftComboBannerItemView) getChildAt(i);
            GiftComboBannerItemUIModel model = child.getItemUIModel();
            if (model == null || model.getAnimState() == GiftComboBannerItemUIModel.GiftAnim.DISAPPEARING) {
                continue;
            }

            // Example: a row started at time t is dismissed on the first tick at or after t+5000
            // if still LOADING, otherwise on the first tick at or after t+10000, so dismissal can
            // lag by up to one 250 ms tick.
            if (currentTime - model.getStartTime() >= 5000) {
                if (model.getAnimState() == GiftComboBannerItemUIModel.GiftAnim.LOADING) {
                    dismissChildAt(i);
                } else if (currentTime - model.getStartTime() >= 10000) {
                    dismissChildAt(i);
                }
            }
        }
    }


    /**
     * After an error the interval emits no more ticks, so every current row is dismissed here and
     * later rows no longer expire on their own.
     */
    private void onTimerError(Throwable throwable) throws Exception {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            dismissChildAt(i);
        }
        LogUtil.e(TAG, throwable.getLocalizedMessage());
    }


    /**
     * Out-of-range positions are ignored. The item is marked DISAPPEARING at once and removed
     * later by hideItem.
     */
    private void dismissChildAt(int positionAt) {
        if (positionAt >= getChildCount()) {
            return;
        }

        GiftComboBannerItemView itemView = (GiftComboBannerItemView) getChildAt(positionAt);
        if (itemView == null) {
            return;
        }
        if (itemView.getItemUIModel() != null) {
            itemView.getItemUIModel().setAnimState(GiftComboBannerItemUIModel.GiftAnim.DISAPPEARING);
        }
        hideItem(itemView);
    }

    /**
     * Slides the row out by its own measured width over 400 ms, to the left in left-to-right
     * layouts and to the right in right-to-left ones. The row is removed only when the slide ends,
     * so until then it still counts toward maxItems in showItem.
     */
    private void hideItem(final GiftComboBannerItemView view) {
        ObjectAnimator animator;

        if (RtlUtils2.isRtl()) {
            animator = ObjectAnimator.ofFloat(
                    view,
                    "translationX", 0f, view.getMeasuredWidth());
        } else {
            animator = ObjectAnimator.ofFloat(
                    view,
                    "translationX", 0f, -view.getMeasuredWidth());
        }
        animator.setDuration(400);
        animator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Forwards to the one-argument form so the cleanup lives in one place whichever
                // overload the platform calls.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                GiftComboBannerItemUIModel itemUIModel = view.getItemUIModel();
                if (itemUIModel != null) {
                    itemUIModel.setAnimState(GiftComboBannerItemUIModel.GiftAnim.DISAPPEARED);
                }
                view.setVisibility(GONE);
                GiftComboBannerView.this.removeView(view);
                showNextPending();
            }
        });
        animator.start();
    }


    /**
     * Appends a row at the bottom without checking maxItems; showItem makes that check before
     * calling it.
     */
    public void addItemView(GiftComboBannerItemUIModel uiModel) {
        GiftComboBannerItemView itemView = new GiftComboBannerItemView(getContext());
        addView(itemView);
        itemView.bindItem(uiModel);
    }

    public void addReceivedGift(GiftReceiveInfo receiveInfo) {
        synchronized (receivedGifts) {
            receivedGifts.offer(receiveInfo);
            if (!isScheduled) {
                isScheduled = true;
                ThreadUtils.getMainHandler().post(showNextTask);
            }
        }
    }

    /**
     * Removes rows at once without slide animations and drops every queued, pending and partly
     * split gift; the disposed container cannot keep new subscriptions afterwards.
     */
    public void release() {
        ThreadUtils.getMainHandler().removeCallbacks(showNextTask);
        disposable.dispose();
        removeAllViews();
        pendingItems.clear();
        receivedGifts.clear();
        displayQueue.clear();
        splitInfo = null;
    }

    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Returns the first row whose model has the given comboId and is still LOADING, or null;
     * Objects.equals lets a null comboId match a null id.
     */
    public GiftComboBannerItemView findLoadingItemView(String comboId) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof GiftComboBannerItemView) {
                GiftComboBannerItemView itemView = (GiftComboBannerItemView) view;
                GiftComboBannerItemUIModel itemUIModel = itemView.getItemUIModel();
                if (itemUIModel == null) {
                    continue;
                }

                if (Objects.equals(itemUIModel.getComboId(), comboId) &&
                        itemUIModel.getAnimState() == GiftComboBannerItemUIModel.GiftAnim.LOADING) {
                    return itemView;
                }
            }
        }
        return null;
    }

    public void showNextPending() {
        if (pendingItems == null || pendingItems.isEmpty()) {
            return;
        }

        GiftComboBannerItemUIModel model = pendingItems.removeFirst();
        addItemView(model);
    }

    /**
     * A LOADING row with the same comboId is rebound in place with the new model, so repeated
     * combo updates do not add rows; a same-comboId row in any other state is not reused, and the
     * model becomes a new row or pending entry.
     */
    public void showItem(GiftComboBannerItemUIModel uiModel) {
        if (uiModel == null) {
            return;
        }
        GiftComboBannerItemView loadingView = findLoadingItemView(uiModel.getComboId());
        int count = getChildCount();
        if (loadingView == null) {
            if (count < maxItems) {
                addItemView(uiModel);
            } else {
                boolean isFound = false;
                // Every pending entry with the same comboId is overwritten field by field rather
                // than replaced, so it keeps its place in the queue.
                for (GiftComboBannerItemUIModel model : pendingItems) {
                    //更新等待队列
                    if (Objects.equals(model.getComboId(), uiModel.getComboId())) {
                        model.setCurrentNum(uiModel.getCurrentNum());
                        model.setComboRangEnd(uiModel.getComboRangEnd());
                        model.setComboFrequencyCount(uiModel.getComboFrequencyCount());
                        model.setAvatar(uiModel.getAvatar());
                        model.setTitle(uiModel.getTitle());
                        model.setSubtitle(uiModel.getSubtitle());
                        model.setGiftUrl(uiModel.getGiftUrl());
                        model.setComboId(uiModel.getComboId());
                        isFound = true;
                    }
                }
                if (!isFound) {
                    pendingItems.addLast(uiModel);
                }
            }
        } else {
            loadingView.bindItem(uiModel);
        }
    }

    public static final String TAG = "GiftComboBannerView";
}
