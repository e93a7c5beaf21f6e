/*
 * Turns a gift-receive IM payload into a typed bean tree: parseData runs the base parsing, then
 * hands the whole JSON text to Gson, which fills DataBean (a message plus params) and, below it,
 * ParamsBean with a uid, position, gold amount and a list of user records. Gson matches JSON keys
 * to field names, so the snake_case fields mirror the payload keys and renaming a field silently
 * drops its value. Missing keys leave fields at null, zero or false.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.annotations.SerializedName;

public class GiftReceiveIMAttachment extends IMCustomAttachment {

    /**
     * Gson writes and reads this field under the key data; the Java name dataX never reaches the
     * JSON.
     */
    @SerializedName("data")
    private DataBean dataX;

    public GiftReceiveIMAttachment(int first, int second) {
        super(first, second);
    }

    public DataBean getDataX() {
        return dataX;
    }

    /**
     * Calls the base parseData first, then builds a fresh DataBean from the same object, replacing
     * any earlier dataX.
     */
    @Override
    protected void parseData(JSONObject json) {
        super.parseData(json);
        // The fastjson object is turned back into JSON text so Gson can map it; the top level must
        // hold msg and params for the bean to fill, and other keys are ignored. For
        // {"msg":"hi","params":{"uid":5,"goldNum":100}} the result has msg hi, uid 5, goldNum 100,
        // position 0 and a null userList.
        DataBean data = GsonUtils.fromJson(json.toString(), DataBean.class);
        setDataX(data);
    }


    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    /**
     * Implements Serializable, as do both nested beans, since Java serialization of the tree needs
     * every object in it to be serializable.
     */
    public static class DataBean implements Serializable {

        private String msg;
        private ParamsBean params;

        public String getMsg() {
            return msg;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public static class ParamsBean implements Serializable {

            /**
             * An int, so a JSON number beyond int range makes the Gson parse throw rather than
             * wrap.
             */
            private int uid;
            private int position;
            /**
             * Has a getter but no setter, so it is set only through Gson's reflection during
             * parsing.
             */
            private long goldNum;
            /**
             * Stays null, not empty, when the payload has no userList key, so callers must check
             * before iterating.
             */
            private List<UserListBean> userList;

            public long getGoldNum() {
                return goldNum;
            }

            public int getPosition() {
                return position;
            }

            public int getUid() {
                return uid;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            /**
             * Field names double as JSON keys, which is why they keep the payload's snake_case;
             * the getters follow the JavaBean pattern on those names.
             */
            public static class UserListBean implements Serializable {

                private int uid;
                private String nick;
                private String avatar;
                private int gender;
                private int age;
                private String province;
                private String city;
                private String car_name;
                private String car_url;
                private String headwear_name;
                private String headwear_url;
                private int exper_level;
                private int charm_level;
                private int role;
                private String user_desc;
                /**
                 * Held as a string, unlike the numeric profile fields, so a numeric JSON value is
                 * kept as its text.
                 */
                private String height;
                private int marriage;
                private int account;
                private boolean is_creator;
                private boolean is_manager;
                /**
                 * A long, so values past int range fit here where the int fields would fail.
                 */
                private long create_time;
                private boolean is_new_user;
                /**
                 * Gson reads this from the key isTop, the field name; the accessor names isTop and
                 * setTop play no part in parsing.
                 */
                private boolean isTop;

                public int getAccount() {
                    return account;
                }

                public int getAge() {
                    return age;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCar_name() {
                    return car_name;
                }

                public String getCar_url() {
                    return car_url;
                }

                public int getCharm_level() {
                    return charm_level;
                }

                public String getCity() {
                    return city;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public int getExper_level() {
                    return exper_level;
                }

                public int getGender() {
                    return gender;
                }

                public String getHeadwear_name() {
                    return headwear_name;
                }

                public String getHeadwear_url() {
                    return headwear_url;
                }

                public String getHeight() {
                    return height;
                }

                public int getMarriage() {
                    return marriage;
                }

                public String getNick() {
                    return nick;
                }

                public String getProvince() {
                    return province;
                }

                public int getRole() {
                    return role;
                }

                public int getUid() {
                    return uid;
                }

                public String getUser_desc() {
                    return user_desc;
                }

                /**
                 * Boolean getter formed by prefixing is to the field name is_creator, giving the
                 * doubled isIs_ name; the same holds for the manager and new-user flags.
                 */
                public boolean isIs_creator() {
                    return is_creator;
                }

                public boolean isIs_manager() {
                    return is_manager;
                }

                public boolean isIs_new_user() {
                    return is_new_user;
                }

                public boolean isTop() {
                    return isTop;
                }

                public void setAccount(int account) {
                    this.account = account;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCar_name(String car_name) {
                    this.car_name = car_name;
                }

                public void setCar_url(String car_url) {
                    this.car_url = car_url;
                }

                public void setCharm_level(int charm_level) {
                    this.charm_level = charm_level;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public void setExper_level(int exper_level) {
                    this.exper_level = exper_level;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setHeadwear_name(String headwear_name) {
                    this.headwear_name = headwear_name;
                }

                public void setHeadwear_url(String headwear_url) {
                    this.headwear_url = headwear_url;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public void setIs_creator(boolean is_creator) {
                    this.is_creator = is_creator;
                }

                public void setIs_manager(boolean is_manager) {
                    this.is_manager = is_manager;
                }

                public void setIs_new_user(boolean is_new_user) {
                    this.is_new_user = is_new_user;
                }

                public void setMarriage(int marriage) {
                    this.marriage = marriage;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRole(int role) {
                    this.role = role;
                }

                /**
                 * Sets isTop; its name drops the is prefix, unlike the other boolean setters in
                 * this bean.
                 */
                public void setTop(boolean top) {
                    isTop = top;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUser_desc(String user_desc) {
                    this.user_desc = user_desc;
                }
            }
        }
    }
}
