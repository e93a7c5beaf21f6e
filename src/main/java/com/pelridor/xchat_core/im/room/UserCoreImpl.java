/*
 * Keeps user profiles by uid in a concurrent map that every successful fetch or edit reply updates
 * through saveUserInfo. The signed-in user's profile is also stored as JSON in MMKV, and
 * getCacheLoginUserInfo falls back to that copy. Other calls return nothing directly: replies
 * reach IUserClient listeners through notifyClients by method name, and then the optional
 * HttpRequestCallBack. Each request carries the common parameters plus the current uid and ticket
 * from IAuthCore. A profile edit ends with a fresh profile, either from the edit reply or from a
 * new fetch of the current user.
 */
package com.pelridor.xchat_core.components.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthClient;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.MedalEditModel;
import com.pelridor.xchat_core.repository.UserMvpModel;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches user profiles from /user/v3/get and keeps them by uid in memory; the signed-in user's
 * profile is also kept in the default MMKV store, so it is at hand before the first fetch of the
 * next start. Results go to IUserClient listeners through notifyClients, by callback method name,
 * and to the HttpRequestCallBack of the call where there is one.
 */
public class UserCoreImpl extends CoreManagerBase implements IUserCore {

    /** Values of the user argument of requestUserInfoMapByUidList; any other value is plain. */
    public static final int USER_INFO_MAP_HOME = 1;
    public static final int USER_INFO_MAP_ATTENTION = 2;

    /**
     * Holds the Gson JSON of the last saved profile whose uid matched the signed-in uid; onLogout
     * removes it.
     */
    private static final String KEY_LOGIN_USER_INFO = "cache_login_user_info";
    /**
     * The current uid is appended, so each account keeps its own last reminder day.
     */
    private static final String KEY_FIRST_RECHARGE_DAY = "first_recharge_remind_day_";

    /**
     * Written from request callbacks and read by getters; the concurrent map needs no locking.
     */
    private final Map<Long, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    /** Set whenever a profile is saved; checkIsRefresh reads and clears it. */
    private volatile boolean refreshed;
    /**
     * Kept in memory only: false until checkUserFirstRecharged runs, and recomputed from MMKV on
     * each check.
     */
    private boolean firstRechargeDue;

    // ====================== 当前用户信息 ======================

    @Override
    public void requestCurrentUserInfo() {
        long uid = currentUid();
        // With nobody signed in, no request is made and no listener is told.
        if (uid <= 0) {
            return;
        }
        fetchUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo userInfo) {
                // A success with no profile is reported as a failure, with the default error text.
                if (userInfo == null) {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE_FAIL, OkHttpManager.DEFAULT_MSG_ERROR);
                    return;
                }
                saveUserInfo(userInfo);
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE, userInfo);
                // Screens waiting for a profile by uid take the current user's from here too.
                notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO, userInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE_FAIL, msg);
            }
        });
    }

    /**
     * Sends the profile filled in after registration, gender included. The server marks the
     * profile complete once it has a nick and a gender.
     */
    @Override
    public void requestCompleteUserInfo(UserInfo userInfo, boolean isBoy) {
        if (userInfo == null) {
            return;
        }
        Map<String, String> params = defaultParams();
        putProfileFields(params, userInfo);
        // Gender is sent only when positive, so 0 leaves the server's value alone.
        if (userInfo.getGender() > 0) {
            params.put("gender", String.valueOf(userInfo.getGender()));
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                if (response == null) {
                    notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_COMPLETE_FAITH, OkHttpManager.DEFAULT_MSG_ERROR);
                    return;
                }
                saveUserInfo(response);
                // Listeners get COMPLETE first and then the general update, both with the server's
                // copy.
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_COMPLETE, response);
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE, response);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_COMPLETE_FAITH, msg);
            }
        });
    }

    /**
     * Fetches the profile of the account just signed in (the current one when accountInfo is
     * null), keeps it as the current user's and answers true when the profile is complete.
     */
    @Override
    public void checkNeedCompleteInfo(AccountInfo accountInfo, final HttpRequestCallBack<Boolean> callBack) {
        // A null accountInfo falls back to the uid currently signed in.
        long uid = accountInfo != null ? accountInfo.getUid() : currentUid();
        fetchUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo userInfo) {
                if (userInfo == null) {
                    // Routed through this callback's own onFailure, so the caller's callBack hears
                    // the failure too.
                    onFailure(-1, OkHttpManager.DEFAULT_MSG_ERROR);
                    return;
                }
                saveUserInfo(userInfo);
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE, userInfo);
                if (callBack != null) {
                    // The answer is the profile's own completion flag; the profile is saved and
                    // listeners are told first.
                    callBack.onSuccess(message, userInfo.userCompleteStatus());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        });
    }

    /**
     * Sends the editable fields of userInfo; a null userInfo sends nothing. The cache changes only
     * with the server's answer, so a refused change leaves the cached profile as it was.
     */
    @Override
    public void requestUpdateUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        Map<String, String> params = defaultParams();
        putProfileFields(params, userInfo);
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                // A success without a body is reported on the error channel, and the cache stays
                // untouched.
                if (response == null) {
                    notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO_UPDATE_ERROR, OkHttpManager.DEFAULT_MSG_ERROR);
                    return;
                }
                saveUserInfo(response);
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_CURRENT_USER_INFO_UPDATE, response);
                notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO_UPDATE, response);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO_UPDATE_ERROR, msg);
            }
        });
    }

    /** The photo joins the current user's privatePhoto list; the profile is fetched again after. */
    @Override
    public void requestAddPhoto(String imgUrl) {
        Map<String, String> params = defaultParams();
        // The image URL is sent as "photoStr". The success listeners are told before the profile
        // refetch, whose reply comes later as METHOD_ON_CURRENT_USER_INFO_UPDATE.
        params.put("photoStr", imgUrl);
        OkHttpManager.getInstance().doPostRequest(UriProvider.addPhoto(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_ADD_PHOTO);
                requestCurrentUserInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_ADD_PHOTO_FAITH, msg);
            }
        });
    }

    @Override
    public void requestDeletePhoto(long id) {
        Map<String, String> params = defaultParams();
        // The photo's id is sent as "pid"; success also refetches the current profile.
        params.put("pid", String.valueOf(id));
        OkHttpManager.getInstance().doPostRequest(UriProvider.deletePhoto(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_DELETE_PHOTO);
                requestCurrentUserInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_DELETE_PHOTO_FAITH, msg);
            }
        });
    }

    /** The photo wall rides on the profile, so the current user's profile is fetched again. */
    @Override
    public void refreshUserPhotoWall(boolean isBoy) {
        requestCurrentUserInfo();
    }

    /**
     * The signed-in user's profile: from memory, else as kept in MMKV by the last start; null when
     * nobody is signed in or the profile of this account was never fetched.
     */
    @Override
    public UserInfo getCacheLoginUserInfo() {
        long uid = currentUid();
        // A uid of 0 or below counts as signed out.
        if (uid <= 0) {
            return null;
        }
        UserInfo userInfo = userInfoCache.get(uid);
        if (userInfo == null) {
            userInfo = readLoginUserInfo();
            // The stored copy is used only when its uid matches the signed-in uid, so another
            // account's saved profile is not returned. A match is then kept in memory.
            if (userInfo == null || userInfo.getUid() != uid) {
                return null;
            }
            userInfoCache.put(uid, userInfo);
        }
        return userInfo;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // Profiles without a positive uid are not kept.
        if (userInfo == null || userInfo.getUid() <= 0) {
            return;
        }
        userInfoCache.put(userInfo.getUid(), userInfo);
        // Only the signed-in user's profile is written to MMKV; all others live in memory only.
        if (userInfo.getUid() == currentUid()) {
            MMKV.defaultMMKV().putString(KEY_LOGIN_USER_INFO, gson.toJson(userInfo));
        }
        refreshed = true;
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return getCacheUserInfoByUid(uid, false);
    }

    /**
     * The cached profile, or null when there is none yet. When there is none, or isRefresh is
     * true, it is fetched, and the answer comes to onRequestUserInfo.
     */
    @Override
    public UserInfo getCacheUserInfoByUid(long uid, boolean isRefresh) {
        if (uid <= 0) {
            return null;
        }
        // The current user goes through getCacheLoginUserInfo, so the MMKV copy counts as cached.
        UserInfo userInfo = uid == currentUid() ? getCacheLoginUserInfo() : userInfoCache.get(uid);
        if (userInfo == null || isRefresh) {
            // The fetch is asynchronous: this call still returns the old value, possibly null.
            requestUserInfo(uid, null);
        }
        return userInfo;
    }

    @Override
    public void requestUserInfoMapByUidList(List<Long> uidList, LinkedHashMap<Long, UserInfo> map) {
        requestUserInfoMapByUidList(uidList, map, 0);
    }

    /**
     * Fills map with the profiles of uidList, in its order, and hands it to onRequestUserInfoMap,
     * or to the Home or Attention variant for USER_INFO_MAP_HOME or USER_INFO_MAP_ATTENTION.
     */
    @Override
    public void requestUserInfoMapByUidList(final List<Long> uidList, final LinkedHashMap<Long, UserInfo> map, final int user) {
        final String success;
        final String error;
        if (user == USER_INFO_MAP_HOME) {
            success = IUserClient.METHOD_REQUEST_USER_INFO_MAP_HOME;
            error = IUserClient.METHOD_REQUEST_USER_INFO_ERROR_HOME;
        } else if (user == USER_INFO_MAP_ATTENTION) {
            success = IUserClient.METHOD_REQUEST_USER_INFO_MAP_ATTENTION;
            error = IUserClient.METHOD_REQUEST_USER_INFO_ERROR_ATTENTION;
        } else {
            success = IUserClient.METHOD_REQUEST_USER_INFO_MAP;
            error = IUserClient.METHOD_REQUEST_USER_INFO_MAP_ERROR;
        }
        // The caller's map is filled in place, and entries already in it stay; without one, a new
        // map is made.
        final LinkedHashMap<Long, UserInfo> result = map != null ? map : new LinkedHashMap<>();
        // An empty or null list answers at once with the map as it stands, and no request is made.
        if (uidList == null || uidList.isEmpty()) {
            notifyClients(IUserClient.class, success, result);
            return;
        }
        Map<String, String> params = defaultParams();
        // The uids go as one comma-joined value, for example "3,1,7".
        params.put("uids", TextUtils.join(",", uidList));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfoListUrl(), params, new HttpRequestCallBack<List<UserInfo>>() {
            @Override
            public void onSuccess(String message, List<UserInfo> response) {
                // Each returned profile is also saved, so the single-user cache fills from the
                // batch.
                Map<Long, UserInfo> byUid = new LinkedHashMap<>();
                if (response != null) {
                    for (UserInfo userInfo : response) {
                        if (userInfo != null) {
                            byUid.put(userInfo.getUid(), userInfo);
                            saveUserInfo(userInfo);
                        }
                    }
                }
                // The result follows uidList order, not the server's. Example: uidList [3, 1, 3]
                // with profiles returned for 1 and 3 gives {3, 1}. A repeated uid keeps its first
                // position, and uids the server did not return are left out.
                for (Long uid : uidList) {
                    UserInfo userInfo = uid == null ? null : byUid.get(uid);
                    if (userInfo != null) {
                        result.put(uid, userInfo);
                    }
                }
                notifyClients(IUserClient.class, success, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error channel gets no message argument, unlike the single-user failure.
                notifyClients(IUserClient.class, error);
            }
        });
    }

    // ====================== 其他用户信息 ======================

    /** The answer goes to onRequestUserInfo or onRequestUserInfoError, then to callBack if any. */
    @Override
    public void requestUserInfo(long uid, final HttpRequestCallBack<UserInfo> callBack) {
        fetchUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo userInfo) {
                if (userInfo == null) {
                    // A body-less success takes the failure path, so listeners get the error event
                    // and callBack gets onFailure.
                    onFailure(-1, OkHttpManager.DEFAULT_MSG_ERROR);
                    return;
                }
                saveUserInfo(userInfo);
                notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO, userInfo);
                if (callBack != null) {
                    callBack.onSuccess(message, userInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_REQUEST_USER_INFO_ERROR, msg);
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        });
    }

    @Override
    public void checkUserFriendStatus(long uid, HttpRequestCallBack<FriendStateInfo> callBack) {
        new UserMvpModel().checkUserFriendStatus(uid, callBack);
    }

    // ====================== 首充 ======================

    /** The reminder is due again on a day it was not yet reset on. */
    @Override
    public void checkUserFirstRecharged() {
        // A day never stored also counts as due, so a new account is reminded.
        String day = MMKV.defaultMMKV().getString(KEY_FIRST_RECHARGE_DAY + currentUid(), "");
        // Days compare as eight-digit yyyyMMdd strings in the device's time zone, so the reminder
        // becomes due again after local midnight.
        firstRechargeDue = !today().equals(day);
    }

    /** Marks today's reminder as given. */
    @Override
    public void resetUserFirstRecharged() {
        // Stored under the current uid; another account on the same device keeps its own day.
        MMKV.defaultMMKV().putString(KEY_FIRST_RECHARGE_DAY + currentUid(), today());
        firstRechargeDue = false;
    }

    @Override
    public boolean userFirstReCharged() {
        return firstRechargeDue;
    }

    // ====================== 新用户免费领 ======================

    @Override
    public void receiveNewUserGift(HttpRequestCallBack callBack) {
        // Only the default uid, ticket and common parameters are posted; the reply goes to
        // callBack as is.
        OkHttpManager.getInstance().doPostRequest(UriProvider.receiveNewUserGift(), defaultParams(), callBack);
    }

    /** True once after each save of a profile. */
    @Override
    public boolean checkIsRefresh() {
        // Reading clears the flag: two saves before one check still give a single true.
        boolean result = refreshed;
        refreshed = false;
        return result;
    }

    @Override
    public void applyUpMicro(String targetUid, HttpRequestCallBack callBack) {
        Map<String, String> params = defaultParams();
        // The target uid travels under the "roomid" key.
        params.put("roomid", targetUid);
        OkHttpManager.getInstance().doPostRequest(UriProvider.applyWaitQueue(), params, callBack);
    }

    @Override
    public void getMedalList(long ucid, long diff, int user) {
        // Implemented in the Kotlin helper, which receives this core.
        UserCoreImplKt.getMedalList(this, ucid, diff, user);
    }

    @Override
    public void requestMedalWear(long uid, List<Medal> medalList) {
        new MedalEditModel().requestMedalWear(uid, medalList, new HttpRequestCallBack<List<Medal>>() {
            @Override
            public void onSuccess(String message, List<Medal> response) {
                // The server's list of worn medals is passed to listeners as returned.
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_MEDAL_WEAR, response);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IUserClient.class, IUserClient.METHOD_ON_REQUEST_MEDAL_WEAR_FAIL, msg);
            }
        });
    }

    /** The profiles belong to the account signed out of, so none is kept. */
    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Both copies go, so the next account cannot get this profile from getCacheLoginUserInfo.
        userInfoCache.clear();
        MMKV.defaultMMKV().remove(KEY_LOGIN_USER_INFO);
    }

    private void fetchUserInfo(long uid, HttpRequestCallBack<UserInfo> callBack) {
        Map<String, String> params = defaultParams();
        // queryUid names the profile wanted, while the uid in the default parameters is the
        // caller's own.
        params.put("queryUid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params, callBack);
    }

    /** Non-empty text fields only, so a field left empty keeps its value on the server. */
    private static void putProfileFields(Map<String, String> params, UserInfo userInfo) {
        putIfNotEmpty(params, "nick", userInfo.getNick());
        putIfNotEmpty(params, "avatar", userInfo.getAvatar());
        putIfNotEmpty(params, "country", userInfo.country);
        putIfNotEmpty(params, "signature", userInfo.getSignature());
        putIfNotEmpty(params, "userDesc", userInfo.getUserDesc());
        putIfNotEmpty(params, "city", userInfo.getCity());
        putIfNotEmpty(params, "province", userInfo.getProvince());
        putIfNotEmpty(params, "wechat", userInfo.getWechat());
        putIfNotEmpty(params, "charm", userInfo.getCharm());
        // The birth text wins; the numeric birth is sent only when there is no text and it is
        // positive.
        if (!TextUtils.isEmpty(userInfo.getBirthStr())) {
            params.put("birth", userInfo.getBirthStr());
        } else if (userInfo.getBirth() > 0) {
            params.put("birth", String.valueOf(userInfo.getBirth()));
        }
    }

    private static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private Map<String, String> defaultParams() {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Put after the common parameters, so these uid and ticket values replace any of the same
        // name.
        params.put("uid", String.valueOf(currentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        return params;
    }

    private long currentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    private UserInfo readLoginUserInfo() {
        String json = MMKV.defaultMMKV().getString(KEY_LOGIN_USER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, UserInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String today() {
        // A formatter is built per call, because SimpleDateFormat instances are not thread-safe.
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
