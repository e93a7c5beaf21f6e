/*
 * Lists the users invited by the current user, page by page, together with new and total
 * invitation counts, and lets the user share an invite link. pageNum is the shared state: refresh
 * and pull-to-refresh load page 1, and the adapter's load-more loads the next page.
 * showInvitationResult and showLoadError read pageNum to decide between replacing the list and
 * appending to it. Pull-to-refresh is disabled while a next page loads. The invitation code
 * arrives in the "key" intent extra and is used only to build the share URL.
 */
package com.minevo.mobile.ui.invitationdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.CollectionUtils;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.InvitationInfo;
import com.pelridor.xchat_core.invitation.InvitationResult;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;
import com.minevo.mobile.ui.share.ShareCallback;
import com.minevo.mobile.ui.share.SharePlatformDialog;
import com.minevo.mobile.utils.RtlUtils;

import loading.LoadingHelper;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import invitationview.InvitationView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(InvitationPresenter.class)
public class InvitationActivity extends BaseMvpActivity<InvitationView, InvitationPresenter> implements InvitationView,
		View.OnClickListener, InvitationAdapter.InvitationItemListener, ShareCallback {

	private TextView inviteNum;
	private TextView inviteNumTotal;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;
	private InvitationAdapter invitationAdapter;
	private String invitationCode;
	/**
	 * Holds the 1-based page of the latest request; it is incremented before a next-page load and
	 * rolled back by showLoadError if that load fails.
	 */
	private int pageNum = 1;
	/**
	 * Passed to the adapter at construction, then cleared and refilled on each non-empty
	 * first-page result.
	 */
	private List<InvitationInfo> invitations = new ArrayList<>();

	/**
	 * Refresh is disabled before pageNum moves, so a pull cannot reset the page while this load is
	 * running. showInvitationResult re-enables it, and so does showLoadError for pages after the
	 * first.
	 */
	private void loadNextPage() {
		swipeRefresh.setEnabled(false);
		pageNum++;
		getMvpPresenter().loadInvitations(pageNum);
	}

	/**
	 * Calls no setRefreshing, because SwipeRefreshLayout already shows its indicator when the user
	 * pulls.
	 */
	private void reloadFirstPage() {
		pageNum = 1;
		getMvpPresenter().loadInvitations(pageNum);
	}

	private void initView() {
		findViewById(R.id.invitation_button).setOnClickListener(this);
		inviteNum = findViewById(R.id.invite_num);
		inviteNumTotal = findViewById(R.id.invite_num_total);
		recyclerView = findViewById(R.id.recyclerView);
		swipeRefresh = findViewById(R.id.swipe_refresh);

		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		invitationAdapter = new InvitationAdapter(invitations);
		invitationAdapter.setItemListener(this);
		invitationAdapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
		recyclerView.setAdapter(invitationAdapter);

		swipeRefresh.setOnRefreshListener(this::reloadFirstPage);
	}

	/**
	 * The code travels under the extra "key", which onCreate reads back.
	 */
	public static void start(Activity context, String invitationCode) {
		Intent intent = new Intent(context, InvitationActivity.class);
		intent.putExtra("key", invitationCode);
		context.startActivity(intent);
	}

	/**
	 * A failed page 1 stops the refresh indicator and shows the network error state. For a later
	 * page the increment is undone so the next load-more asks again: if page 3 fails, pageNum
	 * returns to 2 and the next load-more requests page 3 again.
	 */
	@Override
	public void showLoadError(String error) {
		if (pageNum == 1) {
			swipeRefresh.setRefreshing(false);
			showNetworkErr();
		} else {
			pageNum--;
			invitationAdapter.loadMoreFail();
			swipeRefresh.setEnabled(true);
			toast(error);
		}
	}

	/**
	 * Shows the refresh indicator and loads the current pageNum, which is still 1 when onCreate
	 * calls this.
	 */
	public void refresh() {
		swipeRefresh.setRefreshing(true);
		getMvpPresenter().loadInvitations(pageNum);
	}

	@Override
	public void showCodes(List<String> codes) {

	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onInfoClick(InvitationInfo invitationInfo) {
		if (invitationInfo != null) {
			UserInfoActivity.start(this, invitationInfo.getUid());
		}
	}

	/**
	 * Builds the same "?lang=...&uid=...&code=..." link as the recharge-share screen. Nothing is
	 * shared when the activity was started without a code.
	 */
	@Override
	public void shareInvitation(Platform type) {
		String inviteUrl = UriProvider.getInvite();
		if (invitationCode != null) {
			inviteUrl = RtlUtils.isRtl() ?
					inviteUrl + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + invitationCode :
					inviteUrl + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + invitationCode;

			CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, type, getString(R.string.invitation_share_title), inviteUrl);
		}
	}

	/**
	 * An empty page 1 shows the no-data state, and an empty later page calls loadMoreEnd(true). A
	 * non-empty page 1 replaces the counts and the list, and if it holds fewer than 10 records
	 * (the pageSize the presenter asks for), load-more is turned off; 7 records means a single
	 * page. Later pages are appended.
	 */
	@Override
	public void showInvitationResult(InvitationResult invitationResult) {
		swipeRefresh.setRefreshing(false);
		swipeRefresh.setEnabled(true);
		if (CollectionUtils.isEmpty(invitationResult.getRecordList())) {
			if (pageNum == 1) {
				showNoData(getString(R.string.invitation_no_data));
			} else {
				invitationAdapter.loadMoreEnd(true);
			}
		} else {
			hideStatus();
			if (pageNum == 1) {
				invitations.clear();
				inviteNum.setText(String.valueOf(invitationResult.getInvitationNew()));
				inviteNumTotal.setText(String.valueOf(invitationResult.getInvitationTotal()));
				List<InvitationInfo> list = invitationResult.getRecordList();
				invitations.addAll(list);
				invitationAdapter.setNewData(list);
				if (list.size() < 10) {
					invitationAdapter.setEnableLoadMore(false);
				}
			} else {
				invitationAdapter.loadMoreComplete();
				invitationAdapter.addData(invitationResult.getRecordList());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.invitation_button:
				SharePlatformDialog shareDialog = new SharePlatformDialog(this);
				shareDialog.setShareListener(this);
				shareDialog.show();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the layout is set; it is null when the starter put no "key" extra.
		invitationCode = getIntent().getStringExtra("key");
		setContentView(R.layout.activity_invitation);
		AppToolBar appToolBar = findViewById(R.id.app_tool_bar);
		appToolBar.setOnLeftImgBtnClickListener(new AppToolBar.OnLeftImgBtnClickListener() {
			@Override
			public void onLeftImgBtnClick() {
				onBackPressed();
			}
		});
		initView();
		// Must follow initView, because refresh uses swipeRefresh.
		refresh();
	}

	@CoreClient(coreClientClass = IShareCoreClient.class)
	public void onShareH5(String uid) {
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
	public void showLoading(View targetView) {
		LoadingHelper.show(this, targetView);
	}

	@Override
	public void showSwitchRoomDialog(long targetUid, int targetPosition) {
		RoomDialogHelper.show(this, targetUid, targetPosition);
	}
}
