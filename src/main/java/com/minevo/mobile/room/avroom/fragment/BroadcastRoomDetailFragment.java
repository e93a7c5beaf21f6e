/*
 * Screen for the single-host broadcast video room, built on the shared video room flow, with its
 * presenter created from the annotation. newInstance puts the room's uid and type into the
 * fragment arguments. onFindViews binds the mic view from the inflated layout, and the rest of the
 * class reaches it through getMicroView. getExtraRoomFunction gives the room function dialog a
 * delegate that sends each chosen function to handleRoomFunc, which maps it to a camera, mute,
 * sharing, beauty, list or dialog action.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.os.Bundle;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.faceconfigure.LiveRoomFaceunityType;
import com.minevo.mobile.feature.roomfunction.BaseRoomFunctionDialog;
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity;
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity;
import com.minevo.mobile.room.avroom.dialog.effects.AnimationEffectDialog;
import com.minevo.mobile.room.avroom.widget.micro.BaseMicroView;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;
import com.pelridor.erban.databinding.FragmentBroadcastRoomDetailBinding;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RoomFuncInfo;
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource;

/**
 * Room type 9: one host streaming video, on the shared video room flow.
 */
@CreatePresenter(VideoRoomDetailPresenter.class)
public class BroadcastRoomDetailFragment extends BaseVideoRoomPublicFlowFragment {

    /**
     * Set in onFindViews and null before it, so getMicroView and the camera switch in
     * handleRoomFunc need the views to have been found first.
     */
    private BaseMicroView microView;

    /**
     * The uid and type are stored in the arguments bundle, which Android keeps when it recreates
     * the fragment.
     */
    public static BroadcastRoomDetailFragment newInstance(long uid, int type) {
        BroadcastRoomDetailFragment fragment = new BroadcastRoomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_UID", uid);
        bundle.putInt("ROOM_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseMicroView getMicroView() {
        return microView;
    }

    @Override
    protected void setOnlineCount(int count) {
        // The count is turned into a string for the format, so 25 becomes "25".
        onlineView.setOnlineNumber(getString(R.string.online_number, count + ""));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_broadcast_room_detail;
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
        // super.onFindViews runs first. bind needs mView to be the view inflated from
        // fragment_broadcast_room_detail, the layout named in getRootLayoutId.
        microView = FragmentBroadcastRoomDetailBinding.bind(mView).avLinkView;
    }

    @Override
    public BaseRoomFunctionDialog.RoomFunctionDialogDelegate getExtraRoomFunction() {
        // The method reference sends each function item picked in the dialog to handleRoomFunc.
        return this::handleRoomFunc;
    }

    /**
     * Function types without a case here are ignored.
     */
    private void handleRoomFunc(RoomFuncInfo info) {
        // info and its function type must be non-null, because a Java switch on a null enum throws
        // NullPointerException.
        switch (info.getFunctionType()) {
            case ROOM_REVERSAL:
                getMicroView().switchCamera();
                break;
            case ROOM_REMOTE:
                getMvpPresenter().toggleRemoteMute();
                break;
            case ROOM_SHARE:
                shareRoom();
                break;
            case ROOM_TICKET:
                showTicketDialog();
                break;
            case ROOM_BEAUTY:
                applyFaceunityType(LiveRoomFaceunityType.Beauty);
                break;
            case ROOM_STICKER:
                applyFaceunityType(LiveRoomFaceunityType.Sticker);
                break;
            case ROOM_NOTICE:
                openRoomMessage();
                break;
            case ROOM_MIRROR:
                FaceBeautySource.INSTANCE.updateMirror();
                break;
            case ROOM_BLACK:
                RoomBlackListActivity.start(mContext);
                break;
            case ROOM_MANAGER:
                RoomManagerListActivity.start(mContext);
                break;
            case ROOM_ANIMATION:
                // The dialog is shown through the host activity rather than this fragment's own
                // fragment manager.
                getBaseMvpActivity().showDialog(AnimationEffectDialog.newInstance());
                break;
        }
    }
}
