/*
 * Purchase-failure dialog callbacks for reselecting and recharging, both defaulting to no-ops.
 */
package com.minevo.mobile.feature.dressupmall.listener

class OnDressUpFailListener {
    /**
     * 重新选择监听
     */
    var onReselectListener: () -> Unit = {}

    /**
     * 立即充值监听
     */
    var onRechargeListener: () -> Unit = {}
}
