/*
 * Shows a paged list of dating records for the user whose id arrives in the "uid" intent extra,
 * and opens the profile of a tapped entry. readArguments fills uid, and requestData and
 * requestMoreData then send uid with getPage() to UserMsgPresenter. readArguments must therefore
 * run before either request, or uid is still 0. Results come back through the MessageView
 * callbacks. Only onDataList puts rows into the adapter; every other callback is passed to
 * ListViewDefaults, LoadingHelper, UploadStatusHelper or RoomDialogHelper with this activity as
 * the view.
 */
package com.minevo.mobile.ui.message.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.ui.acrossmatching.across.adapter.BlindDateRecordAdapter;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;

import loading.LoadingHelper;
import upload.UploadStatusHelper;
import messageview.ListViewDefaults;
import messageview.MessageView;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class BlindDateRecordActivity extends BaseMvpListActivity<BlindDateRecordAdapter, MessageView, UserMsgPresenter>
        implements MessageView {
    /**
     * Id of the user whose records are listed. It stays 0 when the extra is missing, and that 0 is
     * then sent to the presenter as is.
     */
    private long uid;

    @Override
    protected void readArguments(Intent intent) {
        uid = intent.getLongExtra("uid", 0);
    }

    @Override
    protected void requestData() {
        // Same call as requestMoreData. The page fetched depends only on what getPage() returns,
        // so the base class's page state decides whether this is a first or a later page.
        getMvpPresenter().loadGuestDatingRecords(uid, getPage());
    }

    @Override
    public void requestMoreData() {
        getMvpPresenter().loadGuestDatingRecords(uid, getPage());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.guest_blind_date_record);
    }

    @Override
    protected BlindDateRecordAdapter createAdapter() {
        return new BlindDateRecordAdapter();
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDataList(List<AcrossItemInfo> data) {
        // Appends each delivered batch instead of replacing the list, so pages build up in the
        // adapter in the order they arrive.
        appendItems(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Skips taps while isListReady() is false, so getData().get(position) is read only when
        // the base class reports the list ready.
        if (isListReady()) {
            // Uses the field this.adapter because the parameter named adapter hides it. The cast
            // matches the type that createAdapter returns.
            AcrossItemInfo item = ((BlindDateRecordAdapter) this.adapter).getData().get(position);
            UserInfoActivity.Companion.start(this, item.getUid());
        }
    }

    @Override
    public void onVisitorRecords(UserVisitorVisitorRecordResult data) {
        ListViewDefaults.onVisitorRecords(this, data);
    }

    @Override
    public void onDataLoaded(List data) {
        ListViewDefaults.onDataLoaded(this, data);
    }

    @Override
    public void onDataAppended(List data) {
        ListViewDefaults.onDataAppended(this, data);
    }

    @Override
    public void onDataRefreshed(List data) {
        ListViewDefaults.onDataRefreshed(this, data);
    }

    @Override
    public void onDataEmpty(List data) {
        ListViewDefaults.onDataEmpty(this, data);
    }

    @Override
    public void onDataError(List data) {
        ListViewDefaults.onDataError(this, data);
    }

    @Override
    public void onActionResult(boolean success, int type) {
        ListViewDefaults.onActionResult(this, success, type);
    }

    @Override
    public void setupUploadImageStatus(boolean show, String text) {
        UploadStatusHelper.setupUploadImageStatus(this, show, text);
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType);
    }
}
