package com.minevo.mobile.contract.presenter;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pelridor.xchat_core.bean.AvRoomModel;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.callback.IMainView;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.net.RxNet;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.FileUploadModel;
import com.pelridor.xchat_core.repository.HomeModel;
import com.pelridor.xchat_core.repository.MainModel;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.feature.me.MinePresenter;

import io.reactivex.disposables.Disposable;
import app.net.callback.DataCallBack;

import java.util.List;

/**
 * 功        能：主界面 Presenter
 */
public class MainPresenter extends BasePresenter<IMainView> {

    private final AvRoomModel avRoomModel = new AvRoomModel();

    private MainModel mainModel = new MainModel();
    private HomeModel homeModel = new HomeModel();

    private void onUploadLogResult(ServiceResult serviceResult) throws Exception {
        // Only a successful reply whose data is Boolean true starts the upload. Data of another
        // type throws ClassCastException from the cast.
        if (getMvpView() != null && null != serviceResult && serviceResult.isSuccess()) {
            Boolean isSuccess = (Boolean) serviceResult.getData();
            if (isSuccess != null && isSuccess) {
                // A null file and position -1 are passed on; uploadClientLog decides what they
                // mean.
                uploadLogFile(-1);
            }
        }
    }

    private static void onUploadLogError(Throwable throwable) throws Exception {
        // Errors are only logged; the view is never told.
        LogUtil.e("MainPresenter", throwable.getMessage());
    }

    public void uploadLogFile(int position) {
        LogUtil.d("MainPresenter", "uploadLogFile");
        FileUploadModel fileUpLoadModel = new FileUploadModel();
        fileUpLoadModel.uploadClientLog(null, position);
    }

    /**询问服务端是否需要上传日志*/
    public void uploadLog() {
        // "v2" is sent as the request argument. Replies go to onUploadLogResult and errors to
        // onUploadLogError.
        Disposable disposable = RxNet.get().getServerApi().askUploadLog("v2").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(serviceResult -> {
                    this.onUploadLogResult(serviceResult);
                }, throwable -> {
                    onUploadLogError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    public void onRoomEvent(RoomEvent event) {
        String account = event.getAccount();
        // account must be a numeric string for these two event codes, or Long.parseLong throws
        // NumberFormatException.
        if (event.getEvent() == 35 || event.getEvent() == 9) {
            AvRoomDataManager.get().removeMicroException(Long.parseLong(account));
        }
    }

    /**退出房间*/
    public void exitRoom2() {
        // The view exits the room whether or not the server call succeeds.
        avRoomModel.exitRoom(new DataCallBack<String>() {
            @Override
            public void onFail(int error, String message) {
                if (getMvpView() != null) {
                    getMvpView().exitRoom();
                }
            }

            @Override
            public void onSuccess(String message) {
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
                // Only the first entry of type 3 is reported; if none exists, or response is null,
                // the view gets no callback.
                if (getMvpView() == null || response == null) {
                    return;
                }
                for (LivePrepareInfo prepareInfo : response) {
                    if (prepareInfo.getType() == 3){
                        getMvpView().onAudioPrepareInfoResult(prepareInfo, "");
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reports a null info together with the server message.
                if (getMvpView() != null) {
                    getMvpView().onAudioPrepareInfoResult(null, msg);
                }
            }
        });
    }

    public int getUnreadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    public void openMine() {
        // A new MinePresenter is created on each call, and the current uid is passed in.
        new MinePresenter().loadUserInfo(getCurrentUid());
    }
}
