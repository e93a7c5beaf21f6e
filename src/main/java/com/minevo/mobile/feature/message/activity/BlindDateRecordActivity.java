/*
 * Shows a paged list of blind-date records for the user whose uid arrives in the launching intent,
 * and opens a profile when a row is tapped. handleIntent stores the uid first, and then loadData
 * and requestData both ask the presenter for the current page of that uid's records. Lists
 * arriving through showAcrossRecords go to the inherited setListData.
 */
package com.minevo.mobile.feature.message.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.acrossmatching.across.adapter.BlindDateRecordAdapter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;

import java.util.List;

import app.ui.view.FriendView;

@CreatePresenter(UserMsgPresenter.class)
public class BlindDateRecordActivity extends BaseMvpListActivity<BlindDateRecordAdapter, FriendView, UserMsgPresenter>
        implements FriendView {

    /**
     * Every page request uses this value; it is 0 when the intent carries no "uid" extra, and 0 is
     * still sent to the presenter.
     */
    private long uid;

    @Override
    protected void onListenersPrepared() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.uid = intent.getLongExtra("uid", 0);
    }

    @Override
    protected void loadData() {
        getMvpPresenter().loadGuestDatingRecord(uid, getCurrentPage());
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadGuestDatingRecord(uid, getCurrentPage());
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The guard skips the lookup while the adapter holds no data, so a tap cannot index into
        // an empty list.
        if (hasAdapterData()) {
            AcrossItemInfo acrossItemInfo = this.adapter.getData().get(position);
            // Opens the profile of the uid stored in the tapped record, not the uid this screen
            // was started with.
            UserInfoActivity.Companion.start(this, acrossItemInfo.getUid());
        }
    }

    @Override
    public void showAcrossRecords(List<AcrossItemInfo> acrossItemInfos) {
        setListData(acrossItemInfos);
    }
}
