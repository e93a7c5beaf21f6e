/*
 * Fetches remote settings for the app: the update check, the client configuration and the
 * sensitive word lists, each as a GET request built on the common parameters. Results arrive in
 * HTTP callbacks and are handed on in three ways: as notifications to registered client
 * interfaces, as writes to MMKV and KeyValueStore, and as assignments to static Constants fields
 * and manager singletons. getConfig also keeps the raw response and the qn* strings in fields,
 * which the getters read back. Every getter returns its default (0, empty string, false or null)
 * until the matching request has succeeded.
 */
package com.pelridor.xchat_core.components.user;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.mmkv.MMKV;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.BlastRocket;
import com.pelridor.xchat_core.bean.CheckUpdateInfo;
import com.pelridor.xchat_core.bean.ClientConfigResult;
import com.pelridor.xchat_core.bean.NewUserPackageModel;
import com.pelridor.xchat_core.bean.NewUserRewordModel;
import com.pelridor.xchat_core.bean.SensitiveWordsModel;
import com.pelridor.xchat_core.bean.UserLabelPicVosInfo;
import com.pelridor.xchat_core.components.GameBlacklistManager;
import com.pelridor.xchat_core.components.UserActionManagerKt;
import com.pelridor.xchat_core.components.UserLabelManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.utils.SensitiveWordsFilterManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.crash.bugly.CrashReporter;

import app.storage.SafeJson;
import app.storage.StringUtils;
import app.storage.KeyValueStore;
import app.json.JsonUtils;

public class VersionsCoreImpl extends CoreManagerBase implements VersionsCore {
    /**
     * Holds the value of isKickWaiting from the last successful update check and stays 0 until one
     * arrives.
     */
    private int checkKick = 0;
    /**
     * Raw config response from the last successful getConfig call; it stays null before then, and
     * getBooleanConfigData treats a null as "absent".
     */
    private SafeJson configdata;
    /**
     * These four strings start empty and are overwritten only inside getConfig's success path, so
     * callers must not read them before that request completes.
     */
    private String qnBucket = "";
    private String qnSecretKey = "";
    private String qnAccessKey = "";
    private String qnAccessUrl = "";

    @Override
    public int checkKick() {
        return checkKick;
    }

    @Override
    public void checkVersion(String channelName) {
        // String.equals is case-sensitive and throws if channelName is null: "Huawei" adds
        // platform=huaweiAppGallery, while "huawei" or any other channel sends only the common
        // parameters.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        if (channelName.equals("Huawei")){
            params.put("platform", "huaweiAppGallery");
        }
        OkHttpManager.getInstance().getRequest(
                UriProvider.checkUpdate(),
                params,
                new HttpRequestCallBack<CheckUpdateInfo>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure code 10038 is the only one that still notifies clients, passing
                        // an empty CheckUpdateInfo; every other failure is silent and leaves
                        // checkKick unchanged.
                        if (code == 10038) {
                            notifyClients(VersionsCoreClient.class, "onVersionUpdateDialog", new CheckUpdateInfo());
                        }
                    }

                    @Override
                    public void onSuccess(String message, CheckUpdateInfo response) {
                        // Clients are notified before the null check, so they can receive a null
                        // response; in that case checkKick keeps its previous value.
                        notifyClients(VersionsCoreClient.class, "onVersionUpdateDialog", response);
                        if (response != null) {
                            checkKick = response.isKickWaiting();
                        }
                    }
                });
    }

    @Override
    public void getConfig() {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        OkHttpManager.getInstance().getRequest(UriProvider.getConfigUrl(), params, new HttpRequestCallBack<SafeJson>() {
            @Override
            public void onSuccess(String message, SafeJson response) {
                // The response is stored before any parsing, so getBooleanConfigData and
                // getClientConfigResult see the new config even if a read below throws.
                configdata = response;
                try {

                    // A JSONException from any getter in this block skips every step after it, so
                    // a missing key prevents every later store, Constants assignment or manager
                    // update in the block, while earlier writes remain.
                    MMKV.defaultMMKV().putString("config_key_of_blast_rocket", response.getString("blastRocket"));
                    MMKV.defaultMMKV().putString("config_key_of_bg_gold_number ", response.getString("customRoomBgGoldNumber"));
                    MMKV.defaultMMKV().putString("config_key_of_bg_expiretime ", response.getString("customRoomBgExpireTime"));
                    MMKV.defaultMMKV().putInt("config_key_of_is_can_update_mic_num", response.getInt("isCanUpdateMicNum"));
                    MMKV.defaultMMKV().putString("config_key_of_default_room_tag_pic", response.getString("defaultRoomTagPic"));
                    MMKV.defaultMMKV().putString("config_key_of_cp_background", response.getString("cpBackGround"));
                    KeyValueStore.putString("config_key_of_lucky_fruit", response.getString("fruitCode"));
                    KeyValueStore.putString("config_key_of_room_theme_price", response.getString("roomBgConf"));
                    KeyValueStore.putString("gameIconSwitch", response.getString("gameIconSwitch"));

                    //幸运包裹
                    Constants.roomLuckyBagGolds = response.readLongValue("roomLuckyBagGolds");
                    // These Constants fields are static and process-wide; each successful
                    // getConfig overwrites them with whatever the current response holds.
                    Constants.allRoomLuckyBagGolds = response.readLongValue("allRoomLuckyBagGolds");
                    Constants.luckyBagNum = response.readLongValue("luckyBagNum");
                    Constants.luckyBagMedalPic = response.readString("luckyBagMedalPic");
                    Constants.luckyBagLevelReq = response.readString("luckyBagLevelReq");
                    Constants.luckyBagSwitch = response.readBoolean("luckyBagSwitch");

                    //房间多出用的vap url
                    Constants.roomLevelUpVapUrl = response.readString("roomLevelUpVapUrl");
                    Constants.roomStageUpVapUrl = response.readString("roomStageUpVapUrl");
                    Constants.roomMultiplyVapUrl = response.readString("roomMultiplyVapUrl");

                    //幸运礼物连击的svga
                    Constants.luckyGiftComboCount10Svga = response.readString("luckyGiftComboCount10Svga");
                    Constants.luckyGiftComboCount20Svga = response.readString("luckyGiftComboCount20Svga");
                    Constants.luckyGiftComboCount66Svga = response.readString("luckyGiftComboCount66Svga");
                    Constants.luckyGiftComboCount99Svga = response.readString("luckyGiftComboCount99Svga");
                    Constants.luckyGiftComboCount188Svga = response.readString("luckyGiftComboCount188Svga");
                    Constants.luckyGiftComboCount520Svga = response.readString("luckyGiftComboCount520Svga");
                    Constants.luckyGiftComboCount1314Svga = response.readString("luckyGiftComboCount1314Svga");

                    //排行榜背景url
                    Constants.bgRankWealthMp4 = response.readString("bgRankWealthMp4");
                    Constants.bgRankCharmMp4 = response.readString("bgRankCharmMp4");
                    Constants.bgRankRoomMp4 = response.readString("bgRankRoomMp4");


                    // The upload settings are read with readString, so an absent key does not
                    // abort the block the way getString or getInt can.
                    qnBucket = response.readString("qnBucket");
                    qnSecretKey = response.readString("qnSecretKey");
                    qnAccessKey = response.readString("qnAccessKey");
                    qnAccessUrl = response.readString("qnAccessUrl");
                    //自定义埋点等级阀值
                    String roleLevelMapString=response.readString("roleLevelMap");
                    // An empty string skips the tracking setup entirely, and so does a JSON object
                    // that parses to null or to no entries.
                    if(!roleLevelMapString.isEmpty()){
                        Map<String,Integer> roleLevelMapS= GsonUtils.fromJson(roleLevelMapString, GsonUtils.getMapType(String.class, Integer.class));
                        if(roleLevelMapS!=null){
                            if(!roleLevelMapS.isEmpty()){
                                Map<Integer, Integer> roleLevelMap = new HashMap<>();
                                for(Map.Entry<String, Integer> entry:roleLevelMapS.entrySet()){
                                    // The JSON keys must be decimal integer strings, because
                                    // Integer.parseInt converts them: {"3":10,"5":20} becomes a
                                    // map of 3→10 and 5→20 before userActionInit receives it.
                                    roleLevelMap.put(Integer.parseInt(entry.getKey()),entry.getValue());
                                }
                                UserActionManagerKt.userActionInit(roleLevelMap);
                            }
                        }
                    }
                    //捕获anr开启
                    if(response.readBoolean("enableCatchAnrTrace")){
                        CrashReporter.init(Utils.getApp(),false,true,"yy", ProcessUtils.getCurrentProcessName());
                    }
                    // Only a value of exactly 1 turns the switch on: 0, 2 and a missing key all
                    // give false.
                    Constants.luckypullsSwitch = response.optInt("luckypullsSwitch")==1;
                    //用户标签管理
                    String userLabelPicVosString= response.readString("userLabelPicVos");
                    // The label list replaces the one held by UserLabelManager only when it parses
                    // to a non-empty list; otherwise the previous list stays.
                    if(!userLabelPicVosString.isEmpty()){
                        ArrayList<UserLabelPicVosInfo> userLabelPicVosList=GsonUtils.fromJson(userLabelPicVosString,GsonUtils.getListType(UserLabelPicVosInfo.class));
                        if(userLabelPicVosList!=null){
                            if(!userLabelPicVosList.isEmpty()){
                                UserLabelManager.setUserLabelPicVosInfoList(userLabelPicVosList);
                            }
                        }
                    }
                    //游戏黑名单开关管理
                    String gameBlacklistString=response.readString("gameBlockCountryList");
                    // The country list replaces the one held by GameBlacklistManager only when it
                    // parses to a non-empty list.
                    if(!gameBlacklistString.isEmpty()){
                        List<String> gameBlackList=GsonUtils.fromJson(gameBlacklistString, GsonUtils.getListType(String.class));
                        if(CollectionUtils.isNotEmpty(gameBlackList)){
                            GameBlacklistManager.INSTANCE.setGameBlacklist(gameBlackList);
                        }
                    }
                    //新用户礼包
                    if (!response.getBoolean("receiveNewUserReword")) {
                        String newUserReWordListString=response.readString("newUserRewordList");
                        if(!newUserReWordListString.isEmpty()){
                            ArrayList<NewUserRewordModel> newUserRewordList=GsonUtils.fromJson(newUserReWordListString,GsonUtils.getListType(NewUserRewordModel.class));
                            if(newUserRewordList!=null){
                                if(!newUserRewordList.isEmpty()){
                                    notifyClients(NewUserPackageCoreClient.class,"onNewUserPackageDialog", new NewUserPackageModel(false,newUserRewordList,false));
                                }
                            }
                        }
                    }
                    //是否开通pk按钮
                    KeyValueStore.putInt("pkButtonSwitch", response.getInt("pkButtonSwitch"));
                    //控制是否充值弹框挽留
                    KeyValueStore.putBoolean("rechargeRetainPopupSwitch", response.readString("rechargeRetainPopupSwitch").equals("1"));
                    //首石充值获取地址URL
                    KeyValueStore.putString("firstChargeUrl", response.readString("firstChargeUrl"));
                    //月度卡获取地址URL
                    KeyValueStore.putString("monthlyChargeUrl", response.readString("monthlyChargeUrl"));
                    //CP的礼物id
                    KeyValueStore.putString("cpGiftId", response.readString("cpGiftId"));
                    //大礼物通知开关
                    KeyValueStore.putInt("bigGiftNotify", response.getInt("bigGiftNotify"));
                } catch (JSONException e1) {
                    // Reached when a getter throws. The pk button, recharge popup, charge URL, CP
                    // gift and big-gift entries come last in the block, so they are the first
                    // writes lost when an earlier read fails. rechargeRetainPopupSwitch is stored
                    // as true only when the string is exactly "1".
                    LogUtil.e(e1.getLocalizedMessage());
                }
                //CP的礼物id
                Constants.cpGiftId = configdata.readIntOr("cpGiftId",0);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public ClientConfigResult getClientConfigResult() {
        // String.valueOf turns a null configdata into the text "null" rather than throwing; that
        // text is what gets parsed.
        String configStr = String.valueOf(configdata);
        ClientConfigResult configResult = JsonUtils.fromJsonClass(configStr, ClientConfigResult.class);
        // configdata is replaced by the result of parsing the same string, so it holds the same
        // content as the object just converted to ClientConfigResult.
        configdata = SafeJson.parse(configStr);
        return configResult;
    }

    @Override
    public boolean getBooleanConfigData(String keyName) {
        // An empty key, a config that has not loaded yet, or a key absent from the config all
        // return false, so callers cannot tell a false value from a missing one.
        if (StringUtils.isEmpty(keyName)) {
            return false;
        }
        if (configdata != null && configdata.has(keyName)) {
            return configdata.readBoolean(keyName);
        }

        return false;
    }

    @Override
    public void requestSensitiveWordList() {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        OkHttpManager.getInstance().getRequest(UriProvider.getSensitiveWordList(),params,new HttpRequestCallBack<SensitiveWordsModel>(){
            @Override
            public void onSuccess(String message, SensitiveWordsModel response) {
                // The filter manager is initialised only on success, with the chat words and the
                // screen words as separate lists; a failure leaves any earlier word lists in
                // place.
                SensitiveWordsFilterManager.INSTANCE.init(response.getSensitiveWordsChat(),response.getSensitiveWordsScreen());
            }
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public BlastRocket getClientConfigOfBlastRocket() {
        // The string is the blastRocket value that getConfig stored; it is "" until a config
        // response has been saved.
        String jsonStr = MMKV.defaultMMKV().getString("config_key_of_blast_rocket", "");
        BlastRocket blastRocket=null;
        // A string that cannot be parsed is logged rather than thrown, so the method returns null
        // whenever no usable rocket config has been stored.
        try {
            blastRocket = JsonUtils.fromJsonClass(jsonStr, BlastRocket.class);
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
        }
        return blastRocket;
    }

    @Override
    public String getQnBucket() {
        // These four getters return the values captured by the most recent getConfig success, or
        // empty strings before one.
        return qnBucket;
    }

    @Override
    public String getQnSecretKey() {
        return qnSecretKey;
    }

    @Override
    public String getQnAccessKey() {
        return qnAccessKey;
    }

    @Override
    public String getQnAccessUrl() {
        return qnAccessUrl;
    }
}
