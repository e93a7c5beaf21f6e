/*
 * Medal model with display text, ownership flags and optional vgg picture data. It has two
 * factories and supports Parcelable. clone makes a partial copy, create builds a type 2 medal from
 * raw values, and getUrlMin falls back to url. The Parcel round trip carries fourteen fields.
 * achievementDetail, hasVggPic, vggUrl and num are not written, so a rebuilt Medal has null,
 * false, null and 0 for them.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class Medal implements Parcelable {
    private String details;
    private String detailsA;
    private String effectiveTime;
    private long expiration;
    private int id;
    private String name;
    private String nameA;
    private boolean state;
    private int type;
    private String url;
    private String urlMin;
    private int grade;
    private int pit;
    private boolean have;
    private List<AchievementDetail> achievementDetail;

    // 是否是vgg图片
    private boolean hasVggPic;
    private String vggUrl;

    private int num;


    /**
     * Copies only id, type, url, vggUrl, hasVggPic and urlMin, and every other field keeps its
     * default. urlMin is read directly rather than through getUrlMin, so an empty urlMin stays
     * empty in the copy. A null argument throws NullPointerException.
     */
    public static Medal clone(Medal medal) {
        Medal clone = new Medal();
        clone.id = medal.id;
        clone.type = medal.type;
        clone.url = medal.url;
        clone.vggUrl = medal.vggUrl;
        clone.setHasVggPic(medal.isHasVggPic());
        clone.urlMin = medal.urlMin;
        return clone;
    }

    /**
     * Sets type to 2 and grade to 1. limit goes into expiration, description into details, and
     * dynamic into hasVggPic. id, urlMin and the remaining fields stay at their defaults, so
     * getUrlMin on the result returns url.
     */
    public static Medal create(String vggUrl, String url, String name, String description, long limit, boolean dynamic) {
        Medal medal = new Medal();
        medal.type = 2;

        medal.vggUrl = vggUrl;
        medal.url = url;
        medal.setHasVggPic(dynamic);
        medal.name = name;
        medal.grade = 1;
        medal.expiration = limit;
        medal.details = description;
        return medal;
    }

    public String getDetails() {
        return details;
    }

    public String getDetailsA() {
        return detailsA;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public long getExpiration() {
        return expiration;
    }


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameA() {
        return nameA;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * When urlMin is null or empty, this fills it from url and keeps that value, so later calls
     * and toString show the url. Example: with urlMin "" and url "a.png", it returns "a.png" and
     * stores it in urlMin. If url is null, urlMin becomes null and null is returned.
     */
    public String getUrlMin() {
        if (TextUtils.isEmpty(urlMin)) {
            urlMin = url;
        }
        return urlMin;
    }

    public boolean isState() {
        return state;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDetailsA(String detailsA) {
        this.detailsA = detailsA;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMin(String urlMin) {
        this.urlMin = urlMin;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public List<AchievementDetail> getAchievementDetail() {
        return achievementDetail;
    }

    public void setAchievementDetail(List<AchievementDetail> achievementDetail) {
        this.achievementDetail = achievementDetail;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public int getPit() {
        return pit;
    }

    public void setPit(int pit) {
        this.pit = pit;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    /**
     * Leaves out expiration, vggUrl, hasVggPic, num and achievementDetail. It shows urlMin as
     * stored, not the getUrlMin fallback.
     */
    @Override
    public String toString() {
        return "Medal{" +
                "details='" + details + '\'' +
                ", detailsA='" + detailsA + '\'' +
                ", effectiveTime='" + effectiveTime + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", nameA='" + nameA + '\'' +
                ", state=" + state +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", urlMin='" + urlMin + '\'' +
                ", grade=" + grade +
                ", pit=" + pit +
                ", have=" + have +
                '}';
    }

    public Medal() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.details);
        dest.writeString(this.detailsA);
        dest.writeString(this.effectiveTime);
        dest.writeLong(this.expiration);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameA);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.urlMin);
        dest.writeInt(this.grade);
        dest.writeInt(this.pit);
        dest.writeByte(this.have ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same fourteen values in write order. Changing the order on either side alone
     * shifts every later value.
     */
    protected Medal(Parcel in) {
        this.details = in.readString();
        this.detailsA = in.readString();
        this.effectiveTime = in.readString();
        this.expiration = in.readLong();
        this.id = in.readInt();
        this.name = in.readString();
        this.nameA = in.readString();
        this.state = in.readByte() != 0;
        this.type = in.readInt();
        this.url = in.readString();
        this.urlMin = in.readString();
        this.grade = in.readInt();
        this.pit = in.readInt();
        this.have = in.readByte() != 0;
    }

    public static final Creator<Medal> CREATOR = new Creator<Medal>() {
        @Override
        public Medal createFromParcel(Parcel source) {
            return new Medal(source);
        }

        @Override
        public Medal[] newArray(int size) {
            return new Medal[size];
        }
    };
}
