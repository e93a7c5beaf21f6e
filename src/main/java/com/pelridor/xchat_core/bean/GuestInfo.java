/*
 * Carries one person's profile: birth timestamp, professions, salary, marriage, birthplace,
 * gender, a group of leobud-prefixed province, city, age, height, education and salary values,
 * plus nick, avatar, age, province, remark, height and grade. Each field is private and reached
 * through accessors, and uid is the one with a getter but no setter. The only computed value is
 * the birth date text. getBirthStr rebuilds it from birth on each call and stores it back into
 * birthStr, so calling setBirth before getBirthStr keeps the two in step.
 */
package com.pelridor.xchat_core.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GuestInfo {
    private int uid;
    /**
     * Milliseconds since the epoch, as java.util.Date expects; a birth of 0 still formats as a
     * date around 1970-01-01 rather than an empty value.
     */
    private long birth;
    private String birthStr;
    private String professionF;
    private String professionS;
    private int salary;
    private int marriage;
    private String bornProvince;
    private String bornCity;
    private int gender;
    private String leobudProvince;
    private String leobudCity;
    /**
     * The two leobud age bounds are strings while the other leobud values are ints, so comparing
     * them as numbers needs parsing first.
     */
    private String leobudAgeMin;
    private String leobudAgeMax;
    private int leobudHeight;
    private int leobudEducation;
    private int leobudSalary;
    private String nick;
    private String avatar;
    /**
     * Integer flag read by isAvatarSame() and written by setAvatarSame(int); neither turns it into
     * a boolean, so callers compare the number themselves.
     */
    private int isAvatarSame;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Declared after its accessors, which Java allows; age is read through getAge but is not part
     * of toString.
     */
    private int age;
    private String province;
    private String remark;
    private int height;
    private int grade;

    public int getUid() {
        return uid;
    }

    public long getBirth() {
        return birth;
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter is shared between threads, and
     * formats birth in the default time zone: birth 0 gives 1970-01-01 in zones at or east of UTC
     * and 1969-12-31 west of it. The result overwrites birthStr, so a value from setBirthStr
     * survives only if formatting throws; then the stack trace is printed and the old birthStr is
     * returned.
     */
    public String getBirthStr() {
        try {
            birthStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(birth));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthStr;
    }

    public String getProfessionF() {
        return professionF;
    }

    public String getProfessionS() {
        return professionS;
    }

    public int getSalary() {
        return salary;
    }

    public int getMarriage() {
        return marriage;
    }

    public String getBornProvince() {
        return bornProvince;
    }

    public String getBornCity() {
        return bornCity;
    }

    public int getGender() {
        return gender;
    }

    public String getLeobudProvince() {
        return leobudProvince;
    }

    public String getLeobudCity() {
        return leobudCity;
    }

    public String getLeobudAgeMin() {
        return leobudAgeMin;
    }

    public String getLeobudAgeMax() {
        return leobudAgeMax;
    }

    public int getLeobudHeight() {
        return leobudHeight;
    }

    public int getLeobudEducation() {
        return leobudEducation;
    }

    public int getLeobudSalary() {
        return leobudSalary;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int isAvatarSame() {
        return isAvatarSame;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public int getHeight() {
        return height;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Stops after leobudSalary, so nick, avatar, isAvatarSame, age, province, remark, height and
     * grade never appear; birthStr is printed as last stored, not reformatted from birth.
     */
    @Override
    public String toString() {
        return "GuestInfo{" +
                "uid=" + uid +
                ", birth=" + birth +
                ", birthStr=" + birthStr +
                ", professionF='" + professionF + '\'' +
                ", professionS='" + professionS + '\'' +
                ", salary=" + salary +
                ", marriage=" + marriage +
                ", bornProvince='" + bornProvince + '\'' +
                ", bornCity='" + bornCity + '\'' +
                ", gender=" + gender +
                ", leobudProvince='" + leobudProvince + '\'' +
                ", leobudCity='" + leobudCity + '\'' +
                ", leobudAgeMin='" + leobudAgeMin + '\'' +
                ", leobudAgeMax='" + leobudAgeMax + '\'' +
                ", leobudHeight=" + leobudHeight +
                ", leobudEducation=" + leobudEducation +
                ", leobudSalary=" + leobudSalary +
                '}';
    }

    /**
     * Leaves birthStr alone; the formatted text catches up on the next getBirthStr call.
     */
    public void setBirth(long birth) {
        this.birth = birth;
    }

    /**
     * Whatever is set here is replaced the next time getBirthStr formats successfully.
     */
    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public void setProfessionF(String professionF) {
        this.professionF = professionF;
    }

    public void setProfessionS(String professionS) {
        this.professionS = professionS;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setBornProvince(String bornProvince) {
        this.bornProvince = bornProvince;
    }

    public void setBornCity(String bornCity) {
        this.bornCity = bornCity;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLeobudProvince(String leobudProvince) {
        this.leobudProvince = leobudProvince;
    }

    public void setLeobudCity(String leobudCity) {
        this.leobudCity = leobudCity;
    }

    public void setLeobudAgeMin(String leobudAgeMin) {
        this.leobudAgeMin = leobudAgeMin;
    }

    public void setLeobudAgeMax(String leobudAgeMax) {
        this.leobudAgeMax = leobudAgeMax;
    }

    public void setLeobudHeight(int leobudHeight) {
        this.leobudHeight = leobudHeight;
    }

    public void setLeobudEducation(int leobudEducation) {
        this.leobudEducation = leobudEducation;
    }

    public void setLeobudSalary(int leobudSalary) {
        this.leobudSalary = leobudSalary;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarSame(int avatarSame) {
        isAvatarSame = avatarSame;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
