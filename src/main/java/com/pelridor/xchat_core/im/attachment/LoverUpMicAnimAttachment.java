/*
 * Describes a pair of users for an on-mic animation on the public screen. For a first and a second
 * user it holds avatar, nick, uid, VIP id and date, and an invisibility flag, plus a tol value.
 * Senders fill it through the setters, and packData flattens it into one JSON object with one key
 * per field. Receivers rebuild it with parseData, which runs the base class parse on the same
 * object and then reads those keys. Getters and setters only copy fields and make no checks.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.Constants;

/**
 * @Description:P2P 上麦公屏动画扩展字段
 */
public class LoverUpMicAnimAttachment extends IMCustomAttachment {
    /**
     * A static copy of Constants.cpGiftId, fixed when the class loads; getLoverGiftId returns this
     * same value.
     */
    public final static int loverGiftId = Constants.cpGiftId;//恋人礼物id
    private String firstAvatar;
    private String secondAvatar;
    private String firstNick;
    /**
     * Uids are strings here, whereas the room gift and lucky bag attachments keep their uids as
     * longs.
     */
    private String firstUid;
    private String secondNick;
    private String secondUid;
    /**
     * The VIP id and date are plain ints; in parseData, getIntValue turns a missing key into 0.
     */
    private int firstVipId;
    private int firstVipDate;
    private boolean firstIsInvisible;
    private int secondVipId;
    private int secondVipDate;
    private boolean secondIsInvisible;
    /**
     * The genders start at 1 and 2 and change only through their setters, since neither packData
     * nor parseData reads or writes them.
     */
    private int firstGender = 1;
    private int secondGender = 2;
    /**
     * Starts at -1, but after parseData a missing "tol" key reads as 0 through getIntValue. So -1
     * survives only on objects that were never parsed.
     */
    private int tol = -1;

    public LoverUpMicAnimAttachment(int first, int second) {
        super(first, second);
    }

    public static int getLoverGiftId() {
        return loverGiftId;
    }

    public String getFirstAvatar() {
        return firstAvatar;
    }

    public int getFirstGender() {
        return firstGender;
    }

    public String getFirstNick() {
        return firstNick;
    }

    public String getFirstUid() {
        return firstUid;
    }

    public int getFirstVipDate() {
        return firstVipDate;
    }

    public int getFirstVipId() {
        return firstVipId;
    }

    public String getSecondAvatar() {
        return secondAvatar;
    }

    public int getSecondGender() {
        return secondGender;
    }

    public String getSecondNick() {
        return secondNick;
    }

    public String getSecondUid() {
        return secondUid;
    }

    public int getSecondVipDate() {
        return secondVipDate;
    }

    public int getSecondVipId() {
        return secondVipId;
    }

    public int getTol() {
        return tol;
    }

    public boolean isFirstIsInvisible() {
        return firstIsInvisible;
    }

    public boolean isSecondIsInvisible() {
        return secondIsInvisible;
    }

    /**
     * Ints and booleans go in as values, but the strings may be null, and by default fastjson
     * leaves null values out of the serialized text.
     */
    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("firstAvatar", firstAvatar);
        object.put("secondAvatar", secondAvatar);
        object.put("firstNick", firstNick);
        object.put("firstUid", firstUid);
        object.put("secondNick", secondNick);
        object.put("secondUid", secondUid);
        object.put("firstVipId", firstVipId);
        object.put("firstVipDate", firstVipDate);
        object.put("firstIsInvisible", firstIsInvisible);
        object.put("secondVipId", secondVipId);
        object.put("secondVipDate", secondVipDate);
        object.put("secondIsInvisible", secondIsInvisible);
        object.put("tol", tol);
        return object;
    }

    /**
     * Calls the base parse with the same object before reading this class's keys. Following
     * fastjson's getString, getIntValue and getBooleanValue, missing strings become null, missing
     * ints 0 and missing booleans false.
     */
    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        firstAvatar = data.getString("firstAvatar");
        secondAvatar = data.getString("secondAvatar");
        firstNick = data.getString("firstNick");
        firstUid = data.getString("firstUid");
        secondNick = data.getString("secondNick");
        secondUid = data.getString("secondUid");
        firstVipId = data.getIntValue("firstVipId");
        firstVipDate = data.getIntValue("firstVipDate");
        firstIsInvisible = data.getBooleanValue("firstIsInvisible");
        secondVipId = data.getIntValue("secondVipId");
        secondVipDate = data.getIntValue("secondVipDate");
        secondIsInvisible = data.getBooleanValue("secondIsInvisible");
        tol = data.getIntValue("tol");
    }

    public void setFirstAvatar(String firstAvatar) {
        this.firstAvatar = firstAvatar;
    }

    public void setFirstGender(int firstGender) {
        this.firstGender = firstGender;
    }

    public void setFirstIsInvisible(boolean firstIsInvisible) {
        this.firstIsInvisible = firstIsInvisible;
    }

    public void setFirstNick(String firstNick) {
        this.firstNick = firstNick;
    }

    public void setFirstUid(String firstUid) {
        this.firstUid = firstUid;
    }

    public void setFirstVipDate(int firstVipDate) {
        this.firstVipDate = firstVipDate;
    }

    public void setFirstVipId(int firstVipId) {
        this.firstVipId = firstVipId;
    }

    public void setSecondAvatar(String secondAvatar) {
        this.secondAvatar = secondAvatar;
    }

    public void setSecondGender(int secondGender) {
        this.secondGender = secondGender;
    }

    public void setSecondIsInvisible(boolean secondIsInvisible) {
        this.secondIsInvisible = secondIsInvisible;
    }

    public void setSecondNick(String secondNick) {
        this.secondNick = secondNick;
    }

    public void setSecondUid(String secondUid) {
        this.secondUid = secondUid;
    }

    public void setSecondVipDate(int secondVipDate) {
        this.secondVipDate = secondVipDate;
    }

    public void setSecondVipId(int secondVipId) {
        this.secondVipId = secondVipId;
    }

    public void setTol(int tol) {
        this.tol = tol;
    }

    /**
     * Joins the fields that packData writes into a single line.
     */
    @Override
    public String toString() {
        return "LoverUpMicAnimAttachment{" +
                "firstAvatar='" + firstAvatar +
                "'secondAvatar='" + secondAvatar +
                "'firstNick='" + firstNick + '\'' +
                ", firstUid='" + firstUid + '\'' +
                ", secondNick='" + secondNick + '\'' +
                ", secondUid='" + secondUid + '\'' +
                ", firstVipId=" + firstVipId +
                ", firstVipDate=" + firstVipDate +
                ", firstIsInvisible=" + firstIsInvisible +
                ", secondVipId=" + secondVipId +
                ", secondVipDate=" + secondVipDate +
                ", secondIsInvisible=" + secondIsInvisible +
                ", tol=" + tol +
                '}';
    }
}
