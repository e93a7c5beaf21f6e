/*
 * Base activity for paged lists. onCreate sets the layout, reads the intent, finds the toolbar,
 * refresh layout and RecyclerView, and builds the adapter through createAdapter. It then starts
 * the first load through loadData and wires the listeners. Pull-to-refresh resets currentPage to
 * startPage, and load-more advances it; both then call requestData, which subclasses implement and
 * whose results go to setListData or handleListResult. handleListResult compares currentPage with
 * startPage to decide whether to replace or append, and on an empty result tells apart no data,
 * end of list and offline. Glide image requests are paused while the list moves and resumed once
 * it is idle.
 */
package com.minevo.mobile.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.storage.NetworkUtils;
import util.CollectionUtils;

import java.util.List;

public abstract class BaseMvpListActivity<T extends BaseQuickAdapter, V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V, P>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout refreshLayout;
    /**
     * 页码，从1开始
     */
    private int startPage = 1;
    /**
     * Page being requested now. handleListResult compares it with startPage to choose replace or
     * append, and it is stepped back by one when a load-more comes back empty while offline.
     */
    private int currentPage = 1;

    public RecyclerView recyclerView;

    public T adapter;
    public AppToolBar toolbar;
    public int pageSize = 20;

    /**
     * Pauses Glide requests while the user drags or the list settles, and resumes them when
     * scrolling stops, so images load only on a still list. isAlive stops Glide from being reached
     * once the activity is no longer alive.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!isAlive()) {
                    return;
                }
                RequestManager tracker = Glide.with(BaseMvpListActivity.this);
                tracker.resumeRequests();
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (!isAlive()) {
                    return;
                }
                RequestManager tracker = Glide.with(BaseMvpListActivity.this);
                tracker.pauseRequests();
            }
        }
    };

    protected abstract T createAdapter();

    /**
     * @param toolbar toolbar
     */
    protected void setupToolbar(AppToolBar toolbar) {

    }

    /**
     * 子类需要处理其他控件的监听
     */
    protected void onListenersPrepared() {

    }

    /**
     * 初始化布局, 等到子类的视图ID资源设置完成后才调用的。
     */
    protected void onViewsFound() {

    }

    /**
     * 返回LayoutManager, 默认为linearLayoutManager。
     *
     * @return RecyclerView.LayoutManager 布局管理,去构造layoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new RecyclerViewNoBugLinearLayoutManager(this);
    }

    /**
     * 初始化页面
     */
    protected void initPage() {
        if (needShowLoading()) {
            showLoading();
        }
        loadData();
    }

    /**
     * 初始化成员变量
     */
    protected void handleIntent(Intent intent) {

    }

    /**
     * 子类可以在该方法中重写请求数据的函数
     */
    protected void loadData() {
    }

    /**
     * 设置当前页数
     *
     * @param currentPage currentPage
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 是否需要加载数据的时候显示loading，默认需要显示
     *
     * @return needShowLoading
     */
    public boolean needShowLoading() {
        return true;
    }

    /**
     * 判断是否有 adapter 数据
     *
     * @return hasAdapterData
     */
    protected boolean hasAdapterData() {
        // False when the adapter has not been created yet, as well as when its list is empty.
        return adapter != null && CollectionUtils.isNotEmpty(adapter.getData());
    }

    /**
     * 所有数据的加载都走这里
     *
     * @param data    加载的数据
     * @param <D>     泛型
     */
    protected <D> void setListData(List<D> data) {
        // 添加了空布局，没有数据的时候显示
        handleListResult(data, "", 0);
        // 运行列表的动画
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Unlike setListData, the message is passed on to showNoDataMessage when the first page is
     * empty, and no layout animation is scheduled.
     */
    protected <D> void setListDataWithMessage(List<D> data, String message) {
        // 添加了空布局，没有数据的时候显示
        handleListResult(data, message, 0);
    }

    /**
     * 处理列表请求结果
     *
     * @param data    网络请求回来的数据对象
     * @param message 错误消息
     */
    protected <D> void handleListResult(List<D> data, String message, int empty) {
        removeStatusFragment();
        // With startPage 1: data for page 1 replaces the list, and data for page 3 is appended. An
        // empty page 1 shows the empty state when online and the network error otherwise. An empty
        // page 3 ends load-more when online; offline, it rolls currentPage back to 2 and marks the
        // load as failed, so the next load-more asks for page 3 again.
        if (CollectionUtils.isNotEmpty(data)) {
            if (currentPage == startPage) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (adapter != null) {
                    adapter.setNewData(data);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list does not at once trigger a request for page 2.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }

            } else {
                if (adapter != null) {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (currentPage == startPage) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (NetworkUtils.isConnected(Utils.getApp())) {
                    showNoDataMessage(message);
                } else {
                    showNetworkError();
                }
            } else {
                if (NetworkUtils.isConnected(Utils.getApp())) {
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    currentPage -= 1;
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so that handleListResult sees a page other than startPage
        // and appends.
        currentPage += 1;
        requestData();
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Empty hook called by onRefresh and onLoadMoreRequested after currentPage is set; a fetch
     * here should read getCurrentPage.
     */
    public void requestData() {

    }

    protected @LayoutRes
    int getLayoutId() {
        return R.layout.activity_layout_base_list;
    }

    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getStartPage() {
        return startPage;
    }

    protected View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override is called twice when it returns a view: once for this check and once for the
        // view that is set.
        if (createContentView() != null) {
            setContentView(createContentView());
        } else {
            setContentView(getLayoutId());
        }
        // The intent is read before the views exist, so onViewsFound and createAdapter can use
        // what it sets. The adapter exists before initPage starts loading, and the listeners are
        // attached last.
        handleIntent(this.getIntent());
        initViews();
        initPage();
        setOnListener();
    }

    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.srl_base_refresh);
        recyclerView = findViewById(R.id.rv_base_list);

        // 初始化子类的特有view的引用
        onViewsFound();

        if (toolbar != null) {
            setupToolbar(toolbar);
            toolbar.setTitle(getTitleText());
        }
        // Reset to the first page before the subclass is told through onPageReset.
        currentPage = startPage;
        // 页码重置后回调子类
        onPageReset();
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.yy_theme);
        }
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // Lets the RecyclerView return its child views to the view pool when it is detached from
        // the window.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
        // The layout must contain rv_base_list: recyclerView and the adapter from createAdapter
        // are used here without null checks.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the item animator is a SimpleItemAnimator, as the RecyclerView default
        // is.
        if (recyclerView.getItemAnimator() != null) {
            // 刷新数据时，不需要有刷爆时的动画，需要将它关闭掉，不然就会出现闪动的效果。
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        adapter = createAdapter();
        // 设置hasStableIds() 用来避免闪动
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        onInitFinished();
    }

    protected void onPageReset() {

    }

    protected void onInitFinished() {
    }

    /**
     * view上的事件监听
     */
    protected void setOnListener() {
        if (toolbar != null) {
            back(toolbar);
        }
        onListenersPrepared();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            // The refresh listener is always attached, but swiping is turned off when
            // isRefreshEnabled returns false.
            refreshLayout.setEnabled(isRefreshEnabled());
        }
        if (adapter != null) {
            boolean enableLoadMore = isLoadMoreEnabled();
            adapter.setEnableLoadMore(enableLoadMore);
            if (enableLoadMore) {
                // The load-more listener is registered only when load-more is enabled, so
                // onLoadMoreRequested never fires otherwise.
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    @Override
    public void onBackClickHook() {
        // Repeats the load from initPage without resetting currentPage.
        if (needShowLoading()) {
            showLoading();
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the views and the adapter, and removes and clears the scroll
        // listener, so that inner class no longer holds on to the activity.
        super.onDestroy();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.clearAnimation();
            refreshLayout = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.getData().clear();
            adapter.setOnItemClickListener(null);
            adapter.setOnItemChildClickListener(null);
            adapter = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Going back to startPage makes handleListResult replace the list instead of appending to
        // it.
        currentPage = startPage;
        requestData();
    }

}
