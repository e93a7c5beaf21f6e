/*
 * Shows coin records as a paged list. loadData and onReload both ask MinePresenter to load page
 * getPage() of coin records. The presenter answers through the UserInfoView callback
 * refreshCoinRecord, which hands the MissionInfo list to onListLoaded so that CoinRecordAdapter
 * displays it.
 */
package com.minevo.mobile.ui.me.user.activity;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.ui.me.MinePresenter;
import com.minevo.mobile.ui.me.user.adapter.CoinRecordAdapter;

import java.util.List;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class CoinRecordActivity extends BaseMvpListActivity<CoinRecordAdapter, UserInfoView, MinePresenter> implements UserInfoView {

    @Override
    protected void loadData() {
        getMvpPresenter().loadCoinRecord(getPage());
    }

    @Override
    public void onReload() {
        getMvpPresenter().loadCoinRecord(getPage());
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.coin_record_list);
    }

    @Override
    protected CoinRecordAdapter createAdapter() {
        return new CoinRecordAdapter();
    }

    @Override
    public void refreshCoinRecord(List<MissionInfo> infoList) {
        onListLoaded(infoList);
    }
}
