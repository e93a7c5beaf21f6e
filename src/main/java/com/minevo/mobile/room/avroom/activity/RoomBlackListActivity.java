/*
 * Shows the current room's blacklist in a list with refresh and load-more turned off, and lets a
 * long press remove one member. loadData asks the presenter for the list, which comes back through
 * showMembers. A confirmed long press sends markBlackList with false. The presenter then answers
 * through onBlackListMarked, which drops the matching rows from the adapter's own list, so nothing
 * is reloaded.
 */
package com.minevo.mobile.room.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.contract.presenter.RoomBlackListPresenter;
import com.minevo.mobile.room.avroom.adapter.RoomBlackAdapter;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import roomcontract.RoomBlackListView;

import util.CollectionUtils;

/**
 * <p> 房间黑名单 </p>
 *
 */
@CreatePresenter(RoomBlackListPresenter.class)
public class RoomBlackListActivity
        extends BaseMvpListActivity<RoomBlackAdapter, RoomBlackListView, RoomBlackListPresenter>
        implements RoomBlackListView, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Needs only a Context; no extras are passed, because the list is fetched from the presenter
     * once the page loads.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomBlackListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.s_blacklist);
    }

    @Override
    protected RoomBlackAdapter createAdapter() {
        return new RoomBlackAdapter();
    }

    @Override
    protected void onListenersPrepared() {
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void loadData() {
        getMvpPresenter().fetchBlackList();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Left empty; the list is loaded through loadData instead.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void showMembers(List<IMChatRoomMember> members) {
        // Hands the no-data text to the base class together with the members, for it to show when
        // there are none.
        setListDataWithMessage(members, getString(R.string.s_no_data_yet));
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press so it stops there; with no adapter data it
        // returns false and the press passes on.
        if (hasAdapterData()) {
            IMChatRoomMember member = this.adapter.getData().get(position);
            getLoadingDialog().showConfirmDialog(getString(R.string.s_do_you_want_remove_, member.getNick()), true,
                    () -> removeMember(member));
            return true;
        }
        return false;
    }

    /**
     * 移出黑名单
     */
    private void removeMember(IMChatRoomMember memberInfo) {
        // Nothing is sent when no room is current, so confirming then has no effect.
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            getMvpPresenter().markBlackList(memberInfo.getAccount(), false);
        }
    }

    @Override
    public void onBlackListMarked(String account, boolean markBlack) {
        if (account == null) {
            return;
        }
        // Edits the adapter's backing list in place; the iterator's remove keeps the walk valid
        // and also drops duplicate rows, e.g. rows [a, b, a] with account a leave [b].
        List<IMChatRoomMember> data = adapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            removeStatusFragment();
            ListIterator<IMChatRoomMember> iterator = data.listIterator();
            while (iterator.hasNext()) {
                IMChatRoomMember next = iterator.next();
                if (Objects.equals(next.getAccount(), account)) {
                    iterator.remove();
                }
            }
            // One full redraw after all removals; if the list ends up empty, the no-data view
            // takes its place.
            adapter.notifyDataSetChanged();
            int size = data.size();
            if (size == 0)
                showNoData();
        } else {
            showNoData();
        }
        // The success toast shows even when the list was already empty.
        toast(R.string.s_operate_successfully);
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }
}
