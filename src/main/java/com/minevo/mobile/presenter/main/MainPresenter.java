/*
 * Serves the main screen: room entry and exit, applications, recommendations, unread counts, a
 * background safety check and a log upload on request. Network results come back through callbacks
 * or an RxJava stream and go to the IMainView only while getMvpView() is non-null. The safety
 * check runs on a pool thread and only moves to the UI thread to show a failed result. If the
 * check passes, it may reopen a room saved by the multi-push core. uploadLog asks the server
 * whether logs are wanted and, if the answer is true, starts the client log upload.
 */
package com.minevo.mobile.presenter.main;

import android.content.Context;

import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.safetychecker.SafetyChecker;
import com.qualerix.safetychecker.bean.SafetyCheckResultBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.pelridor.xchat_core.callback.IMainView;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.components.linked.IMultiPushCore;
import com.pelridor.xchat_core.bean.MultiPushInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.AvRoomModel;
import com.pelridor.xchat_core.repository.AcrossModel;
import com.pelridor.xchat_core.repository.DynamicModel;
import com.pelridor.xchat_core.repository.FileUploadModel;
import com.pelridor.xchat_core.repository.HomeModel;
import com.pelridor.xchat_core.repository.MsgModel;
import com.pelridor.xchat_core.statistic.StatisticManager;
import com.pelridor.xchat_core.net.RxNet;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.contract.presenter.BasePresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.feature.me.MinePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.net.callback.DataCallBack;

import safety.SafetyResultHandler;

public class MainPresenter extends BasePresenter<IMainView> {

    private final AvRoomModel roomModel = new AvRoomModel();

    private DynamicModel dynamicModel = new DynamicModel();
    private HomeModel homeModel = new HomeModel();

    private static void showSafetyCheckResult(SafetyCheckResultBean safetyCheckResult) {
        new SafetyResultHandler().show(safetyCheckResult);
    }

    /** 检查安全并重新加入房间 */
    private static void checkSafetyAndRejoinRoom(Context context) {
        // Runs on a pool thread through checkSafetyInBackground; the check uses the application
        // context, while the passed context is used only to open a room.
        SafetyCheckResultBean safetyCheckResult = SafetyChecker.getInstance().check(BasicConfig.INSTANCE.getAppContext());
        if (safetyCheckResult.getCheckStatus() != 0) {
            // Any non-zero status counts as a failed check; the result is shown on the UI thread
            // because this method runs off it.
            ThreadUtil.runOnUiThread(() -> {
                showSafetyCheckResult(safetyCheckResult);
            });
        } else {
            MultiPushInfo multiPushInfo = CoreManager.getCore(IMultiPushCore.class).getMultiPushInfo();
            // A room opens only when saved push info names one and no room is current, so a user
            // already in a room is not moved.
            if (multiPushInfo != null && multiPushInfo.hasRoomInfo() && AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                RoomNavigator.openRoom(context, multiPushInfo.getRoomUid(), multiPushInfo.getRoomType());
                // Cleared after opening so a later check does not open the same room again.
                CoreManager.getCore(IMultiPushCore.class).clearMultiPushInfo();
            }
        }
    }

    /** 进入房间前检查能否从当前房间切换过去 */
    public void checkCanSwitchRoom(Context context, long roomUid, int roomType, String statisticEvent) {
        // The statistics event is sent first, then entry is handed straight to enterRoom.
        StatisticManager.get().sendStatisticsReport(statisticEvent);
        enterRoom(context, roomUid, roomType);
    }

    public void submitApplication(long roomUid) {
        new MsgModel().apply(roomUid, new HttpRequestCallBack<Object>() {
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
            // The account must be a numeric string, since Long.parseLong throws on anything else.
            AvRoomDataManager.get().removeMicroException(Long.parseLong(account));
        }
    }

    public void exitCurrentRoom() {
        // Both outcomes call exitRoom, so the view leaves the room even when the server call
        // fails.
        roomModel.exitRoom(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (getMvpView() != null) {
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
                // A null response is ignored and the view gets no callback in that case, unlike
                // the failure path, which reports null with the message.
                if (getMvpView() == null || response == null) {
                    return;
                }
                for (LivePrepareInfo roomLivePrepareInfo : response) {
                    // Only the first entry of type 3 is reported, with an empty message; if none
                    // has that type, the view is not called.
                    if (roomLivePrepareInfo.getType() == 3) {
                        getMvpView().onAudioPrepareInfoResult(roomLivePrepareInfo, "");
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onAudioPrepareInfoResult(null, msg);
                }
            }
        });
    }

    public void loadRandomRoom() {
        new AcrossModel().getRandomOnLineRoom(new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                if (getMvpView() != null) {
                    // A failure arrives here with a null room, so the view gets the
                    // room-being-prepared text and the server message is dropped. For example, a
                    // failure with msg "x" still shows the prepared text.
                    getMvpView().onSetupRandomRoomInfo(response, response == null ?
                            getString(R.string.s_the_room_is_being_prepared) : message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadRecommend() {
        dynamicModel.requestRecommendList(new HttpRequestCallBack<List<DynamicRecommendInfo>>() {
            @Override
            public void onSuccess(String message, List<DynamicRecommendInfo> response) {
                // A null list and a failure both leave the view untouched; a failure is only
                // logged.
                if (response != null && getMvpView() != null) {
                    getMvpView().showRecommend(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("Lami", code + ": " + msg);
            }
        });
    }

    public int getUnreadMessageCount() {
        // The count comes straight from the NIM MsgService on each call; nothing is cached here.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    public void checkSafetyInBackground(Context context) {
        ThreadUtil.getThreadPool().execute(() -> {
            checkSafetyAndRejoinRoom(context);
        });
    }

    public void openMinePage() {
        // A new MinePresenter is made on every call, and this presenter keeps no reference to it.
        new MinePresenter().loadUserInfo(getCurrentUserId());
    }

    public void requestFileInfo(int type) {
        // A null first argument is passed; the type is passed on as given.
        new FileUploadModel().uploadClientLog(null, type);
    }

    private void onUploadLogResult(ServiceResult serviceResult) throws Exception {
        if (getMvpView() != null && null != serviceResult && serviceResult.isSuccess()) {
            // getData() must be a Boolean; any other type throws, and the throw reaches the error
            // handler in uploadLog, which only logs it.
            Boolean isSuccess = (Boolean) serviceResult.getData();
            if (isSuccess != null && isSuccess) {
                // A true answer starts the client log upload with type -1.
                requestFileInfo(-1);
            }
        }
    }

    /**询问服务端是否需要上传日志*/
    public void uploadLog() {
        // "v2" is sent as the request argument; errors are only logged.
        Disposable disposable = RxNet.get().getServerApi().askUploadLog("v2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploadLogResult, throwable -> LogUtil.e("MainPresenter", throwable.getMessage()));
        // The subscription is added to compositeDisposable, so it can be disposed along with the
        // presenter's other work.
        compositeDisposable.add(disposable);
    }
}
