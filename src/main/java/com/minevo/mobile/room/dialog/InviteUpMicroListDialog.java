/*
 * Shows a bottom sheet listing room users the current user can invite to the mic, fetched from one
 * of four server lists chosen by mode, and passes the picked users to an OnInviteConfirmListener.
 * onCreate reads gender, countdown and indexUpper from the arguments. initViews then resolves the
 * room id, builds the list and starts the countdown, and setMode clears the selection and calls
 * loadList, whose reply fills the adapter and runs autoSelect. Single-row picks go through
 * toggleItem, which keeps selectedSet, each item's checked flag, the select-all box and the
 * confirm label in step. While the countdown runs, nothing in the active list can be picked or
 * confirmed, and the reply's diff caps how many can be picked there.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.storage.NetworkUtils;
import app.storage.ToastUtils2;
import util.CollectionUtils;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.databinding.DialogLianMaiDataBinding;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment;
import com.minevo.mobile.room.avroom.adapter.RoomLianMaiListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InviteUpMicroListDialog extends BaseStatusDialogFragment
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /* 模式常量 */
    private static final int MODE_FAMILY = 0;  // 家族在线
    private static final int MODE_QUEUE  = 1;  // 申请队列
    private static final int MODE_ACTIVE = 2;  // 活跃列表
    private static final int MODE_GUEST  = 3;  // 嘉宾列表

    /* —— UI —— */
    private DialogLianMaiDataBinding binding;
    private RoomLianMaiListAdapter adapter;

    /* —— 状态 —— */
    private int     mode = MODE_FAMILY;
    /**
     * Gender given by the caller; loadList asks the server for the other one, and onConfirm gets
     * this value back unchanged.
     */
    private int     gender;
    /**
     * True opens the apply queue instead of the active list; only newInstanceWithIndex sets it.
     */
    private boolean indexUpper;
    /**
     * Set from the reply's diff in loadList; in active mode it caps how many users can be checked.
     */
    private int     remainingInviteable; // 本轮可邀请数量
    /**
     * Written by onTick and reset to 0 in onFinish; any value above 0 locks picking and confirming
     * in the active list.
     */
    private int     countdownSeconds;    // 倒计时（秒）
    private CountDownTimer countDownTimer;

    /**
     * Users picked so far. Because this is a HashSet, the list handed to onConfirm comes out in no
     * set order.
     */
    private final Set<RoomConsumeInfo> selectedSet = new HashSet<>();
    private long roomId;
    private OnInviteConfirmListener callback;
    /**
     * Raw countdown length from the arguments, used as milliseconds because startCountDown hands
     * it straight to CountDownTimer; 0 or less starts no timer.
     */
    private long countDown;

    /**
     * 工厂方法：打开列表（默认“活跃列表”）
     */
    public static InviteUpMicroListDialog newInstance(int gender, long leftTime) {
        // Leaves indexUpper out of the arguments, so onCreate reads false and initList opens the
        // active list.
        InviteUpMicroListDialog d = new InviteUpMicroListDialog();
        Bundle b = new Bundle();
        b.putInt("gender", gender);
        b.putLong("countDown", leftTime);
        d.setArguments(b);
        return d;
    }

    /**
     * 工厂方法：打开列表（indexUpper 为 true 时打开“申请队列”）
     */
    public static InviteUpMicroListDialog newInstanceWithIndex(boolean indexUpper, int gender, long leftTime) {
        InviteUpMicroListDialog d = new InviteUpMicroListDialog();
        Bundle b = new Bundle();
        b.putInt("gender", gender);
        b.putBoolean("indexUpper", indexUpper);
        b.putLong("countDown", leftTime);
        d.setArguments(b);
        return d;
    }

    @Override
    protected int getLayoutId() { return R.layout.dialog_lian_mai_data; }

    @Override
    public void initViews(View mRootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(mRootView);

        // The room id stays 0 when no room is current. It must be set before initList, because
        // setMode sends the first request.
        RoomInfo r = AvRoomDataManager.get().getCurrentRoomInfo();
        if (r != null) roomId = r.getRoomId();

        initList();

        // The timer starts only after initList, so countdownSeconds is still 0 during that first
        // setMode and the confirm button starts enabled; the first onTick then locks it in active
        // mode.
        if (countDown > 0) startCountDown(countDown);
    }

    @Override
    protected void afterViewCreated() {
        binding.dtConfirm.setOnClickListener(this);
        binding.checkAll.setOnClickListener(this);
    }

    /** 依据 indexUpper 选择“申请队列”还是“活跃列表” */
    private void initList() {
        binding.rvPayIncomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomLianMaiListAdapter(getContext());
        adapter.setOnItemChildClickListener(this);
        // Zero change duration stops the per-row refresh from adapter.setData in toggleItem from
        // playing a change animation.
        if (binding.rvPayIncomeList.getItemAnimator() != null) {
            binding.rvPayIncomeList.getItemAnimator().setChangeDuration(0);
        }
        adapter.setOnItemClickListener(this);
        binding.rvPayIncomeList.setAdapter(adapter);

        // mode starts at MODE_FAMILY, which neither value equals, so this call always gets past
        // setMode's same-mode check.
        setMode(indexUpper ? MODE_QUEUE : MODE_ACTIVE);
    }

    /**
     * Asking for the current mode again does nothing. Any other mode drops the old selection and
     * rows before fetching, so picks never carry over between lists.
     */
    private void setMode(int m) {
        if (m == mode) return;
        mode = m;

        if (mode == MODE_ACTIVE && countdownSeconds > 0) {
            binding.dtConfirm.setClickable(false);
            binding.dtConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_invite_up_micro_cancel_btn));
            binding.dtConfirm.setText(getString(R.string.todo21, countdownSeconds + ""));
        } else {
            binding.dtConfirm.setClickable(true);
            binding.dtConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_invite_up_micro_confirm_btn));
            binding.dtConfirm.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
        }

        clearSelection();

        loadList(mode);

        // The tip with the remaining count only shows for the active list, the one mode whose
        // picks it caps.
        binding.chechTip.setVisibility(mode == MODE_ACTIVE ? View.VISIBLE : View.GONE);
    }

    /**
     * Empties the adapter as well as the set, so binding and adapter must still exist;
     * onDestroyView calls it before binding is set to null.
     */
    private void clearSelection() {
        selectedSet.clear();
        binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
        adapter.setNewData(null);
        binding.dtConfirm.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
        binding.checkAll.setChecked(false);
    }

    /** 拉取不同的数据源 */
    private void loadList(int mode) {
        showLoading();
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Sends the opposite gender code: a gender of 1 sends 2, while 2, 0 or any other value
        // sends 1.
        params.put("gender", String.valueOf(gender == 1 ? 2 : 1));
        params.put("roomid", String.valueOf(roomId));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        // The family online URL is the fallback, used for MODE_FAMILY and any unknown mode.
        String url = UriProvider.getFamilyOnline();
        if (mode == MODE_QUEUE)  url = UriProvider.applyWaitList();
        else if (mode == MODE_ACTIVE) url = UriProvider.activeList();
        else if (mode == MODE_GUEST)  url = UriProvider.getGuestList();

        OkHttpManager.getInstance().getRequest(url, params, new HttpRequestCallBack<RoomMicQueueInfo>() {
            @Override
            public void onSuccess(String message, RoomMicQueueInfo response) {
                if (binding == null) return; // dismissed before the reply came: the views are gone
                hideStatus();
                binding.chechTip.setText(getString(R.string.todo22, response.getDiff()+""));
                // The tip and the remaining count are updated before the stale check, so a reply
                // for an old mode still changes them.
                remainingInviteable = response.getDiff();
                if (mode != InviteUpMicroListDialog.this.mode) return; // 模式切换后的陈旧请求丢弃

                // An empty list shows the no-data state. The adapter was already emptied by
                // setMode.
                if (CollectionUtils.isNotEmpty(response.getRoomMicQueue())) {
                    adapter.setNewData(response.getRoomMicQueue());
                    autoSelect(mode);
                } else {
                    showNoData();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideStatus();
                // A failure while the network is up shows the no-data state; only a lost
                // connection shows the network error.
                if (NetworkUtils.isNetworkAvailable(Utils.getApp())) showNoData();
                else showNetworkErr();
            }
        });
    }

    /** mode == 1 时自动选中第一项；模式2在无倒计时时自动选中最多10个可邀请项 */
    private void autoSelect(int mode) {
        // In active mode it picks as many as both the list and the remaining count allow, up to
        // 10, and only when no countdown is running. For example, 6 users with 4 remaining picks
        // 4, and 6 users with 9 remaining picks 6. 15 users with 3 remaining picks none, because
        // neither branch matches.
        if (adapter == null || !CollectionUtils.isNotEmpty(adapter.getData())) return;
        if (mode == MODE_QUEUE) {
            toggleItem(adapter.getData().get(0), 0);
        } else if (mode == MODE_ACTIVE) {
            if (countdownSeconds == 0) {
                if (adapter.getData().size() >= 10 && remainingInviteable >= 10) {
                    selectFirst(10);
                } else if (adapter.getData().size() < 10) {
                    if (remainingInviteable <= adapter.getData().size()) {
                        selectFirst(remainingInviteable);
                    } else {
                        selectFirst(adapter.getData().size());
                    }
                }
            }
        }
    }

    /**
     * n must not exceed the list size, or get throws. Each item is toggled, so an item that is
     * already checked would be unchecked.
     */
    public void selectFirst(int n) {
        for (int i = 0; i < n; i++) {
            toggleItem(adapter.getData().get(i), i);
        }
    }

    public void setCallback(OnInviteConfirmListener callback) { this.callback = callback; }

    public void startCountDown(long leftSec) {
        // CountDownTimer takes milliseconds, so leftSec is the length in ms. For example, 30000
        // ticks about once a second, and a tick at 29400 ms left gives countdownSeconds 29.
        countDownTimer = new CountDownTimer(leftSec, 1000) {
            @Override public void onTick(long ms) {
                countdownSeconds = (int) (ms / 1000);
                    // Outside the active list the button stays usable, and each tick rebuilds its
                    // label from the current selection count.
                    if(mode == MODE_ACTIVE) {
                        binding.dtConfirm.setClickable(false);
                        binding.dtConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_invite_up_micro_cancel_btn));
                        binding.dtConfirm.setText(getString(R.string.todo21, countdownSeconds+""));
                    }else{
                        binding.dtConfirm.setClickable(true);
                        binding.dtConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_invite_up_micro_confirm_btn));
                        binding.dtConfirm.setText(selectedSet.size() > 0 ? getString(R.string.todo20, selectedSet.size()+"") : BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
                    }
            }
            @Override public void onFinish() {
                    // Setting countdownSeconds back to 0 is what lifts the active-mode locks in
                    // the click handlers and autoSelect. autoSelect is not run again here.
                    binding.dtConfirm.setClickable(true);
                    binding.dtConfirm.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_invite_up_micro_confirm_btn));
                    binding.dtConfirm.setText(selectedSet.size() > 0 ? getString(R.string.todo20, selectedSet.size()+"") : BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
                    countdownSeconds = 0;
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.check_all) {
            onCheckAllClick();
        } else if (id == R.id.dt_confirm) {
            confirmSelection();
        }
    }

    private void onCheckAllClick() {
        // Each early return puts the box back to unchecked with the select-all label, so it
        // matches the unchanged selection.
        if (mode == MODE_ACTIVE && countdownSeconds > 0) {
            ToastUtils2.showLongToastAnyContext(getString(R.string.s_inviting_to_enter_the_room, countdownSeconds+""));
            binding.checkAll.setChecked(false);
            binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
            return;
        }

        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            ToastUtils2.showLongToastRes(R.string.s_no_data_yet);
            binding.checkAll.setChecked(false);
            binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
            return;
        }

        // The box's checked state decides the action: checked selects every row, and unchecked
        // clears them all.
        if (binding.checkAll.isChecked()) {
            // In active mode, select all must fit the remaining count. For example, 8 users with 5
            // remaining is refused, while 5 users with 5 remaining goes through. Other modes have
            // no cap.
            if (remainingInviteable < adapter.getData().size() && mode == MODE_ACTIVE) {
                ToastUtils2.showLongToastAnyContext(getString(R.string.s_the_balance_inviteable_number_is_only_,remainingInviteable+""));
                binding.checkAll.setChecked(false);
                binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
                return;
            }

            // Only unchecked rows are added, so rows picked earlier are not added a second time.
            for (RoomConsumeInfo info : adapter.getData()) {
                if (!info.isChecked()) {
                    info.setChecked(!info.isChecked());
                    selectedSet.add(info);
                }
            }
            adapter.notifyDataSetChanged();
            binding.checkAll.setText(getString(R.string.s_unselect_all));
            binding.checkAll.setChecked(true);
            binding.dtConfirm.setText(getString(R.string.todo20, selectedSet.size()+""));
        } else {
            for (RoomConsumeInfo info : adapter.getData()) {
                if (info.isChecked()) info.setChecked(!info.isChecked());
            }
            adapter.notifyDataSetChanged();
            binding.checkAll.setChecked(false);
            binding.dtConfirm.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
            binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
            selectedSet.clear();
        }
    }

    private void confirmSelection() {
        // With nothing picked, a toast shows and the dialog stays open.
        if (selectedSet == null || selectedSet.size() <= 0) {
            ToastUtils2.showLongToastRes(R.string.s_no_user_selected);
            return;
        }
        if (callback != null) {
            // The listener gets its own list, which does not change when onDestroyView later
            // clears selectedSet.
            callback.onConfirm(new ArrayList<>(selectedSet), mode, gender);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // Missing arguments leave gender 0, no countdown and the active list.
            gender       = b.getInt("gender", 0);
            countDown    = b.getLong("countDown", 0);
            indexUpper   = b.getBoolean("indexUpper", false);
        }
    }

    public static abstract class OnInviteConfirmListener {
        /**
         * Receives the picked users in set order, the mode they were picked in, and the caller's
         * gender as given, not the flipped value sent to the server.
         */
        public abstract void onConfirm(List<RoomConsumeInfo> userList, int mode, int gender);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        if (this.adapter == null || !CollectionUtils.isNotEmpty(this.adapter.getData())) return;
        switch (view.getId()) {
            case R.id.avatar:
                // An avatar tap opens the user's profile over this dialog and leaves the selection
                // alone.
                RoomUserInfoDialog.newInstance(this.adapter.getData().get(pos).getUid())
                        .show(getChildFragmentManager(), RoomUserInfoDialog.Companion.getLogTag());
                break;
            case R.id.ck_user:
                RoomConsumeInfo info = this.adapter.getData().get(pos);
                // The checkbox has two locks in active mode: nothing can be picked while the
                // countdown runs, and a new pick is refused once the set holds remainingInviteable
                // users. Unchecking a user is still allowed. For example, with 3 remaining and 3
                // picked, tapping a fourth shows a toast.
                if (mode == MODE_ACTIVE && countdownSeconds > 0) {
                    ToastUtils2.showLongToastAnyContext(getString(R.string.s_inviting_to_enter_the_room, countdownSeconds+""));
                    break;
                }
                if (mode == MODE_ACTIVE && selectedSet.size()>=remainingInviteable && !info.isChecked()) {
                    ToastUtils2.showLongToastRes(R.string.s_the_selected_number_has_exceeded_the_remaining_number_of_inviters);
                    break;
                }
                toggleItem(info, pos);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (adapter == null || !CollectionUtils.isNotEmpty(adapter.getData())) return;
        RoomConsumeInfo info = adapter.getData().get(i);
        if (mode == MODE_ACTIVE && countdownSeconds > 0) {
            ToastUtils2.showLongToastAnyContext(getString(R.string.s_inviting_to_enter_the_room, countdownSeconds+""));
            return;
        }
        if (mode == MODE_ACTIVE && selectedSet.size()>=remainingInviteable && !info.isChecked()) {
            ToastUtils2.showLongToastRes(R.string.s_the_selected_number_has_exceeded_the_remaining_number_of_inviters);
            return;
        }
        toggleItem(info, i);
    }

    /**
     * Removing a user always unchecks select-all. Adding one checks it only when the set size
     * equals the list size, such as the fifth pick in a five-row list. adapter.setData refreshes
     * just that row.
     */
    private void toggleItem(RoomConsumeInfo info, int pos) {
        if (info.isChecked()) {
            selectedSet.remove(info);
            binding.checkAll.setChecked(false);
            binding.checkAll.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
            info.setChecked(false);
            adapter.setData(pos, info);
            binding.dtConfirm.setText(selectedSet.size() > 0 ?  getString(R.string.todo20, selectedSet.size()+"") : BasicConfig.INSTANCE.getAppContext().getString(R.string.s_confirm));
        } else {
            selectedSet.add(info);
            binding.checkAll.setChecked(selectedSet.size() == adapter.getData().size());
            binding.checkAll.setText(selectedSet.size() == adapter.getData().size() ? getString(R.string.s_unselect_all) : BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_select_all1));
            info.setChecked(true);
            adapter.setData(pos, info);
            binding.dtConfirm.setText(getString(R.string.todo20, selectedSet.size()+""));
        }
    }

    @Override protected int setGravity() { return Gravity.BOTTOM; }
    @Override protected int setWindowAnimations() { return R.style.ErbanCommonWindowAnimationStyle; }
    @Override protected void setWindowLayout(Window window) { window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled first so that no tick touches views after binding is set to null
        // below.
        if (countDownTimer != null) countDownTimer.cancel();
        clearSelection();
        if (callback != null) callback = null;
        // With binding null, a reply that arrives after the dialog closes returns early in
        // onSuccess.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onReloadData() { loadList(mode); }

    @Override
    protected boolean setOnTouchOutSideCancel() { return true; }
}
