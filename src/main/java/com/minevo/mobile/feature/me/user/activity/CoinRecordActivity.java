/*
 * Shows a coin record as a paged list. The base list activity asks for a page through loadData or
 * requestData, and both pass the current page number to the presenter's loadCoinRecord. The
 * presenter answers by calling refreshCoinRecord, which hands the records to setListData.
 */
package com.minevo.mobile.feature.me.user.activity;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.feature.me.MinePresenter;
import com.minevo.mobile.feature.me.user.adapter.CoinRecordAdapter;

import java.util.List;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class CoinRecordActivity extends
        BaseMvpListActivity<CoinRecordAdapter, UserInfoView, MinePresenter> implements UserInfoView {

    @Override
    protected void loadData() {
        getMvpPresenter().loadCoinRecord(getCurrentPage());
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadCoinRecord(getCurrentPage());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_record_list);
    }

    @Override
    protected CoinRecordAdapter createAdapter() {
        return new CoinRecordAdapter();
    }

    /**
     * Presenter callback for one loaded page of records; the list is passed on unchanged.
     */
    @Override
    public void refreshCoinRecord(List<MissionInfo> records) {
        setListData(records);
    }
}
