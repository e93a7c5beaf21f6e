package com.pelridor.xchat_core.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One gift of the gift panel: its prices, pictures and effect files, the labels it carries and
 * how many of it the user holds in the gift purse.
 */
public class GiftInfo implements Serializable {

    private int giftId;
    private String giftName;
    private int giftType;
    private int goldPrice;
    private String giftUrl;
    private String picUrl;
    private String vggUrl;
    private String vapUrl;
    private String voiceUrl;
    private boolean hasEffect;
    private boolean hasLatest;
    private boolean hasTimeLimit;
    private boolean hasVggPic;
    private boolean hasVapPic;
    private boolean isComboGift;
    private boolean isNobleGift;
    private boolean isVoice;
    private boolean isWeekStar;
    private boolean coinGift;
    private int nobleId;
    private String naming;
    private int userGiftPurseNum;
    /** How many of this gift a list entry stands for, e.g. the gifts a guardian sent. */
    private int giftNum;
    private int ifActGift;
    private int activityLabel;
    private int raffleRule;
    private String helpTopAvatar;
    private String skipUrl;
    private String bannerPic;
    private String signName;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    /**
     * The price as the panel shows it, e.g. "100".
     */
    public String getGiftGoldPrice() {
        return String.valueOf(goldPrice);
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public String getVapUrl() {
        return vapUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public boolean isHasVapPic() {
        return hasVapPic;
    }

    public boolean isComboGift() {
        return isComboGift;
    }

    public boolean isNobleGift() {
        return isNobleGift;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public boolean isWeekStar() {
        return isWeekStar;
    }

    public boolean isCoinGift() {
        return coinGift;
    }

    /**
     * A gift reserved for a VIP level carries that level as nobleId.
     */
    public boolean isVipGift() {
        return nobleId > 0;
    }

    public int getNobleId() {
        return nobleId;
    }

    public String getNaming() {
        return naming;
    }

    /**
     * A gift with a sponsor's name shows that name as its label.
     */
    public boolean isNamingGift() {
        return !TextUtils.isEmpty(naming);
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getIfActGift() {
        return ifActGift;
    }

    public int getActivityLabel() {
        return activityLabel;
    }

    public int getRaffleRule() {
        return raffleRule;
    }

    public String getHelpTopAvatar() {
        return helpTopAvatar;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public String getSignName() {
        return signName;
    }
}
