/*
 * Confirm and cancel callbacks; all default to no-ops, so implementers override only what they
 * need.
 */
package com.pelridor.erban.libcommon.base.fragment;

public interface BtnClickListener<T> {

    default void onConfirmClick() {

    }

    default void onConfirmClick(T t) {

    }

    default void onCancelClick() {

    }
}
