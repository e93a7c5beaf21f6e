/*
 * Key/value pair whose key is text and whose value is a long number.
 */
package com.pelridor.xchat_core.components.nim;

public class Params {

    /**
     * key : 12345678
     * value : 1
     */

    private String key;
    private long value;

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }
}
