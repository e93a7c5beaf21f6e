/*
 * Shows a paged list of like records, passing the "session_type" extra and the current page
 * straight to the presenter's loadThumbList. The only local use of the value is the title, which
 * picks my_likes_people for 1 and likes_me_people for anything else. Results from
 * showAcrossItemsForFriends go to setListData, tapping a row opens that user's profile, and
 * start() writes the extra.
 */
package com.minevo.mobile.feature.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import app.ui.view.FriendView;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.thumblist.ThumbListAdapter;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class ThumbListActivity extends BaseMvpListActivity<ThumbListAdapter, FriendView, UserMsgPresenter>
        implements FriendView {

    /**
     * Forwarded unchanged to the presenter; a missing extra gives 0.
     */
    private int sessionType;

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
        // Unlike the title, the request receives the raw number, so a value such as 2 reaches the
        // presenter while the title still shows likes_me_people.
        getMvpPresenter().loadThumbList(sessionType, getCurrentPage());
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadThumbList(sessionType, getCurrentPage());
    }

    @Override
    protected String getTitleText() {
        return getString(sessionType == 1 ? R.string.my_likes_people : R.string.likes_me_people);
    }

    @Override
    protected ThumbListAdapter createAdapter() {
        return new ThumbListAdapter();
    }

    /**
     * 点赞我的和我赞过的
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
     * Writes the same "session_type" key that handleIntent reads; the two must stay in sync.
     */
    public static void start(Context context, int sessionType) {
        Intent intent = new Intent(context, ThumbListActivity.class);
        intent.putExtra("session_type", sessionType);
        context.startActivity(intent);
    }
}
