/*
 * Lists the current room's managers under a count header and lets a tap on a row's child view
 * revoke one after a confirm dialog. loadData and requestData both ask the presenter for managers,
 * passing 500. showManagers fills the list and the header and remembers the total it was given.
 * When the presenter reports a revoked account through onManagerMarked, the matching rows are
 * removed from the adapter's list in place. The header is then redrawn from the remaining size and
 * the remembered total.
 */
package com.minevo.mobile.room.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.BaseUrl;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.contract.presenter.RoomManagerPresenter;
import com.minevo.mobile.feature.web.CommonWebViewDialog;
import com.minevo.mobile.room.avroom.adapter.RoomNormalListAdapter;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import util.CollectionUtils;

import roomcontract.RoomManagerListView;

import dialog.LoadingDialog;

/**
 * <p> 房间管理员列表 </p>
 *
 */
@CreatePresenter(RoomManagerPresenter.class)
public class RoomManagerListActivity extends BaseMvpListActivity<RoomNormalListAdapter, RoomManagerListView, RoomManagerPresenter>
        implements RoomManagerListView {
    private TextView countText;
    /**
     * Second number of the header, taken from the last showManagers call; onManagerMarked reuses
     * it because it gets no total of its own.
     */
    private int managerCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manager_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomManagerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.s_admin_list);
    }

    @Override
    protected RoomNormalListAdapter createAdapter() {
        return new RoomNormalListAdapter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        countText = findViewById(R.id.tv_mannager_num);
        // The rule icon opens a web dialog on the admin help page.
        findViewById(R.id.iv_manager_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(CommonWebViewDialog.newInstance(BaseUrl.ADMIN_HELP));
            }
        });
    }

    @Override
    protected void loadData() {
        getMvpPresenter().fetchManagers(500);
    }

    @Override
    protected void onListenersPrepared() {
        // Child clicks, not whole-row clicks, start the revoke flow in onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void showNoDataMessage(CharSequence rstr) {
        // The text passed in is ignored; this method shows the no-admin image and string whatever
        // it receives.
        showNoData(getStatusContainer(), R.drawable.ic_user_null_data, getString(R.string.s_1420_no_admin_set_yet), 0);
    }

    @Override
    public void requestData() {
        super.requestData();
        getMvpPresenter().fetchManagers(500);
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    @Override
    public void showManagers(int number, List<IMChatRoomMember> managers) {
        managerCount = number;
        // Header reads label(listed/number), e.g. 3 managers with number 5 gives (3/5).
        countText.setText(getString(R.string.s_1420_admin_set) + "(" + managers.size() + "/" + number + ")");
        setListData(managers);
    }

    @Override
    public void onManagerMarked(String account) {
        if (account == null || adapter == null) {
            return;
        }
        List<IMChatRoomMember> data = adapter.getData();
        // Removes every row with the account from the adapter's backing list; the iterator's
        // remove keeps the walk valid.
        if (!CollectionUtils.isEmpty(data)) {
            removeStatusFragment();
            ListIterator<IMChatRoomMember> iterator = data.listIterator();
            while (iterator.hasNext()) {
                IMChatRoomMember next = iterator.next();
                if (Objects.equals(next.getAccount(), account)) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
            int size = data.size();
            // An empty list after removal switches to the no-admin view; the text argument has no
            // effect in showNoDataMessage.
            if (size == 0)
                showNoDataMessage("暂没有设置管理员");
        } else {
            showNoDataMessage("暂没有设置管理员");
        }
        // Recounts from the list, so revoking one of 3 with a total of 5 shows (2/5).
        countText.setText(getString(R.string.s_1420_admin_set) + "(" + data.size() + "/" + managerCount + ")");
        toast(R.string.s_operate_successfully);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (hasAdapterData()) {
            IMChatRoomMember memberInfo = this.adapter.getData().get(position);
            LoadingDialog dialog = getLoadingDialog();
            // The confirm message is HTML built from the member's nick, so markup in the string
            // resource renders; the title is left empty.
            dialog.showConfirmDialog("", HtmlCompat.fromHtml(getString(R.string.s_1420_data, memberInfo.getNick()), 0),
                    true, () -> removeManager(memberInfo));
        }
    }

    private void removeManager(IMChatRoomMember memberInfo) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // No request goes out without a current room; false asks to revoke the manager status.
        if (currentRoomInfo != null) {
            getMvpPresenter().markManager(currentRoomInfo.getRoomId(), memberInfo.getAccount(), false);
        }
    }
}
