/*
 * Declares the callbacks a user screen may receive about wallet balance, SMS codes, passwords,
 * phone binding, blacklist, VIP prices, tasks, guardians, gifts and similar data. Every method has
 * an empty default body, so an implementer overrides only the results it displays and the rest are
 * silently ignored. Because it extends UploadImageView, implementers also carry that interface's
 * contract.
 */
package app.user;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.bean.BillItemInfo;
import com.pelridor.xchat_core.bean.ChargeRecordInfo;
import com.pelridor.xchat_core.bean.CommomBillsEntity;
import com.pelridor.xchat_core.bean.DressUpBean;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GiftWallInfo;
import com.pelridor.xchat_core.bean.Guardian;
import com.pelridor.xchat_core.bean.GuestInfo;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.bean.RecommendInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.TaskDetailInfo;
import com.pelridor.xchat_core.bean.UniPayInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.VipPriceInfo;
import com.pelridor.xchat_core.bean.WalletInfo;

import java.util.List;

import app.ui.view.UploadImageView;

public interface UserInfoView extends UploadImageView
{
	/**
	 * 刷新用户金币余额
	 * @param walletInfo
	 */
	default void setupUserWalletBalance(WalletInfo walletInfo)
	{
	}

	/**
	 * This method and setupUserWalletBalance have the same signatures as methods in
	 * WalletBaseView. A class implementing both interfaces must override each of the two, since
	 * Java rejects two inherited defaults that clash.
	 */
	default void getUserWalletInfoFail(String error)
	{
	}
	
	/**
	 * 发送短信   成功回调
	 */
	default void requestSmsCodeStatus()
	{
	}
	
	/**
	 * 刷新用户详细信息
	 * @param userInfo
	 */
	default void updateUserInfoUI(UserInfo userInfo)
	{
	}
	
	/**
	 * 设置错误回调
	 *
	 * @param error
	 */
	default void getChargeOrOrderInfo(String error)
	{
	}
	
	/**
	 * 获取短信验证码 成功回调
	 */
	default void refreshSMSCodeCountDown()
	{
	}
	
	/**
	 * 用户信息刷新
	 *
	 * @param userInfo
	 */
	default void updateUserInfo(UserInfo userInfo)
	{
	}
	
	/**
	 * 微信充值回调接口
	 *
	 * @param weixin
	 */
	default void refreshWechatChannelResult(String weixin)
	{
	}
	
	/**
	 * 获取短信验证码 失败回调
	 *
	 * @param error
	 */
	default void getModifyPhoneSMSCodeFail(String error)
	{
	}
	
	/**
	 * 支付宝充值渠道
	 *
	 * @param weixin
	 */
	default void refreshAlipayChannelResult(String weixin)
	{
	}
	
	/**
	 * 修改密码 成功回调
	 */
	default void modifyPassword()
	{
	}
	
	/**
	 * 账户充值记录
	 *
	 * @param hcChargeRecord
	 */
	default void refreshHCChargeResult(ChargeRecordInfo hcChargeRecord)
	{
	}
	
	/**
	 * 修改密码 失败回调
	 *
	 * @param error
	 */
	default void modifyPasswordFail(String error)
	{
	}
	
	/**
	 * 是否设置过密码
	 *
	 * @param isSetPwd
	 */
	default void onIsSetPwd(boolean isSetPwd)
	{
	}
	
	/**
	 * 账户HC余额充值回调
	 *
	 * @param isSuccess
	 */
	default void refreshAlipayHCChargeResult(Boolean isSuccess)
	{
	}
	
	/**
	 * 微信支付回调
	 *
	 * @param uniPayInfo
	 */
	default void refreshHJWechatRechargeResult(UniPayInfo uniPayInfo)
	{
	}
	
	/**
	 * 是否设置过密码回调接口
	 *
	 * @param error
	 */
	default void onIsSetPwdFail(String error)
	{
	}
	
	/**
	 * 修改密码
	 */
	default void resetPassword()
	{
	}
	
	/**
	 * 绑定手机号
	 */
	default void onBinderPhone()
	{
	}
	
	/**
	 * 绑定手机号 失败
	 *
	 * @param error
	 */
	default void onBinderPhoneFail(String error)
	{
	}
	
	/**
	 * 修改绑定号码 成功
	 */
	default void onModifyOnBinder()
	{
	}
	
	/**
	 * Receives a list of RecommendInfo, which the empty default drops unless overridden.
	 */
	default void showRecommendList(List<RecommendInfo> recommendInfoList)
	{
	}
	
	/**
	 * 修改绑定号码 失败
	 *
	 * @param error
	 */
	default void onMoidfyOnBinderFail(String error)
	{
	}
	
	/**
	 * 是否绑定手机号
	 */
	default void onIsBindPhone()
	{
	}
	
	/**
	 * 获取上麦权限
	 */
	default void onGetPreparePowerResult(List<LivePrepareInfo> joinPowerInfoList)
	{
	}
	
	/**
	 * 是否绑定手机号回调
	 *
	 * @param error
	 */
	default void onIsBindPhoneFail(String error)
	{
	}
	
	/**
	 * 认证状态刷新
	 */
	default void refreshFaceIdentityStatus(boolean isFaceIdentity)
	{
	}
	
	/**
	 * 查询任务奖励
	 */
	default void refreshTaskInfo(TaskDetailInfo info)
	{
	}
	
	/**
	 * HC记录刷新
	 */
	default void refreshCoinRecord(List<MissionInfo> coinRecordInfo)
	{
	}
	
	/**
	 * 刷新任务列表
	 */
	default void refreshTaskList(int taskType, boolean missionStatus, int step)
	{
	}
	
	/**
	 * 添加黑名单成功
	 */
	default void addToBlackSuccess()
	{
	}
	
	/**
	 * 移除黑名单成功
	 */
	default void removeBlackListSuccess(String account, int position)
	{
	}
	
	/**
	 * 刷新黑名单列表
	 */
	default void onRefreshBlackListResult(List<NimUserInfo> nimUserInfo)
	{
	}
	
	/***
	 * 刷新关注状态
	 */
	default void onRefreshAttentionStatus(boolean isAttention, long uid)
	{
	}
	
	//游客状态刷新
	default void refreshGuestInfoStatus(boolean isAdmin, String nick)
	{
	
	}
	
	//游客用户信息刷新
	default void refreshGuestInfo(GuestInfo userInfo)
	{
	
	}
	
	//刷新点赞
	default void refreshThumbSupStatus()
	{
	}
	
	//充值VIp列表
	default void buildVipList(List<VipPriceInfo> vipPriceInfoList)
	{
	}
	
	//拉取VIp列表失败
	default void getVipListFail(String error)
	{
	}
	
	/**
	 * 随机房间回调
	 *
	 * @param roomInfo 房间信息
	 */
	default void onSetupRandomRoomInfo(RoomInfo roomInfo, String type)
	{
	}
	
	/**
	 * Receives a GiftInfo. Like every member here, it does nothing unless the implementer
	 * overrides it.
	 */
	default void showSignInCoin(GiftInfo giftInfo)
	{
	}
	
	/**
	 * Carries no data, so an override can only react to the call itself.
	 */
	default void setupUnlockLoves()
	{
	
	}
	
	/**
	 * 获取用户的专属礼物和头饰回调
	 *
	 * @param isSuccess 刷新是否成功
	 * @param headBeanList
	 */
	default void onUserGiftCarAndHeadwear(boolean isSuccess, List<DressUpBean> headBeanList)
	{
	}
	
	/**
	 * 刷新心动值列表
	 *
	 * @param list
	 */
	default void refreshGiftIncomeList(List<CommomBillsEntity<BillItemInfo>> list)
	{
	}
	
	/**
	 * 刷新守护列表
	 *
	 * @param guardianList
	 */
	default void refreshGuardList(List<Guardian> guardianList)
	{
	
	}
	
	/**
	 * 刷新通知开关状态
	 */
	default void refreshNoticeSwitchStatus(int typeId)
	{
	
	}
	
	/**
	 * Takes no arguments, so the call itself is the whole signal.
	 */
	default void showGiveGiftSuccess()
	{
	
	}
	
	/**
	 * Receives a FriendStateInfo, which is ignored by default.
	 */
	default void showGiveDialog(FriendStateInfo data)
	{
	}
	
	/**
	 * Receives the gift wall as a List of GiftWallInfo. Handling of a null or empty list is left
	 * to the override.
	 */
	default void setupGiftWallList(List<GiftWallInfo> list)
	{
	}
	
	/**
	 * Paired with verifyVideoFail, which also carries no error text, so a video failure arrives
	 * without a reason.
	 */
	default void verifyVideoSuccess()
	{
	}
	
	default void verifyVideoFail()
	{
	}
	
	/**
	 * Paired with verifierPhoneFail, which, unlike verifyVideoFail, passes an error string.
	 */
	default void verifierPhone()
	{
	}
	
	default void verifierPhoneFail(String error)
	{
	}
}
