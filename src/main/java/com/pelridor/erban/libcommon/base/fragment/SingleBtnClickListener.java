/*
 * Single-button callback with and without a payload of type T; both default to doing nothing.
 */
package com.pelridor.erban.libcommon.base.fragment;

public interface SingleBtnClickListener<T> {

    /**
     * onBtnClick
     */
    default void onBtnClick() {
    }

    /**
     * onBtnClick
     *
     * @param t
     */
    default void onBtnClick(T t) {
    }
}
