/*
 * Shows a paged list of users fetched by loadAcrossItems for a session type taken from the
 * session_type extra, and opens the profile of a tapped entry. start packs sessionType into the
 * intent, and readArguments reads it back before requestData and requestMoreData send it with
 * getPage() to the presenter. Rows reach the adapter through onDataRefreshed, which appends them.
 * The other MessageView callbacks go to shared helpers with this activity as the view.
 */
package com.minevo.mobile.ui.message.activity;

import android.content.Context;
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
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;
import com.minevo.mobile.ui.thumblist.ThumbListAdapter;

import loading.LoadingHelper;
import upload.UploadStatusHelper;
import messageview.ListViewDefaults;
import messageview.MessageView;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class ThumbListActivity extends BaseMvpListActivity<ThumbListAdapter, MessageView, UserMsgPresenter> implements MessageView {
    /**
     * Passed unchanged to the presenter. Only getTitleText tests it, treating 1 one way and every
     * other value, including the default 0, the other way.
     */
    private int sessionType;

    public static void start(Context context, int sessionType) {
        Intent intent = new Intent(context, ThumbListActivity.class);
        intent.putExtra("session_type", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Intent intent) {
        sessionType = intent.getIntExtra("session_type", 0);
    }

    @Override
    protected void requestData() {
        // Unlike RecentContactListActivity, the session type itself goes to the presenter rather
        // than being turned into a URI here.
        getMvpPresenter().loadAcrossItems(sessionType, getPage());
    }

    @Override
    public void requestMoreData() {
        getMvpPresenter().loadAcrossItems(sessionType, getPage());
    }

    @Override
    protected String getTitleText() {
        // Example: sessionType 1 gives my_likes_people, while 0, the value when the extra is
        // absent, gives likes_me_people.
        return getString(sessionType == 1 ? R.string.my_likes_people : R.string.likes_me_people);
    }

    @Override
    protected ThumbListAdapter createAdapter() {
        return new ThumbListAdapter();
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDataRefreshed(List<AcrossItemInfo> data) {
        // Each delivered page is appended after the rows already shown.
        appendItems(data);
    }

    @Override
    public void onDataList(List data) {
        ListViewDefaults.onDataList(this, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards the row lookup until isListReady() is true. this.adapter is the field, because
        // the parameter named adapter hides it.
        if (isListReady()) {
            AcrossItemInfo item = ((ThumbListAdapter) this.adapter).getData().get(position);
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
