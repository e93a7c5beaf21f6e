package com.minevo.mobile.utils.dialog

/**
 * intercept() must call chain.process() to continue. If it does not, the chain stops and is never
 * released.
 */
interface DialogInterceptor {

    /**
     * element1：接收上游消息，实现相关功能
     *
     * element2：继续或分发上游消息
     * @param chain
     */
    fun intercept(chain: DialogChain)

    // 清空资源
    fun clear()
}
