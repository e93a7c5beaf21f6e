package com.minevo.mobile.base.simple

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.blankj.utilcode.util.ThreadUtils

interface SimpleFragmentHost {

    /**
     * 处理传递过来的参数
     *
     * @param arguments
     */
    fun handleArguments(arguments: Bundle?)

    /**
     * 布局id
     *
     * @return 返回<=0 则不自动加载内容布局
     */
    val layoutId: Int

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     * @param contentView
     */
    fun initContentView(savedInstanceState: Bundle?, contentView: View)

    /**
     * The main-thread handler unless overridden, so posted work runs on the UI thread.
     */
    fun getHandler(): Handler {
        return ThreadUtils.getMainHandler()
    }

    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 主线程执行
     *
     * @param delay
     * @param runnable
     */
    fun postDelayed(delay: Long, runnable: Runnable) {
        // Argument order is swapped from Handler.postDelayed; delay is in milliseconds.
        getHandler().postDelayed(runnable, delay)
    }

}
