/*
 * Presenter for the home and room-management screens, extending FileUploadPresenter so these views
 * can also upload images. Each method issues one request on HomeModel, UserAttentionModel or
 * RoomModel and maps the outcome onto FollowersView, checking first that the view is still
 * attached. Follow actions close the dialog in both cases; on success they pass the item and its
 * position back, and on failure they toast the server message. List loads pass null to the view on
 * failure. updateRoomInfo also reads the current room from AvRoomDataManager and posts an IM
 * notice when the seat count changes.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.bean.FansUser;
import com.pelridor.xchat_core.bean.FollowedUser;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.HomeModel;
import com.pelridor.xchat_core.repository.RoomModel;
import com.pelridor.xchat_core.repository.UserAttentionModel;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.view.microview.MicrophoneSeatsType;

import java.util.List;

import app.ui.view.FollowersView;

/**
 * 功        能：首页/房间基础信息业务 Presenter
 */
public class HomePresenter extends FileUploadPresenter<FollowersView> {

    private final HomeModel homeModel = new HomeModel();
    UserAttentionModel userAttentionModel = new UserAttentionModel();
    /**
     * Protected, so subclasses issue room requests on this same instance.
     */
    protected RoomModel roomModel = new RoomModel();

    /**设置房间公告*/
    public void setRoomTips(String roomName, int micCount) {
        // Sends roomName and micCount to RoomModel.updateRoomTips; the view only hears back on
        // failure.
        roomModel.updateRoomTips(roomName, micCount, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String msg, Object response) {
                // Only a failed tips update is reported, with the server message as a toast.
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void attentionFan(final FansUser fansUser, final int pos) {
        // A null fan, uid or room fails locally with no request. The dialog is still closed, as on
        // the request path, and a generic failure toast is shown.
        if (fansUser == null || fansUser.getUid() == null || fansUser.getInRoom() == null) {
            if (getMvpView() != null) {
                getMvpView().dismissDialog();
                getMvpView().toast(R.string.s_operation_failed);
            }
        } else {
            // The request is keyed by the room id of the fan's current room, not by the fan's uid,
            // and always passes false.
            homeModel.attentionStatusSwitch(false, fansUser.getInRoom().getRoomId(), new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccess(String message, Object response) {
                    if (getMvpView() != null) {
                        getMvpView().dismissDialog();
                        getMvpView().showFanUser(fansUser, pos);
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
    }

    public void attentionUser(final FollowedUser userInfo, final int pos, boolean attention) {
        // Unlike attentionFan, only the uid is checked here.
        if (userInfo == null || userInfo.getUid() == null) {
            if (getMvpView() != null) {
                getMvpView().dismissDialog();
                getMvpView().toast(R.string.s_operation_failed);
            }
        } else {
            // The request is sent for userInfo's uid, and userInfo is echoed back to the view with
            // pos.
            userAttentionModel.operatorAttentionUser(userInfo.getUid(), attention, new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccess(String message, Object response) {
                    if (getMvpView() != null) {
                        getMvpView().dismissDialog();
                        getMvpView().showFollowedUser(userInfo, pos);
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
    }

    public void loadFans(int page) {
        homeModel.getFansList(page, false, new HttpRequestCallBack<List<FansUser>>() {
            @Override
            public void onSuccess(String message, List<FansUser> response) {
                // Both branches amount to showFans(response): the view gets null on failure or
                // when the body is empty.
                if (getMvpView() != null && response != null) {
                    getMvpView().showFans(response);
                } else if (getMvpView() != null) {
                    getMvpView().showFans(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadFollowedUsers(int isMine) {
        homeModel.getFollowedUserList(isMine, true, new HttpRequestCallBack<List<FollowedUser>>() {
            @Override
            public void onSuccess(String message, List<FollowedUser> response) {
                if (getMvpView() != null) {
                    getMvpView().showFollowedUsers(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reaches the view as showFollowedUsers(null).
                onSuccess(msg, null);
            }
        });
    }

    public void loadPreparePowerRooms() {
        homeModel.getPreparePowerRoomData(new HttpRequestCallBack<List<LivePrepareInfo>>() {
            @Override
            public void onSuccess(String message, List<LivePrepareInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure yields the same null result that onSuccess would forward.
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(null);
                }
            }
        });
    }

    public void searchMatchMakers(String id) {
        homeModel.searchMatchMaker(id, new HttpRequestCallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(String message, List<HomeRoom> response) {
                if (getMvpView() != null) {
                    getMvpView().showHomeRooms(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reaches the view as showHomeRooms(null).
                onSuccess(msg, null);
            }
        });
    }

    public void updateRoomInfo(final String titleName,
                               final String avatarUrl,
                               final String giftEffectPercent,
                               final String pwd,
                               MicrophoneSeatsType microphoneSeatsType,
                               final int roomType,
                               final long tagId,
                               final boolean isPermitRoom) {
        // Needs a current room in AvRoomDataManager. Its mic count is read before the request, so
        // the comparison is made against the seat count from before the update.
        final RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Example: current mic count 5 and a chosen seat type of 8 gives true; 8 against 8 gives
        // false and no notice.
        final boolean isMicroNumChanged = microphoneSeatsType.getSeatCount() != currentRoomInfo.getMicNum();
        // The seat count sent comes from microphoneSeatsType, not from the current room.
        homeModel.updateRoomInfo(titleName, avatarUrl, giftEffectPercent, pwd, microphoneSeatsType.getSeatCount(), roomType, tagId, isPermitRoom, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // 麦位数变化时在房间内发送通知
                if (isMicroNumChanged) {
                    // The notice text inserts the seat type's own string resource into a template
                    // string, and is sent to the room id captured before the request.
                    IMNetEaseManager.get().sendNoticeMsg(currentRoomInfo.getRoomId(),
                            BasicConfig.INSTANCE.getAppContext().getString(R.string.s_1330_switched_to,
                                    BasicConfig.INSTANCE.getAppContext().getString(microphoneSeatsType.getStringResID())),
                            false, null);
                }

                if (getMvpView() != null) {
                    // The success path ends with a toast and showLiveStatus(true), whether or not
                    // a notice was sent.
                    getMvpView().toast(getString(R.string.s_operate_successfully));
                    getMvpView().showLiveStatus(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void updateRoomSetting(String appId, boolean flag) {
        // The updateRoomInfo overload taking appId and flag; success is handled like
        // updateRoomInfo, but no IM notice is sent.
        homeModel.updateRoomInfo(appId, flag, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(getString(R.string.s_operate_successfully));
                    getMvpView().showLiveStatus(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
