/*
 * Describes one entry in a room function menu. The entry is tagged by a RoomFunctionEnum and
 * carries an int title, an int image value, an image URL string and a tag flag. The function type
 * comes in through the constructor; the other fields stay 0, null or false until their setters are
 * called.
 */
package com.pelridor.xchat_core.bean;

public class RoomFuncInfo {
    private RoomFunctionEnum functionType;

    private int title;
    private int imgRes;
    private String imgUrl;
    private boolean tagEnable;


    /**
     * The only constructor, so a function type is always supplied at creation. It may still be
     * null if the caller passes null.
     */
    public RoomFuncInfo(RoomFunctionEnum functionType) {
        this.functionType = functionType;
    }

    public RoomFunctionEnum getFunctionType() {
        return functionType;
    }

    public int getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isTagEnable() {
        return tagEnable;
    }




    public void setTitle(int title) {
        this.title = title;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFunctionType(RoomFunctionEnum functionType) {
        this.functionType = functionType;
    }

    public void setTagEnable(boolean tagEnable) {
        this.tagEnable = tagEnable;
    }

    @Override
    public String toString() {
        return "RoomFuncInfo{" +
                "functionType=" + functionType +
                ", title='" + title + '\'' +
                ", imgRes=" + imgRes +
                ", imgUrl='" + imgUrl + '\'' +
                ", tagEnable=" + tagEnable +
                '}';
    }
}
