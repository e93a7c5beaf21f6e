/*
 * Holds a key and a long value; no method in the class assigns either field.
 */
package com.pelridor.xchat_core.nim;

public class Params {
    private long value;
    private String key;

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }
}
