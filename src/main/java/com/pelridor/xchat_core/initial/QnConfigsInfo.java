/*
 * Plain holder for the four qn strings. InitInfo.getQnConfigsInfo fills it through the setters,
 * and callers read it back through the getters. Unlike InitInfo, it does not implement
 * Serializable.
 */
package com.pelridor.xchat_core.initial;

public class QnConfigsInfo {

    private String qnBucket;
    private String qnSecretKey;
    private String qnAccessKey;
    private String qnAccessUrl;

    public String getQnAccessKey() {
        return qnAccessKey;
    }

    public String getQnAccessUrl() {
        return qnAccessUrl;
    }

    public String getQnBucket() {
        return qnBucket;
    }

    public String getQnSecretKey() {
        return qnSecretKey;
    }

    public void setQnAccessKey(String qnAccessKey) {
        this.qnAccessKey = qnAccessKey;
    }

    public void setQnAccessUrl(String qnAccessUrl) {
        this.qnAccessUrl = qnAccessUrl;
    }

    public void setQnBucket(String qnBucket) {
        this.qnBucket = qnBucket;
    }

    public void setQnSecretKey(String qnSecretKey) {
        this.qnSecretKey = qnSecretKey;
    }

    @Override
    public String toString() {
        // Prints all four fields in the order bucket, secret key, access key, URL, with each value
        // quoted; a null value shows as 'null' between the quotes.
        return "QnConfigsInfo{" +
                "qnBucket='" + qnBucket + '\'' +
                ", qnSecretKey='" + qnSecretKey + '\'' +
                ", qnAccessKey='" + qnAccessKey + '\'' +
                ", qnAccessUrl='" + qnAccessUrl + '\'' +
                '}';
    }
}
