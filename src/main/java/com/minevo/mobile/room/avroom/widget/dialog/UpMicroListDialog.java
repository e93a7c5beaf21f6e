/*
 * Shows, as a bottom sheet, the current room's queue of users who have applied for a mic seat,
 * loaded from the server when the views are built. It also lets a non-owner either apply or cancel
 * their own application. `initViews` reads the room id, builds the adapter, starts the request and
 * sets up the buttons. The request callback, selections and button clicks then report through
 * `OnMicroListListener` and close the dialog. The listener is dropped on dismiss and on view
 * teardown. The adapter is dropped in `onDestroy`, and a late server reply checks for that before
 * touching any view. `initRecyclerView` and `initButtons` read `isRoomOwner` and `isApplyUpMicro`,
 * so `initArguments` must run before `initViews`.
 */
package com.minevo.mobile.room.avroom.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment;
import com.minevo.mobile.room.avroom.adapter.TripleUpMicroListAdapter;

import java.util.List;
import java.util.Map;

import util.CollectionUtils;

import app.storage.NetworkUtils;

public class UpMicroListDialog extends BaseStatusDialogFragment
        implements BaseQuickAdapter.OnItemChildClickListener,
        TripleUpMicroListAdapter.OnMicroEventListener {

    /**
     * View references bound by `findViewById` in `initViews`; they are null until then.
     */
    RecyclerView applyListView;
    DrawableTextView applyButton;
    DrawableTextView cancelButton;
    FrameLayout btnContainer;

    private TripleUpMicroListAdapter adapter;
    /**
     * Stays 0 when there is no current room, and that 0 is what the queue request then sends as
     * "roomid".
     */
    private long roomId;
    private boolean isRoomOwner;
    private boolean isApplyUpMicro;
    private OnMicroListListener listener;

    /**
     * The flags travel in the arguments bundle rather than in fields, so a fragment recreated by
     * the system reads them again in `initArguments`.
     */
    public static UpMicroListDialog newInstance(boolean isRoomOwner, boolean isApplyUpMicro) {
        UpMicroListDialog dialog = new UpMicroListDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ROOM_OWNER", isRoomOwner);
        bundle.putBoolean("IS_APPLY_UP_MICRO", isApplyUpMicro);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_up_micro_list;
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int setWindowAnimations() {
        return R.style.ErbanBottomSheetDialog;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        applyListView = view.findViewById(R.id.tv_apply_list);
        applyButton = view.findViewById(R.id.dt_apply);
        cancelButton = view.findViewById(R.id.dt_cancel);
        btnContainer = view.findViewById(R.id.fl_btn_container);
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            roomId = roomInfo.getRoomId();
        }
        // The adapter must exist before the request starts, because the reply handlers drop the
        // result whenever `adapter` is null.
        initRecyclerView();
        loadWaitList();
        initButtons();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        isRoomOwner = arguments.getBoolean("IS_ROOM_OWNER");
        isApplyUpMicro = arguments.getBoolean("IS_APPLY_UP_MICRO");
    }

    @Override
    protected void afterViewCreated() {
    }

    @Override
    public void onDestroy() {
        // Releases the adapter, empties its data and unhooks both listeners. Setting the field to
        // null is what the pending request callbacks test to know the dialog is gone.
        if (adapter != null) {
            adapter.release();
            adapter.getData().clear();
            adapter.setMicroListener(null);
            adapter.setOnItemChildClickListener(null);
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared both here and in `onDismiss`, so a click after either event
        // reaches no caller; `setListener` must be called again for a new showing.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // Guards a tap that arrives after teardown or while the list is empty.
            if (this.adapter == null || !CollectionUtils.isNotEmpty(this.adapter.getData())) {
                return;
            }
            listener.onItemSelected(this.adapter.getData().get(position));
            // A selection hands the chosen queue entry to the listener and closes the dialog in
            // one step.
            dismiss();
        }
    }

    private void loadWaitList() {
        showLoading();
        // Common parameters plus the room id, the login ticket and the current uid go out as a GET
        // request.
        Map<String, String> map = CommonParamUtil.buildCommonParams();
        map.put("roomid", String.valueOf(roomId));
        map.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        map.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest("roomMicQueue", UriProvider.applyWaitList(), map, new HttpRequestCallBack<List<RoomConsumeInfo>>() {
            @Override
            public void onSuccess(String message, List<RoomConsumeInfo> response) {
                if (adapter == null) return; // dismissed before the reply came: the views are gone
                hideStatus();
                // An empty reply shows the empty-state image and text instead of the list.
                if (CollectionUtils.isNotEmpty(response)) {
                    adapter.setNewData(response);
                } else {
                    showNoData(R.mipmap.ic_micro_list_no_data, getString(R.string.s_there_are_currently_no_users_who_have_applied_for_mic_ranking));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (adapter == null) return; // dismissed before the reply came: the views are gone
                hideStatus();
                // A failed request while the network is up looks the same to the user as an empty
                // queue; only when there is no network does the network-error state appear.
                if (NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                    showNoData(R.mipmap.ic_micro_list_no_data, getString(R.string.s_there_are_currently_no_users_who_have_applied_for_mic_ranking));
                } else {
                    showNetworkErr();
                }
            }
        });
    }

    /**
     * Both the status view's reload and an adapter event (`onEvent`) simply fetch the whole queue
     * again.
     */
    @Override
    public void onReloadData() {
        loadWaitList();
    }

    @Override
    public void onEvent() {
        loadWaitList();
    }

    private void initRecyclerView() {
        applyListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives `isRoomOwner` and reports back through this dialog as both its
        // micro listener and its child-click listener.
        adapter = new TripleUpMicroListAdapter(isRoomOwner);
        adapter.setMicroListener(this);
        adapter.setOnItemChildClickListener(this);
        applyListView.setAdapter(adapter);
    }

    private void initButtons() {
        // The room owner sees no buttons at all. Otherwise exactly one shows: with
        // `isApplyUpMicro` true, cancel is visible and apply is gone; with false, the reverse.
        btnContainer.setVisibility(isRoomOwner ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(isApplyUpMicro ? View.VISIBLE : View.GONE);
        applyButton.setVisibility(isApplyUpMicro ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(this::onCancelClicked);
        applyButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * The dialog closes whether or not a listener is set.
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        this.dismiss();
    }

    private void onApplyClicked(View view) {
        if (listener != null) {
            listener.onApply();
        }
        this.dismiss();
    }

    public void setListener(OnMicroListListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the owner of the dialog: a chosen queue entry, a request to apply, or a request
     * to cancel.
     */
    public interface OnMicroListListener {
        void onItemSelected(RoomConsumeInfo consumeInfo);

        void onApply();

        void onCancel();
    }

}
