/*
 * Lists room background images in a two-column grid and applies one when it is tapped. loadData
 * asks the presenter for the list, and the presenter answers through showBgList, which hands the
 * data to the base list activity. Pull-to-refresh and a successful result for request code 101
 * both rerun loadData. Tapping an item that is still under audit does nothing. Any other item
 * opens a progress dialog and asks the presenter to use that background. The upload button opens
 * RoomBgUploadActivity.
 */
package com.minevo.mobile.ui.room.bg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RoomBgInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.room.avroom.adapter.RoomBgListAdapter;

import java.util.Collections;
import java.util.List;

import loading.LoadingHelper;
import roombg.RoomBgListPresenter;
import roombg.RoomBgListView;

@CreatePresenter(RoomBgListPresenter.class)
public class RoomBgListActivity extends BaseMvpListActivity<RoomBgListAdapter, RoomBgListView, RoomBgListPresenter> implements RoomBgListView {
    TextView         uploadTextView;
    private boolean autoRefresh = true;
    private ObservableList<String> observedList = new ObservableArrayList<>();

    private void onUploadClick(View view) {
        RoomBgUploadActivity.start(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomBgListActivity.class));
    }

    @Override
    protected void onViewsFound() {
        super.onViewsFound();
        uploadTextView = findViewById(R.id.tv_upload);
        uploadTextView.setOnClickListener(v -> onUploadClick(v));
    }

    @Override
    public void showBgList(List<RoomBgInfo> roomBgInfos) {
        // Replaces the adapter's data, which onItemClick later indexes by position.
        setListData(roomBgInfos);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected void onInitFinished() {
        // Worked example: 15dp at density 2 is 30px, which gives bottom 10 and left and right 15
        // each, so neighbouring columns sit 30px apart. The divisions are integer, so an odd pixel
        // count loses its remainder.
        int spacing = DisplayUtils.dip2px(this, 15.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = spacing / 3;
                outRect.right = spacing / 2;
                outRect.left = spacing / 2;
            }
        });
    }

    @Override
    protected void onListenersPrepared() {
        // The activity itself is the listener, so every tap reaches onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        getMvpPresenter().loadRoomBgList();
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the full load path, so it behaves exactly like the initial load.
        loadData();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.s_room_theme);
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected RoomBgListAdapter createAdapter() {
        // The adapter starts empty until showBgList delivers the presenter's list.
        return new RoomBgListAdapter(Collections.emptyList());
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_bg_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: returned from the upload screen, reload the list
        if (requestCode == 101 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomBgInfo roomBgInfo = this.adapter.getData().get(position);
        // Items still under audit cannot be applied, so the tap is ignored without any message.
        if (roomBgInfo.isAuditing()) {
            return;
        }
        // The progress dialog opens before the request is sent.
        getDialogManager().showProgressDialog("", false, false, null);
        getMvpPresenter().useRoomBg(roomBgInfo);
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomId, int roomType) {
        RoomDialogHelper.show(this, roomId, roomType);
    }
}
