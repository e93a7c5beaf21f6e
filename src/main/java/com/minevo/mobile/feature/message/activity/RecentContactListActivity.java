/*
 * Shows a paged list of users loaded from one of two endpoints, chosen by the "session_type"
 * intent extra: 1 selects UriProvider.getRecentVisitors(), and any other value selects
 * UriProvider.getMatchmakingData(). The title applies the same test, so the heading matches the
 * data shown. start() is the entry point that writes the extra. Results arriving through
 * showAcrossItemsForFriends are passed to setListData, and tapping a row opens that user's
 * profile.
 */
package com.minevo.mobile.feature.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import app.ui.view.FriendView;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.thumblist.ThumbListAdapter;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class RecentContactListActivity extends BaseMvpListActivity<ThumbListAdapter, FriendView, UserMsgPresenter>
        implements FriendView {

    /**
     * Only the value 1 is checked; a missing extra defaults to 0 and so takes the second branch,
     * as any other number does.
     */
    private int sessionType; // 1: 爱豆最近来访 0：星娘数据

    @Override
    protected void onListenersPrepared() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.sessionType = intent.getIntExtra("session_type", 0);
    }

    @Override
    protected void loadData() {
        // loadData and requestData send the same request, so a change to the endpoint choice must
        // be made in both; for example sessionType 1 on page n fetches page n of recent visitors.
        getMvpPresenter().loadRecentVisitorsAcross(getCurrentPage(),
                sessionType == 1 ? UriProvider.getRecentVisitors() : UriProvider.getMatchmakingData());
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadRecentVisitorsAcross(getCurrentPage(),
                sessionType == 1 ? UriProvider.getRecentVisitors() : UriProvider.getMatchmakingData());
    }

    @Override
    protected String getTitleText() {
        // Uses the same ==1 test as the requests, so the title and the data source cannot
        // disagree.
        return getString(sessionType == 1 ? R.string.recent_visitors : R.string.matchmaker_record);
    }

    @Override
    protected ThumbListAdapter createAdapter() {
        return new ThumbListAdapter();
    }

    /**
     * 最近来访、星娘数据
     *
     * @param acrossItemInfos
     */
    @Override
    public void showAcrossItemsForFriends(List<AcrossItemInfo> acrossItemInfos) {
        setListData(acrossItemInfos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The guard keeps a tap on an empty adapter from indexing into its list.
        if (hasAdapterData()) {
            AcrossItemInfo acrossItemInfo = this.adapter.getData().get(position);
            UserInfoActivity.Companion.start(this, acrossItemInfo.getUid());
        }
    }

    /**
     * The extra is written under "session_type", the key handleIntent reads; renaming one without
     * the other silently falls back to 0.
     */
    public static void start(Context context, int sessionType) {
        Intent intent = new Intent(context, RecentContactListActivity.class);
        intent.putExtra("session_type", sessionType);
        context.startActivity(intent);
    }
}
