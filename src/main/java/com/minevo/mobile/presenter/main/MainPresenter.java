package com.minevo.mobile.presenter.main;

import android.content.Context;

import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.safetychecker.SafetyChecker;
import com.qualerix.safetychecker.bean.SafetyCheckResultBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pelridor.xchat_core.dynamic.DynamicRecommendInfo;
import com.pelridor.xchat_core.home.view.IMainView;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.linked.IMultiPushCore;
import com.pelridor.xchat_core.linked.MultiPushInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.room.bean.LivePrepareInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.model.AvRoomModel;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.model.file.FileModel;
import com.minevo.mobile.contract.presenter.BasePresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.List;

import across.AcrossService;

import callback.ResultCallback;

import homemodel.FriendApplyService;

import dynamic.DynamicModel;

import safety.SafetyResultHandler;

/**
 * Main-screen presenter covering the safety check, room rejoin, applications, room events and
 * recommendations.
 */
public class MainPresenter extends BasePresenter<IMainView> {

    private final AvRoomModel roomModel = new AvRoomModel();

    private DynamicModel dynamicModel = new DynamicModel();
    private FriendApplyService homeModel = new FriendApplyService();

    private static void showSafetyCheckResult(SafetyCheckResultBean safetyCheckResult) {
        new SafetyResultHandler().show(safetyCheckResult);
    }

    /** 检查安全并重新加入房间 */
    private static void checkSafetyAndRejoinRoom(Context context) {
        // This runs on a pool thread (see checkSafetyInBackground). A non-zero status means the
        // check did not pass.
        SafetyCheckResultBean safetyCheckResult = SafetyChecker.getInstance().check(BasicConfig.INSTANCE.getAppContext());
        if (safetyCheckResult.getCheckStatus() != 0) {
            // The result is shown on the UI thread because this method is called from a background
            // thread.
            ThreadUtil.runOnUiThread(() -> {
                showSafetyCheckResult(safetyCheckResult);
            });
        } else {
            MultiPushInfo multiPushInfo = CoreManager.getCore(IMultiPushCore.class).getMultiPushInfo();
            // Rejoins only if pending push info names a room and the user is not already in a
            // room.
            if (multiPushInfo != null && multiPushInfo.hasRoomInfo() && AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                RoomNavigator.openRoom(context, multiPushInfo.getRoomUid(), multiPushInfo.getRoomType());
                // Cleared after opening so the same push info cannot reopen the room a second
                // time.
                CoreManager.getCore(IMultiPushCore.class).clearMultiPushInfo();
            }
        }
    }

    public void submitApplication(long roomUid) {
        new FriendApplyService().submitApplication(roomUid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(R.string.s_application_successful);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (code == 2103) { // 金币不够
                        getMvpView().showChargeDialog();
                    } else {
                        getMvpView().toast(msg);
                    }
                }
            }
        });
    }

    public void onRoomEvent(RoomEvent roomEvent) {
        String account = roomEvent.getAccount();
        // 下麦相关事件时移除该用户的麦位异常记录
        if (roomEvent.getEvent() == 35 || roomEvent.getEvent() == 9) {
            // The account must be a numeric string. Anything else, including null, makes
            // Long.parseLong throw NumberFormatException.
            AvRoomDataManager.get().removeMicroException(Long.parseLong(account));
        }
    }

    public void exitCurrentRoom() {
        roomModel.exitRoom(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getMvpView() != null) {
                    // The view leaves the room whether the server call succeeds or fails.
                    getMvpView().exitRoom();
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() != null) {
                    getMvpView().exitRoom();
                }
            }
        });
    }

    public void loadAudioPrepareInfo() {
        homeModel.getPreparePowerRoomData(new HttpRequestCallBack<List<LivePrepareInfo>>() {
            @Override
            public void onSuccess(String message, List<LivePrepareInfo> response) {
                // Only the first entry of type 3 is reported. If none matches, the view gets no
                // callback at all.
                for (LivePrepareInfo roomLivePrepareInfo : response) {
                    if (roomLivePrepareInfo.getType() == 3) {
                        getMvpView().onAudioPrepareInfoResult(roomLivePrepareInfo, "");
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getMvpView().onAudioPrepareInfoResult(null, msg);
            }
        });
    }

    public void loadRandomRoom() {
        new AcrossService().getRandomRoom(new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                if (getMvpView() != null) {
                    // A null room, including after a failure, sends the "room being prepared" text
                    // instead of the server message.
                    getMvpView().onSetupRandomRoomInfo(response, response == null ?
                            getString(R.string.s_the_room_is_being_prepared) : message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reuses the success path with a null room, so the server's error text
                // never reaches the view.
                onSuccess(msg, null);
            }
        });
    }

    public void loadRecommend() {
        dynamicModel.getRecommend(1, 1, new HttpRequestCallBack<List<DynamicRecommendInfo>>() {
            @Override
            public void onSuccess(String message, List<DynamicRecommendInfo> response) {
                // A null response is ignored and the view keeps whatever it showed before.
                if (response != null && getMvpView() != null) {
                    getMvpView().showRecommend(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is only logged; the view is not told.
                LogUtil.d("Lami", code + ": " + msg);
            }
        });
    }

    public int getUnreadMessageCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    public void checkSafetyInBackground(Context context) {
        // Keeps the safety check and the rejoin lookup off the calling thread.
        ThreadUtil.getThreadPool().execute(() -> {
            checkSafetyAndRejoinRoom(context);
        });
    }

    public void openMinePage() {
        new MinePresenter().loadCurrentUserInfo(getCurrentUserId());
    }

    public void requestFileInfo(int type) {
        new FileModel().getFileInfo(null, type);
    }
}
