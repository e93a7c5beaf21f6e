/*
 * Lists the guardians of one user page by page, with a toolbar rule button and row taps that open
 * a guardian's profile. launch puts the uid into the GUARDIAN_UID extra, and handleIntent reads it
 * back into guardianUid. loadData and requestData then send it with the current page to the
 * presenter, which delivers the results to refreshGuardList. Child clicks on rows reach
 * onItemChildClick once onListenersPrepared registers this activity with the adapter.
 */
package com.minevo.mobile.feature.me.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.Guardian;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.feature.me.MinePresenter;
import com.minevo.mobile.feature.me.user.adapter.UserGuardAdapter;
import com.minevo.mobile.feature.widget.dialog.MessageTipsDialog;

import java.util.List;

import util.CollectionUtils;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class UserGuardActivity extends BaseMvpListActivity<UserGuardAdapter, UserInfoView,
        MinePresenter> implements UserInfoView {

    /**
     * Whose guardians are listed; it is 0 when the extra is absent and is sent with every page
     * request.
     */
    private long guardianUid;

    private void showRuleDialog() {
        showDialog(MessageTipsDialog.createWithContent(getString(R.string.s_gifts_of_up_to_999_gold_coins_within_15_days)));
    }

    public static void launch(Context context, long uid) {
        Intent intent = new Intent(context, UserGuardActivity.class);
        intent.putExtra("GUARDIAN_UID", uid);
        // If an instance already exists in the task, the activities above it are finished rather
        // than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onListenersPrepared() {
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        guardianUid = intent.getLongExtra("GUARDIAN_UID", 0);
    }

    @Override
    protected void loadData() {
        getMvpPresenter().loadGuardians(getCurrentPage(), guardianUid);
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadGuardians(getCurrentPage(), guardianUid);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.guardian_list_title);
    }

    @Override
    protected void setupToolbar(AppToolBar toolBar) {
        toolBar.setRightImageBtnVisibility(View.VISIBLE);
        toolBar.setRightBtnImage(R.mipmap.ic_withdraw_status_bar_rule);
        // The right image button shows the rule text in a tips dialog.
        toolBar.setOnRightImgBtnClickListener(UserGuardActivity.this::showRuleDialog);
    }

    @Override
    protected UserGuardAdapter createAdapter() {
        return new UserGuardAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The tapped row is read only when the adapter's data is non-empty; that guardian's uid
        // then opens the user's profile.
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.getData())) {
            Guardian guardian = adapter.getData().get(position);
            UserInfoActivity.Companion.start(this, guardian.getUid());
        }
    }

    @Override
    public void refreshGuardList(List<Guardian> guardians) {
        setListData(guardians);
    }
}
