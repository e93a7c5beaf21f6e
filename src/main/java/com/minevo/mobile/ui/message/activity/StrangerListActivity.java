/*
 * Hosts a RecentContactFragment, created with the argument 2, inside the fl_container view under a
 * toolbar with a back action. onCreate adds the fragment and keeps a reference to it, and
 * onDestroy uses that reference to remove it again. The activity makes no presenter request
 * itself; its MessageView callbacks only forward to shared helpers with this activity as the view.
 */
package com.minevo.mobile.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.ui.message.fragment.RecentContactFragment;

import loading.LoadingHelper;
import upload.UploadStatusHelper;
import messageview.ListViewDefaults;
import messageview.MessageView;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class StrangerListActivity extends BaseMvpActivity<MessageView, UserMsgPresenter> implements MessageView {
    /**
     * Set in onCreate and read in onDestroy, so the removal targets the same instance that was
     * added.
     */
    private RecentContactFragment contactFragment;

    /**
     * Needs no extras, because the fragment argument is fixed in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StrangerListActivity.class));
    }

    @Override
    public void onVisitorRecords(UserVisitorVisitorRecordResult data) {
        ListViewDefaults.onVisitorRecords(this, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_list);
        // The view with the toolbar id is cast to AppToolBar, so the layout must declare it as
        // that type or the cast fails at runtime.
        back((AppToolBar) findViewById(R.id.toolbar));
        contactFragment = RecentContactFragment.newInstance(2);
        // setContentView must run first so that fl_container exists when the fragment is placed in
        // it.
        getSupportFragmentManager().q().s(R.id.fl_container, contactFragment).j();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips removal if onCreate never reached the assignment of
        // contactFragment.
        if (contactFragment != null) {
            getSupportFragmentManager().q().r(contactFragment).commitAllowingStateLoss();
        }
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
    public void onDataList(List data) {
        ListViewDefaults.onDataList(this, data);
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

    @Override
    public void onActionResult(boolean success, int type) {
        ListViewDefaults.onActionResult(this, success, type);
    }
}
