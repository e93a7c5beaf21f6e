package com.pelridor.xchat_core.bean;

import java.util.List;

/**
 * Holds two string lists, user features and interests, with getters, setters and a toString.
 */
public class UserLabelInfo {

    private List<String> userFeatures;

    private List<String> userInterest;

    public List<String> getUserFeatures() {
        return userFeatures;
    }

    public List<String> getUserInterest() {
        return userInterest;
    }

    public void setUserFeatures(List<String> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public void setUserInterest(List<String> userInterest) {
        this.userInterest = userInterest;
    }

    @Override
    public String toString() {
        // Wraps each list's own toString in single quotes, so a null list prints as 'null'.
        return "UserLabelInfo{" +
                "userInterest='" + userInterest + '\'' +
                ", userFeatures='" + userFeatures + '\'' +
                '}';
    }
}
