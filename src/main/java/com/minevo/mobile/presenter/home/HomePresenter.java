/*
 * Handles the home, fans and followed-users screens: it sends follow, fan, room-list and user
 * actions to FriendApplyService, FollowModel and HomeCore, and hands each result to a
 * FansUserView. Every callback checks getMvpView() for null first, so a reply that comes after the
 * view is gone is dropped. Most list loaders send a failure to the same view method as an empty
 * (null) result. Changing the seat type reads the current room from AvRoomDataManager before the
 * request and posts a room notice only after the server accepts the change.
 */
package com.minevo.mobile.presenter.home;

import homeview.FansUserView;

import com.pelridor.xchat_core.home.FansUser;
import com.pelridor.xchat_core.home.FollowedUser;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.LivePrepareInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.HomeCore;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.presenter.file.FileUploadPresenter;
import com.minevo.mobile.view.microview.MicrophoneSeatsType;

import java.util.List;

import follow.FollowModel;

import homemodel.FriendApplyService;

public class HomePresenter extends FileUploadPresenter<FansUserView> {

    /**
     * Package-private, unlike the other model field; setFollowedUser is the only method here that
     * uses it.
     */
    FollowModel followModel = new FollowModel();
    private final FriendApplyService homeModel = new FriendApplyService();

    public void switchFansAttention(FansUser fansUser, int position) {
        // getInRoom() is needed because the switch is keyed by the fan's room id, not by the uid.
        // A missing value ends the call here with a toast and sends no request.
        if (fansUser == null || fansUser.getUid() == null || fansUser.getInRoom() == null) {
            if (getMvpView() != null) {
                getMvpView().dismissDialog();
                getMvpView().toast(R.string.s_operation_failed);
            }
            return;
        }
        // The first argument is fixed at false for every call from this presenter.
        homeModel.attentionStatusSwitch(false, fansUser.getInRoom().getRoomId(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // The position is passed back unchanged so the view can update the matching
                    // row.
                    getMvpView().onFansAttentionSwitched(fansUser, position);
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

    public void setFollowedUser(FollowedUser fansUser, int position, boolean isFollow) {
        if (fansUser == null || fansUser.getUid() == null) {
            if (getMvpView() != null) {
                getMvpView().dismissDialog();
                getMvpView().toast(R.string.s_operation_failed);
            }
            return;
        }
        // Only the uid is sent, and isFollow is passed as given; the same callback shape returns
        // the position to the view.
        followModel.setFollowed(fansUser.getUid(), isFollow, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onFollowedUserSwitched(fansUser, position);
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

    public boolean isNewTabChecked() {
        // The checked state is stored in HomeCore, so markNewTabChecked changes what this returns
        // for every caller of that core.
        return CoreManager.getCore(HomeCore.class).getCheckNewTabStatus();
    }

    public void loadFans(int page) {
        homeModel.getFans(page, false, new HttpRequestCallBack<List<FansUser>>() {
            @Override
            public void onSuccess(String message, List<FansUser> response) {
                // A null response and a failure both reach showFansList(null); on failure the
                // server message is passed as the message and then ignored.
                if (getMvpView() != null && response != null) {
                    getMvpView().showFansList(response);
                } else if (getMvpView() != null) {
                    getMvpView().showFansList(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadFollowedUsers(int page) {
        // Here the flag is true, while loadFans passes false. A failure reaches
        // showFollowedUsers(null) through onSuccess.
        homeModel.getFollowedUsers(page, true, new HttpRequestCallBack<List<FollowedUser>>() {
            @Override
            public void onSuccess(String message, List<FollowedUser> response) {
                if (getMvpView() != null) {
                    getMvpView().showFollowedUsers(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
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
                // A failure is reported as a null list, so the view cannot tell an error apart
                // from an empty result.
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(null);
                }
            }
        });
    }

    public void loadHomeRooms(String cateId) {
        homeModel.getHomeRooms(cateId, new HttpRequestCallBack<List<HomeRoom>>() {
            @Override
            public void onSuccess(String message, List<HomeRoom> response) {
                if (getMvpView() != null) {
                    getMvpView().showHomeRooms(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure comes back through onSuccess with a null list, so showHomeRooms
                // receives null.
                onSuccess(msg, null);
            }
        });
    }

    public void markNewTabChecked() {
        CoreManager.getCore(HomeCore.class).setCheckedNewTabStatus();
    }

    public void handleUserOperation(String socketUserId) {
        homeModel.operateUser(socketUserId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(getString(R.string.s_operate_successfully));
                    // Only success reports done; a failure shows a toast and never calls
                    // onUserOperationDone, so the view gets no false result.
                    getMvpView().onUserOperationDone(true);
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

    public void switchMicSeatsType(String title, String tagIds, String stat, String notice,
                                   MicrophoneSeatsType microPhoneType, int chatMode, long roomId) {
        // The current room must exist: a null roomInfo throws on the next line, before any request
        // is sent.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Worked before the request: an 8-seat type in a room with micNum 5 gives true and a
        // notice is posted after success, while 5 against 5 gives false and no notice.
        boolean microNumChanged = microPhoneType.getSeatCount() != roomInfo.getMicNum();

        homeModel.switchMicSeatsType(title, tagIds, stat, notice, microPhoneType.getSeatCount(),
                chatMode, roomId, new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(String message, Object response) {
                        if (microNumChanged) {
                            // The notice goes to the room captured before the request
                            // (roomInfo.getRoomId()), not to the roomId argument; the text is the
                            // seat type's string resource set into a format string.
                            IMNetEaseManager.get().sendNoticeMsg(
                                    roomInfo.getRoomId(),
                                    BasicConfig.INSTANCE.getAppContext().getString(R.string.s_1330_switched_to,
                                            BasicConfig.INSTANCE.getAppContext().getString(microPhoneType.getStringResID())),
                                    false,
                                    null);
                        }
                        if (getMvpView() != null) {
                            getMvpView().toast(getString(R.string.s_operate_successfully));
                            getMvpView().onUserOperationDone(true);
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
