/*
 * Holds one received face for display: who sent it, which face, a repeat value and the result
 * frame indexes, set and read through plain accessors.
 */
package com.pelridor.xchat_core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One sender's face: which face, the result frames drawn, and whether the animation repeats.
 */
public class FaceReceiveInfo {

    private long uid;
    private String nick;
    private int faceId;
    private int repeat;
    /**
     * Starts as an empty list, so a new object hands out a list to iterate rather than null.
     */
    private List<Integer> resultIndexes = new ArrayList<>();

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public List<Integer> getResultIndexes() {
        return resultIndexes;
    }

    public void setResultIndexes(List<Integer> resultIndexes) {
        // A null argument is swapped for a new empty list; a non-null list is kept as given, not
        // copied, so later changes by the caller show here.
        this.resultIndexes = resultIndexes == null ? new ArrayList<>() : resultIndexes;
    }
}
