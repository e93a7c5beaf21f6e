/*
 * Shows the detail list for one room lucky bag and lets the user send a new one. The bag id comes
 * from the intent, and loadData asks the presenter for the current room and then for that bag's
 * detail. The presenter answers through showReceivedRedPackages, which fills the inherited list.
 * The toolbar's right button opens RedPackageReadyDialog: its confirm sends a bag through the same
 * presenter, and its cancel opens the charge dialog.
 */
package com.minevo.mobile.room.avroom.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener;
import com.pelridor.xchat_core.bean.ReceiveRedPackageInfo;
import com.pelridor.xchat_core.bean.RedPackageReadyInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.room.avroom.adapter.RedPackageListAdapter;
import com.minevo.mobile.room.dialog.RedPackageReadyDialog;
import com.minevo.mobile.room.presenter.RoomTurntableView;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;

import java.util.List;

/**
 * <p> 房间红包列表，可以发新红包 </p>
 *
 */
@CreatePresenter(VideoRoomDetailPresenter.class)
public class RoomRedPackageListActivity extends BaseMvpListActivity<RedPackageListAdapter,RoomTurntableView, VideoRoomDetailPresenter<RoomTurntableView>> implements RoomTurntableView {

    /**
     * Read once in handleIntent. It is 0 when the intent carries no KEY_RED_PACKAGE_INFO extra,
     * and it is still passed to the presenter as is.
     */
    private long redPackageId;

    @Override
    protected void handleIntent(Intent intent) {
        redPackageId = intent.getLongExtra("KEY_RED_PACKAGE_INFO", 0);
    }

    @Override
    protected void loadData() {
        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        // Without a current room no detail can be requested, so the screen closes right after the
        // failure toast.
        if (roomInfo == null) {
            toast(R.string.load_failed);
            finish();
            return;
        }
        getMvpPresenter().loadRedPackageDetail(roomInfo, redPackageId);
    }

    /**
     * Refresh requests from the list base class reload the whole detail through loadData, with the
     * same room check.
     */
    @Override
    public void requestData() {
        loadData();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.s_lucky_bag_details);
    }

    @Override
    protected void setupToolbar(AppToolBar tb) {
        tb.setRightBtnTitle(R.string.s_send_lucky_bag);
        tb.setLineVisibility(View.GONE);
        tb.setRightTitleBtnVisibility(View.VISIBLE);
        tb.setLeftImgRes(R.drawable.arrow_left_white);
        tb.setOnRightBtnClickListener(this::onRightButtonClick);
        tb.setTitleColor(ContextCompat.getColor(this, R.color.white));
        tb.setRightBtnTitleColor(ContextCompat.getColor(this, R.color.white));
        tb.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffff2544));
    }

    @Override
    protected RedPackageListAdapter createAdapter() {
        return new RedPackageListAdapter();
    }

    @Override
    public void showReceivedRedPackages(List<ReceiveRedPackageInfo> list) {
        // The second argument is the text the list base class shows when there are no entries.
        setListDataWithMessage(list, getString(R.string.s_no_data_yet));
    }

    private void onRightButtonClick(View view) {
        showRedPackageReadyDialog();
    }

    private void showRedPackageReadyDialog() {
        BaseDialogFragment dialog = RedPackageReadyDialog.newInstance();
        dialog.setOnBtnClickListener(new BtnClickListener<RedPackageReadyInfo>() {
            @Override
            public void onConfirmClick(RedPackageReadyInfo info) {
                // Shows progress, then hands the info built by the dialog to the presenter; the
                // second argument is fixed to true here.
                getLoadingDialog().showProgressDialog();
                getMvpPresenter().sendRedPackage(info, true);
            }

            @Override
            public void onCancelClick() {
                showChargeDialog();
            }
        });
        showDialog(dialog);
    }

    @Override
    public void onBackClickHook() {
        loadData();
    }
}
