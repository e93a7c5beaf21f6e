/*
 * One entry of a red-packet record: the bag id, the user's uid, nick and avatar, the gold amount
 * and a record time, carried with plain getters and setters.
 */
package com.pelridor.xchat_core.bean;

public class RedPackageRecordItemInfo
{

    /**
     * Held as an int, whereas RedPackageInfo keeps a field of the same name as a long, so passing
     * that value into setLuckyBagsId needs a narrowing cast that drops any bits above the int
     * range.
     */
    private int luckyBagsId;
    private long uid;
    private int gold;
    private String nick;
    private String avatar;
    /**
     * A long, like the record time in RedPackageInfo; this class does not fix its unit.
     */
    private long recordTime;

    public int getGold()
    {
        return gold;
    }

    public void setGold(int gold)
    {
        this.gold = gold;
    }

    public int getLuckyBagsId()
    {
        return luckyBagsId;
    }

    public void setLuckyBagsId(int luckyBagsId)
    {
        this.luckyBagsId = luckyBagsId;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getNick()
    {
        return nick;
    }

    public void setNick(String nick)
    {
        this.nick = nick;
    }

    public long getRecordTime()
    {
        return recordTime;
    }

    public void setRecordTime(long recordTime)
    {
        this.recordTime = recordTime;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    @Override
    public String toString()
    {
        return "RedPackageRecordItemInfo{" +
                "luckyBagsId=" + luckyBagsId +
                ", uid=" + uid +
                ", gold=" + gold +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", recordTime=" + recordTime +
                '}';
    }
}
