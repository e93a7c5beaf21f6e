package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.GiftRankInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment;
import com.minevo.mobile.room.avroom.adapter.GiftRankAdapter;

import java.util.List;
import java.util.Map;

import util.CollectionUtils;

import app.storage.NetworkUtils;

/**
 * Gift ranking dialog.
 * <p>
 * 礼物排行榜弹窗
 */
public class GiftRankDialog extends BaseStatusDialogFragment implements RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Radio button group used to switch ranking data type.
     * <p>
     * 排行榜数据类型
     */
    private RadioGroup radioGroup;
    /**
     * Dialog close button.
     * <p>
     * 关闭按钮
     */
    private ImageView closeIcon;
    /**
     * RecyclerView displaying the gift rank list.
     * <p>
     * 礼物排行榜RecyclerView
     */
    private RecyclerView recyclerView;
    /**
     * Adapter bound to the gift rank RecyclerView.
     * <p>
     * 礼物排行榜适配器
     */
    private GiftRankAdapter adapter;
    /**
     * Current page index for pagination.
     * <p>
     * 分页页码
     */
    private int pageIndex = 1;
    /**
     * Identifier of the user currently being viewed.
     * <p>
     * 当前查看的用户Id
     */
    private long targetUid;
    /**
     * Ranking data type.
     * <p>
     * 排行榜数据类型
     */
    private int dataType = 1;
    /**
     * Identifier of the room where the dialog was opened.
     * <p>
     * 开启弹窗的房间Id
     */
    private long roomId;
    /**
     * Type of room where the dialog was opened.
     * <p>
     * 开启弹窗的房间类型
     */
    private int roomType;

    /**
     * Handles gift rank data and updates the adapter contents.
     * New data should be added when request loading more, add it to the end of the list.
     * {@link #pageIndex} is decreased by one when loading more failed without network.
     * <p>
     * 礼物排行榜结果回调
     * 加载更多的时候为往后添加数据, 添加到数据列表最后面
     *
     * @param giftRankList the result data
     */
    private void handleRankList(List<GiftRankInfo> giftRankList, boolean isShowLoading) {
        // Only the initial load shows the loading view, so only it has one to hide; load-more
        // requests pass false.
        if (isShowLoading) {
            hideStatus();
        }
        // The first page replaces the list and later pages are appended, following pageIndex.
        if (CollectionUtils.isNotEmpty(giftRankList)) {
            if (isFirstPage()) {
                adapter.setRankData(giftRankList, dataType);
                // If the first page does not fill the screen, load-more is turned off so the list
                // does not page onward by itself.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addRankData(giftRankList, dataType);
                adapter.loadMoreComplete();
            }
        } else {
            // Both an empty list and a failed request (passed in as null) end up here.
            if (isFirstPage()) {
                // On the first page, connectivity decides whether the user sees the empty view or
                // the network error view.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoData();
                } else {
                    showNetworkErr();
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    // While online, an empty later page, or a server failure (which also arrives
                    // as null), ends paging.
                    adapter.loadMoreEnd();
                } else {
                    // onLoadMoreRequested already advanced the page, so it is rolled back and a
                    // retry asks for the same page again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        }

    }

    /**
     * Pages are counted from 1. Page 1 replaces the adapter data instead of appending to it.
     */
    private boolean isFirstPage() {
        return pageIndex == 1;
    }

    /**
     * Close the dialog when user clicks the close button.
     * <p>
     * 关闭排行榜
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Load ranking data from server.
     * <p>
     * 加载排行榜数据
     */
    private void loadRankList(final int rankType, final boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(targetUid));
        params.put("type", String.valueOf(1));
        params.put("dataType", String.valueOf(rankType));
        params.put("roomType", String.valueOf(roomType));
        params.put("roomId", String.valueOf(roomId));
        params.put("pageNum", String.valueOf(pageIndex));

        OkHttpManager.getInstance().getRequest(UriProvider.getGiftRankList(), params,
                new HttpRequestCallBack<List<GiftRankInfo>>() {
                    @Override
                    public void onSuccess(String message, List<GiftRankInfo> response) {
                        // A response for a ranking type other than the current dataType is
                        // dropped, so it cannot mix into the list shown.
                        if (GiftRankDialog.this.dataType != rankType) {
                            return;
                        }
                        handleRankList(response, showLoading);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (GiftRankDialog.this.dataType != rankType) {
                            return;
                        }
                        // A failure is handled as a null result, taking the same branches as an
                        // empty response.
                        handleRankList(null, showLoading);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_gift_rank;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        radioGroup = view.findViewById(R.id.radioGroup);
        closeIcon = view.findViewById(R.id.iv_close);

        recyclerView = view.findViewById(R.id.rv_list);
        adapter = new GiftRankAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first request uses type 1, the same as the initial dataType, so the stale-response
        // check in the callbacks accepts it.
        loadRankList(1, true);
    }

    @Override
    protected void afterViewCreated() {
        radioGroup.setOnCheckedChangeListener(this);
        closeIcon.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // Missing arguments default to 0, and that value is sent unchanged in the request.
        targetUid = arguments.getLong("targetUid", 0);
        roomType = arguments.getInt("roomType", 0);
        roomId = arguments.getLong("roomId", 0);
    }

    /**
     * Radio button change callback; currently does nothing.
     * <p>
     * 排行榜类型切换回调, 当前不做处理
     *
     * @param group     Group
     * @param checkedId 选中的RadioButton的id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * View destroyed.
     * <p>
     * View销毁回调
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Item click callback; only checks the adapter data.
     * <p>
     * Item点击回调
     *
     * @param adapter  Rank list adapter.
     * @param view     View
     * @param position Item位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != this.adapter) {
            CollectionUtils.isEmpty(this.adapter.getData());
        }
    }

    /**
     * Load more list.
     * <p>
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. handleRankList rolls it back if the load fails
        // while offline.
        pageIndex++;
        loadRankList(dataType, false);
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        // Touching outside the dialog closes it.
        return true;
    }

    @Override
    protected int setWindowAnimations() {
        return R.style.ErbanCommonWindowAnimationStyle;
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
