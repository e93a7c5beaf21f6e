/*
 * Drives the encounter screen. It loads match cards, hot countries, a random online room and a
 * paged thumb list through one AcrossModel, saves thumb actions, and forwards each result to
 * AcrossView. Most failure callbacks call onSuccess with a null payload, so the view's show
 * methods receive null as the failure signal. Only loadHotCountries retries, tracking attempts in
 * retryCount, which is shared across calls on this presenter. applyForMicro uses its own HomeModel
 * instead.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.bean.ComeAcrossMatchItemInfo;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.AcrossModel;
import com.pelridor.xchat_core.repository.HomeModel;
import com.minevo.mobile.R;

import java.util.List;

import app.ui.view.AcrossView;

/**
 * 功        能：相遇界面 Presenter
 */
public class ComeAcrossPresenter extends BasePresenter<AcrossView> {

    private final AcrossModel acrossModel = new AcrossModel();
    /**
     * Holds the number of consecutive hot-country retries; it is reset inside onSuccess, which
     * also runs after the final failure.
     */
    private int retryCount = 0;

    public void applyForMicro(long roomId) {
        // A new HomeModel is made per call; both outcomes close the dialog, with a fixed success
        // toast or the server's failure message.
        HomeModel homeModel = new HomeModel();
        homeModel.applyUpMicro(roomId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(R.string.s_operate_successfully);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void loadComeAcrossCards() {
        acrossModel.getComeAcrossCardList(new HttpRequestCallBack<List<ComeAcrossMatchItemInfo>>() {
            @Override
            public void onSuccess(String message, List<ComeAcrossMatchItemInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showMatchItems(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reaches the view as showMatchItems(null), and the failure message is not
                // shown.
                onSuccess(msg, null);
            }
        });
    }

    public void loadHotCountries() {
        acrossModel.getHotCountry(new HttpRequestCallBack<List<CountryInfo>>() {
            @Override
            public void onSuccess(String message, List<CountryInfo> response) {
                retryCount = 0;
                if (getMvpView() != null) {
                    getMvpView().showCountries(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 错误码 10003 时最多重试 4 次
                if (10003 == code && retryCount < 4) {
                    // Each retry sends a completely new request, and the counter rises after it is
                    // issued. Trace with repeated 10003 failures: counts 0 to 3 each trigger a
                    // retry, giving five requests in all. At count 4 the else branch shows null.
                    loadHotCountries();
                    retryCount++;
                } else {
                    // Routing through onSuccess shows null and resets retryCount to 0, so the next
                    // manual load gets the full number of retries again.
                    onSuccess(msg, null);
                }
            }
        });
    }

    public void loadRandomRoom() {
        acrossModel.getRandomOnLineRoom(new HttpRequestCallBack<com.pelridor.xchat_core.bean.RoomInfo>() {
            @Override
            public void onSuccess(String message, com.pelridor.xchat_core.bean.RoomInfo response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // The message is passed only with a non-null room; on the failure path the
                    // room is null, so the view gets "" rather than the failure message.
                    getMvpView().onSetupRandomRoomInfo(response, response == null ? "" : message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadThumbList(int page, int pageSize) {
        acrossModel.getThumbList(page, pageSize, new HttpRequestCallBack<List<AcrossItemInfo>>() {
            @Override
            public void onSuccess(String message, List<AcrossItemInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showAcrossItems(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reaches the view as showAcrossItems(null).
                onSuccess(msg, null);
            }
        });
    }

    public void thumbSup(boolean isThumb, int thumbType, long uid) {
        // This entry point passes -1 as countNum, so a successful save shows a count of -1.
        saveThumbSup(isThumb, thumbType, uid, -1);
    }

    public void saveThumbSup(final boolean isThumb, final int thumbType, final long uid, final int countNum) {
        acrossModel.thumbSupSave(thumbType, uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // For thumbType 1, sendRandomGreeting is sent to uid first, even if the view has
                // already detached.
                if (thumbType == 1) {
                    sendRandomGreeting(String.valueOf(uid));
                }
                if (getMvpView() != null) {
                    getMvpView().showAcrossCount(countNum);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the message is toasted, and showAcrossCount is not called.
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
