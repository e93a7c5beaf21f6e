/*
 * Shows a paged list of either recent visitors or matchmaker records, chosen by the session_type
 * extra, and opens the profile of a tapped entry. start packs sessionType into the intent and
 * readArguments reads it back. requestData, requestMoreData and getTitleText all branch on it.
 * Both requests call loadRecentVisitors with getPage() and a URI from UriProvider. Rows reach the
 * adapter through onDataRefreshed; the other MessageView callbacks go to shared helpers with this
 * activity as the view.
 */
package com.minevo.mobile.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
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
public class RecentContactListActivity extends BaseMvpListActivity<ThumbListAdapter, MessageView, UserMsgPresenter> implements MessageView {
    /**
     * 1 selects recent visitors. Any other value, including the default 0 when the extra is
     * absent, selects matchmaker records.
     */
    private int sessionType;

    /**
     * Writes under session_type, the same key that readArguments reads. Callers that build their
     * own intent must use that key too.
     */
    public static void start(Context context, int sessionType) {
        Intent intent = new Intent(context, RecentContactListActivity.class);
        intent.putExtra("session_type", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Intent intent) {
        sessionType = intent.getIntExtra("session_type", 0);
    }

    // Session type 1 lists recent visitors, any other value lists matchmaker records
    @Override
    protected void requestData() {
        getMvpPresenter().loadRecentVisitors(getPage(),
                sessionType == 1 ?
                UriProvider.getRecentVisitors() :
                UriProvider.getMatchmakingData());
    }

    @Override
    public void requestMoreData() {
        // Must pick the URI the same way as requestData. If the two diverged, later pages would
        // come from a different list than the first page.
        getMvpPresenter().loadRecentVisitors(getPage(),
                sessionType == 1 ?
                        UriProvider.getRecentVisitors() :
                        UriProvider.getMatchmakingData());
    }

    @Override
    protected String getTitleText() {
        // Example: sessionType 1 gives the recent_visitors title alongside getRecentVisitors().
        // sessionType 0 or 2 gives matchmaker_record alongside getMatchmakingData().
        return getString(sessionType == 1 ? R.string.recent_visitors : R.string.matchmaker_record);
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
        // Appends rather than replaces, so each delivered page is added below the rows already
        // shown.
        appendItems(data);
    }

    @Override
    public void onDataList(List data) {
        ListViewDefaults.onDataList(this, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are read only once isListReady() is true. The field this.adapter is used because
        // the parameter hides it.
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
