package com.netease.nim.uikit.ait;

/**
 * The input box that shows @-mentions: the mention model asks it to change its text.
 */
public interface AitTextChangeListener {

    /**
     * Insert content at start; length is content's length.
     */
    void onTextAdd(String content, int start, int length);

    /**
     * Remove length characters from start.
     */
    void onTextDelete(int start, int length);
}
