/*
 * Holds the reselect and recharge callbacks for a failed dress-up, each an empty lambda until
 * replaced.
 */
package com.minevo.mobile.ui.dressupmall.listener

/**
 * <pre>
 *      Description    : 装扮失败时的回调封装
 * </pre>
 */
class OnDressUpFailListener {

    var onReselectListener: () -> Unit = { }
        set(value) {
            field = value
        }

    var onRechargeListener: () -> Unit = { }
        set(value) {
            field = value
        }
}
