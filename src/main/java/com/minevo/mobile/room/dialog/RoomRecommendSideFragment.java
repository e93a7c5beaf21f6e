/*
 * Slides in a full-screen side panel, placed at the right edge and vertically centered, that lists
 * recommended rooms fetched over HTTP. initViews makes a tap on the placeholder area dismiss the
 * panel, sets up the list with zero-length change animations, and starts the request with the
 * loading state shown. The response either fills the adapter or switches to the no-data state.
 * Tapping a room, tapping the placeholder or touching outside closes the panel. dismiss detaches
 * the item listener and drops the adapter, and onSuccess checks for a null adapter, so a success
 * that arrives after dismissal does nothing.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.HomeRoomInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment;
import com.minevo.mobile.room.avroom.adapter.RoomRecommendAdapter;

import java.util.List;
import java.util.Map;

import util.CollectionUtils;

public class RoomRecommendSideFragment extends BaseStatusDialogFragment {

    private RoomRecommendAdapter recommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_recommend_side;
    }

    @Override
    protected void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        rootView.findViewById(R.id.place_holder).setOnClickListener(this::onPlaceHolderClick);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_base_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new RoomRecommendAdapter(getContext());
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        if (recyclerView.getItemAnimator() != null) {
            // Change animations run in zero time, so rebinding an item updates it in place without
            // a fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(recommendAdapter);
        loadRecommendRooms();
    }

    @Override
    protected void afterViewCreated() {

    }

    private void onPlaceHolderClick(View view) {
        dismiss();
    }

    /**
     * Only closes the panel; the clicked item and its position are not read here.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
    }

    /**
     * Sends the common params plus the current ticket and uid. A failure and an empty list both
     * end in the same no-data page.
     */
    private void loadRecommendRooms() {
        showLoading(getView());
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // The ticket and uid are read from the auth core when the request is built, not cached.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomRecommendList(), params, new HttpRequestCallBack<List<HomeRoomInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The loading state is hidden before the no-data page replaces it.
                hideStatus();
                showNoData();
            }

            @Override
            public void onSuccess(String msg, List<HomeRoomInfo> response) {
                // The adapter is null after dismiss, so a late success leaves the status views
                // alone.
                if (recommendAdapter == null) {
                    return;
                }
                hideStatus();
                // A null list and an empty list both end in the no-data page.
                if (CollectionUtils.isNotEmpty(response)) {
                    recommendAdapter.setNewData(response);
                } else {
                    showNoData();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        if (recommendAdapter != null) {
            // The listener is cleared before the adapter reference is dropped, so it no longer
            // points back at this fragment.
            recommendAdapter.setOnItemClickListener(null);
            recommendAdapter = null;
        }
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int setGravity() {
        // Places the content at the right edge, centered vertically, matching the side-panel
        // layout.
        return Gravity.END | Gravity.CENTER_VERTICAL;
    }

    /**
     * 动画
     */
    @Override
    protected int setWindowAnimations() {
        return R.style.WindowTranslateAnimationStyle;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        // A touch outside the content cancels the panel.
        return true;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Both dimensions match the parent, so the placeholder area can cover the rest of the
        // screen and receive taps.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
    }
}
