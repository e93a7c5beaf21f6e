/*
 * Plain holder for a red-packet record summary: one user's nick, avatar and uid, aggregate bag
 * counts and total gold, and the list of individual RedPackageRecordItemInfo entries, all exposed
 * through unchecked getters and setters.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class RedPackageRecordInfo
{

    /**
     * The same list reference is stored and returned without copying, so changes made through
     * getRecords, or to a list passed into setRecords, show up in this object; it stays null until
     * set.
     */
    private List<RedPackageRecordItemInfo> records;

    private int totalGold;
    private int bagNum;
    /**
     * Neither bagNum nor grabBagNum is checked against the other, or against the size of records.
     */
    private int grabBagNum;
    private String nick;
    private String avatar;
    private long uid;


    public int getBagNum()
    {
        return bagNum;
    }

    public void setBagNum(int bagNum)
    {
        this.bagNum = bagNum;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public int getGrabBagNum()
    {
        return grabBagNum;
    }

    public void setGrabBagNum(int grabBagNum)
    {
        this.grabBagNum = grabBagNum;
    }

    public String getNick()
    {
        return nick;
    }

    public void setNick(String nick)
    {
        this.nick = nick;
    }

    public List<RedPackageRecordItemInfo> getRecords()
    {
        return records;
    }

    public void setRecords(List<RedPackageRecordItemInfo> records)
    {
        this.records = records;
    }

    public int getTotalGold()
    {
        return totalGold;
    }

    public void setTotalGold(int totalGold)
    {
        this.totalGold = totalGold;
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
        return "RedPackageRecordInfo{" +
                "records=" + records +
                ", totalGold=" + totalGold +
                ", bagNum=" + bagNum +
                ", grabBagNum=" + grabBagNum +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid=" + uid +
                '}';
    }



}
