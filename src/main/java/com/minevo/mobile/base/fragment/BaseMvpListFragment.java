/*
 * Runs a swipe-to-refresh RecyclerView list with paging and empty or error states on top of
 * BaseMvpFragment. onFindViews finds the views, calls the subclass hooks in a fixed order and
 * attaches the adapter, and onSetListener then wires refresh and load-more. Refresh and reload
 * reset mPage to defaultSize, load-more increments it, and each then calls both refreshOrLoadMore
 * hooks for subclasses to fetch data. Subclasses pass each fetched page to dealResponse, which
 * replaces or appends items and sets the refresh and load-more state. onDestroy detaches
 * listeners, disposes subscriptions and drops view and adapter references.
 */
package com.minevo.mobile.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.RecyclerViewNoBugLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import util.CollectionUtils;
import com.bumptech.glide.Glide;
import app.storage.NetworkUtils;

public abstract class BaseMvpListFragment<T extends BaseQuickAdapter, V, P extends AbstractMvpPresenter<V>> extends BaseMvpFragment<V, P>
                    implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener,
                    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    public SwipeRefreshLayout srlRefresh;

    public RecyclerView rvList;

    public T mAdapter;
    
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * First page number; dealResponse compares mPage with it to tell a fresh first page from an
     * appended one.
     */
    private int defaultSize = 1;
    private int mPage = 1;

    /**
     * A response with fewer items than this is treated as the last page.
     */
    public int pageSize = 20;
    // Pauses loading while the list scrolls and resumes it once scrolling stops.
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (recyclerView == null) {
                return;
            }
            // 0, 1 and 2 are RecyclerView's idle, dragging and settling scroll states.
            if (newState == 0) {
                if (!BaseMvpListFragment.this.checkActivityValid()) {
                    return;
                }
                Glide.with(BaseMvpListFragment.this.mContext).resumeRequests();
            } else if (newState == 1 || newState == 2) {
                if (!BaseMvpListFragment.this.checkActivityValid()) {
                    return;
                }
                Glide.with(BaseMvpListFragment.this.mContext).pauseRequests();
            }
        }
    };

    /**
     * Uses the default empty text and empty type 0.
     */
    protected <D> void dealResponse(List<D> list) {
        dealResponse(list, getString(R.string.s_no_data_yet), 0);
    }

    protected int getCurrentPage() {
        return this.mPage;
    }


    protected void getMyArguments(Bundle bundle) { }

    @Override 
    public int getRootLayoutId() {
        return R.layout.layout_base_list;
    }


    protected void initMyView() { }


    public void addItemDecoration() { }


    protected RecyclerView.LayoutManager initManager() {
        return new RecyclerViewNoBugLinearLayoutManager(getActivity());
    }


    protected abstract T initAdapter();


    protected void addHead() { }


    protected void initClickListener() { }

    @Override
    public void initiate() {
        // The indicator is shown before initData so it is visible while the first load runs.
        showLoadView();
        initData();
    }


    public void initData() { }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.compositeDisposable != null) {
            // Disposing cancels any subscriptions subclasses added while the fragment lived.
            this.compositeDisposable.dispose();
            this.compositeDisposable = null;
        }
        if (this.srlRefresh != null) {
            this.srlRefresh.setOnRefreshListener(null);
            this.srlRefresh.clearAnimation();
            this.srlRefresh = null;
        }
        if (this.rvList != null) {
            // Detaching the adapter and layout manager releases the item views they hold.
            this.rvList.removeOnScrollListener(this.onScrollListener);
            this.rvList.setAdapter(null);
            this.rvList.setLayoutManager(null);
            this.onScrollListener = null;
            this.rvList = null;
        }
        if (this.mAdapter != null) {
            this.mAdapter.getData().clear();
            this.mAdapter.setOnItemClickListener(null);
            this.mAdapter.setOnItemChildClickListener(null);
            this.mAdapter = null;
        }
    }


    @Override
    public void onFindViews() {
        if (getArguments() != null) {
            getMyArguments(getArguments());
        }
        // mPage starts at defaultSize so the first response replaces the adapter data instead of
        // appending.
        this.mPage = this.defaultSize;
        this.srlRefresh = this.mView.findViewById(R.id.srl_base_refresh);
        this.rvList =  this.mView.findViewById(R.id.rv_base_list);
        initMyView();
        addItemDecoration();
        this.rvList.setHasFixedSize(true);
        this.srlRefresh.setColorSchemeResources(R.color.yy_theme);
        RecyclerView.LayoutManager lm = initManager();
        // Only LinearLayoutManager offers setRecycleChildrenOnDetach, which returns child views to
        // the pool when the RecyclerView is detached.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).setRecycleChildrenOnDetach(true);
        }
        this.rvList.addOnScrollListener(this.onScrollListener);
        this.rvList.setLayoutManager(lm);
        if (rvList.getItemAnimator() != null) {
            // The cast assumes the animator is a SimpleItemAnimator; turning off change animations
            // stops items cross-fading on notifyItemChanged.
            SimpleItemAnimator animator = (SimpleItemAnimator) this.rvList.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        }
        this.mAdapter = initAdapter();
        // Stable ids must be set before setAdapter, since RecyclerView rejects the change once the
        // adapter has observers.
        this.mAdapter.setHasStableIds(true);
        this.rvList.setAdapter(this.mAdapter);
        addHead();
    }

    @Override 
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { }

    @Override 
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the hooks run so they can read it through getCurrentPage;
        // dealResponse steps it back if the load fails offline.
        this.mPage++;
        // Both overloads are called, so a subclass may override either one to fetch data.
        refreshOrLoadMore();
        refreshOrLoadMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes dealResponse replace the list rather than append to
        // it.
        this.mPage = this.defaultSize;
        refreshOrLoadMore();
        refreshOrLoadMore(true);
    }

    @Override
    public void onReloadData() {
        // Unlike onRefresh, reload shows the loading view and restarts through initData.
        this.mPage = this.defaultSize;
        showLoadView();
        initData();
    }

    @Override
    public void onSetListener() {
        initClickListener();
        if (this.srlRefresh != null) {
            this.srlRefresh.setOnRefreshListener(this);
            this.srlRefresh.setEnabled(enableRefresh());
        }
        // mAdapter and rvList are set in onFindViews, so this must run after it.
        if (this.mAdapter != null) {
            boolean enableLoadMore = enableLoadMore();
            this.mAdapter.setEnableLoadMore(enableLoadMore);
            if (enableLoadMore) {
                this.mAdapter.setOnLoadMoreListener(this, this.rvList);
            }
        }
    }


    public boolean enableRefresh() {
        return true;
    }


    public boolean enableLoadMore() {
        return true;
    }

    public boolean setHasDefaultLoading() {
        return false;
    }

    protected void setCurrentPage(int mCurrentPage) {
        this.mPage = mCurrentPage;
    }


    public void refreshOrLoadMore() { }


    public void refreshOrLoadMore(boolean mIsRefresh) { }

    protected void showLoadView() {
       // Subclasses returning true get the base fragment's loading view; otherwise the swipe
       // indicator is shown.
       if(setHasDefaultLoading()) {
            showLoading();
       }else {
            srlRefresh.setRefreshing(true);
       }
    }


    protected <D> void dealResponse(List<D> mData, String mEmptyStr) {
        dealResponse(mData, mEmptyStr, 0);
    }


    /**
     * With pageSize 20 on the first page, 20 items replace the data and keep load-more open, while
     * 7 items replace it and end paging. An empty first page shows the empty view or a network
     * error. An empty later page ends paging if the network is up, else it fails the load.
     */
    protected <D> void dealResponse(List<D> mData, String mEmptyStr, int mEmptyType) {
        hideStatus();
        if (CollectionUtils.isNotEmpty(mData)) {
            if (this.mPage == this.defaultSize) {
                this.srlRefresh.setRefreshing(false);
                this.mAdapter.setNewData(mData);
            } else {
                this.mAdapter.addData(mData);
            }
            if (mData.size() < this.pageSize) {
                this.mAdapter.loadMoreEnd();
            } else {
                this.mAdapter.loadMoreComplete();
            }
        } else if (this.mPage == this.defaultSize) {
            this.srlRefresh.setRefreshing(false);
            // The network check decides whether an empty first page means no data or a connection
            // error.
            if (NetworkUtils.isNetworkStrictlyAvailable(Utils.getApp())) {
                showNoData(mEmptyType, mEmptyStr);
            } else {
                showNetworkErr();
            }
        } else if (NetworkUtils.isNetworkStrictlyAvailable(Utils.getApp())) {
            this.mAdapter.loadMoreEnd();
        } else {
            // Rolling back lets a retry ask for the same page, for example page 3 fails, mPage
            // returns to 2, and the next load-more requests 3 again.
            this.mPage--;
            this.mAdapter.loadMoreFail();
        }
    }

    protected boolean isNotEmpty() {
        // A null adapter counts as not non-empty here and as empty in isAdapterDataEmpty.
        return this.mAdapter != null && CollectionUtils.isNotEmpty(this.mAdapter.getData());
    }

    protected boolean isAdapterDataEmpty() {
        return this.mAdapter == null || CollectionUtils.isEmpty(this.mAdapter.getData());
    }


    /**
     * The new value reaches mPage at the next onFindViews, onRefresh or onReloadData.
     */
    public void setDefaultSize(int mDefaultSize) {
        this.defaultSize = mDefaultSize;
    }


    /**
     * Changing this moves the point at which dealResponse ends paging.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
