/*
 * Lists the users invited with a given code, page by page, together with new and total invitation
 * counts. It also offers the same invite-link sharing as the invitation screen. pageIndex is the
 * state shared between requests and results: showInvitationResult and showInvitationError treat
 * page 1 as a full reload and any higher page as an append. Pull-to-refresh resets the page to 1,
 * and the adapter's load-more callback advances it. The code passed in the "key" extra is used
 * only to build the share link.
 */
package com.minevo.mobile.feature.invitationdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.CollectionUtils;
import app.ui.view.InvitationView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.InvitationInfo;
import com.pelridor.xchat_core.bean.InvitationResult;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.share.IShareCore;
import com.pelridor.xchat_core.components.share.IShareCoreClient;
import com.pelridor.xchat_core.components.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.InvitationPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.share.ShareActionListener;
import com.minevo.mobile.feature.share.ShareDialog2;
import com.minevo.mobile.utils.RtlUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(InvitationPresenter.class)
public class InvitationActivity extends BaseMvpActivity<InvitationView, InvitationPresenter> implements InvitationView, View.OnClickListener, InvitationAdapter.OnUserClickListener, ShareActionListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private InvitationAdapter adapter;
    private TextView inviteNumView;
    private TextView inviteNumTotalView;

    /**
     * Handed to the adapter's constructor as its initial data. On a first page it is cleared and
     * refilled with the new records.
     */
    private List<InvitationInfo> invitationList = new ArrayList<>();
    private String inviteCode;
    /**
     * Starts at 1 and is moved only by loadNextPage, reloadFirstPage and the error rollback.
     */
    private int pageIndex = 1;

    public static void start(Activity context, String code) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("key", code);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invitation_button) {
            ShareDialog2 shareDialog = new ShareDialog2(this);
            shareDialog.setShareListener(this);
            shareDialog.show();
        }
    }

    private void initView() {
        findViewById(R.id.invitation_button).setOnClickListener(this);
        inviteNumView = findViewById(R.id.invite_num);
        inviteNumTotalView = findViewById(R.id.invite_num_total);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new InvitationAdapter(invitationList);
        adapter.setOnUserClickListener(this);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> reloadFirstPage());
    }

    private void loadNextPage() {
        // Pull-to-refresh is switched off during a load-more, so a refresh cannot reset pageIndex
        // while the next page is in flight. It is switched back on in both result handlers.
        swipeRefresh.setEnabled(false);
        pageIndex++;
        getMvpPresenter().loadInvitations(pageIndex);
    }

    /**
     * The refresh spinner here comes from the user's pull, so refreshInvitations' setRefreshing
     * call is not repeated.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        getMvpPresenter().loadInvitations(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code is read before setContentView. It may be null, and then sharing does nothing.
        inviteCode = getIntent().getStringExtra("key");
        setContentView(R.layout.activity_invitation);
        AppToolBar appToolBar = findViewById(R.id.app_tool_bar);
        appToolBar.setOnLeftImgBtnClickListener(new AppToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftImgBtnClick() {
                onBackPressed();
            }
        });
        initView();
        refreshInvitations();
    }

    public void refreshInvitations() {
        swipeRefresh.setRefreshing(true);
        getMvpPresenter().loadInvitations(pageIndex);
    }

    @Override
    public void showInvitationResult(InvitationResult result) {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        // An empty first page shows the no-data status. An empty later page marks load-more as
        // ended, so the footer stops asking for more.
        if (CollectionUtils.isEmpty(result.getRecordList())) {
            if (pageIndex == 1) {
                showNoDataMessage(getString(R.string.invitation_no_data));
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            removeStatusFragment();
            if (pageIndex == 1) {
                invitationList.clear();
                inviteNumView.setText(result.getInvitationNew() + "");
                inviteNumTotalView.setText(result.getInvitationTotal() + "");

                List<InvitationInfo> infos = result.getRecordList();
                invitationList.addAll(infos);
                adapter.setNewData(infos);
                // Fewer than 10 records on the first page is taken as the whole list. For example,
                // 7 records switch load-more off, while exactly 10 leave it on for one more
                // request.
                if (infos.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreComplete();
                adapter.addData(result.getRecordList());
            }
        }
    }

    @Override
    public void showInvitationError(String message) {
        // A failed first load swaps in the network-error status. A failed later page rolls
        // pageIndex back, so the next load-more asks for the same page again: failing on page 3
        // sets it to 2, and the retry requests 3.
        if (pageIndex == 1) {
            swipeRefresh.setRefreshing(false);
            showNetworkError();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
            swipeRefresh.setEnabled(true);
            toast(message);
        }
    }

    @Override
    public void onUserClicked(InvitationInfo user) {
        if (user != null) {
            UserInfoActivity.start(this, user.getUid());
        }
    }

    /**
     * As on the invitation screen, share results only produce toasts, and the platform name is not
     * used.
     */
    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String platform) {
        toast(getString(R.string.common_share_success));
    }

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5Cancel() {
        toast(getString(R.string.common_share_cancel));
    }

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5Fail() {
        toast(getString(R.string.common_share_failed));
    }

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareReport() {

    }

    @Override
    public void onPlatformSelected(Platform platform) {
        String share = UriProvider.getInvite();
        if (inviteCode != null) {
            String link;
            if (RtlUtils.isRtl()) {
                link = share + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + inviteCode;
            } else {
                link = share + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + inviteCode;
            }
            CoreManager.getCore(IShareCore.class).shareToOverseasH5(InvitationActivity.this, platform, getString(R.string.invitation_share_title), link);
        }
    }

    /**
     * This listener method and onDismiss have empty bodies, so these events have no effect here.
     */
    @Override
    public void onNamesChanged(List<String> names) {

    }

    @Override
    public void onDismiss() {

    }

}
