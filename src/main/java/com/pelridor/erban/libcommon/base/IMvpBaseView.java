/*
 * View contract that presenters call back into for toasts, dialogs and finishing.
 */
package com.pelridor.erban.libcommon.base;

import androidx.annotation.StringRes;

public interface IMvpBaseView {

    /**
     * 显示提示toast
     *
     * @param toastText
     */
    void toast(String toastText);

    void toast(@StringRes int strRes);

    /**
     * 关闭Dialog
     */
    void dismissDialog();

    void finish();

    void showChargeDialog();

    /**
     * Does nothing by default, so only views that need it override it.
     */
    default void showSwitchRoomDialog(long currentRoomId, int roomType) {

    }
}
