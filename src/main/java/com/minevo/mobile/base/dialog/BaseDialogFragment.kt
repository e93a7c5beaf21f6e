/*
 * Base centered dialog whose create path matches the bottom sheet: onAttach takes the activity and
 * sets a no-title theme, onCreateView calls handleArguments and inflateContent, and onViewCreated
 * passes contentView to initContentView and initData. The public width, height, gravity, animStyle
 * and dimAmount, plus alpha, are written into the window attributes on every onStart, so values
 * set before the dialog starts take effect. Two helpers switch off back-key and outside-touch
 * closing, one of them also swallowing the back key.
 */
package com.minevo.mobile.base.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.SimpleFragmentHost
import com.bumptech.glide.Glide

abstract class BaseDialogFragment : AppCompatDialogFragment(), SimpleFragmentHost {
    protected lateinit var parentActivity: Activity
    protected lateinit var appContext: Context
    protected lateinit var inflater: LayoutInflater
    protected lateinit var contentView: View
    private var container: ViewGroup? = null

    // region 弹窗属性
    /**
     * 窗口宽度，单位为 px。
     * 如果 width = ViewGroup.LayoutParams.MATCH_PARENT，将使用全屏宽度。
     */
    var width = (0.75 * ScreenUtils.getAppScreenWidth()).toInt()

    /**
     * 窗口高度，单位为 px。默认为 WRAP_CONTENT。
     * 如果 height = ViewGroup.LayoutParams.MATCH_PARENT，将使用全屏高度。
     */
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 重力位置，默认为 CENTER。
     */
    var gravity = Gravity.CENTER

    /**
     * 窗口动画样式，默认为 R.style.IOSAnimStyle。
     */
    var animStyle = R.style.IOSAnimStyle

    /**
     * 窗口背景透明度，默认为 0.6f。
     */
    var dimAmount = 0.6f

    /**
     * 窗口整体透明度，默认为 1.0f。
     */
    private var alpha = 1.0f

    private var loggingEnabled = true

    protected open fun logLifecycle(msg: String) {
        // Re-read on each call, so the starting true has no effect on logging.
        loggingEnabled = AppUtils.isAppDebug()
        if (loggingEnabled) {
            LogUtils.dTag("DIALOG_FRAGMENT_LIFE", "${javaClass.simpleName}: $msg")
        }
    }

    // region 子类可重写的方法

    /** 实例化视图内容并设置给 contentView */
    open fun inflateContent() {
        val resLayout = layoutId
        // When layoutId is 0 or negative nothing is inflated and contentView stays unset; a
        // subclass must then override this to assign it, or onCreateView fails when it reads
        // contentView.
        if (resLayout > 0)
            contentView = inflater.inflate(resLayout, container, false)
    }
    // endregion

    // region 方便子类使用的方法

    /**
     * 使弹窗变得不可消失（屏蔽返回键和点击外部区域）。
     * 使用 setOnKeyListener 来拦截返回键事件。
     */
    @Suppress("unused")
    open fun makeNonDismissable() {
        // dialog is null before the fragment has created its dialog, so calling this too early
        // does nothing.
        dialog?.apply {
            setCancelable(false) // 禁止返回键关闭弹窗
            setCanceledOnTouchOutside(false) // 禁止点击外部关闭
            // Replaces any earlier key listener. Returning true for the back key consumes it;
            // other keys fall through.
            setOnKeyListener { _, keyCode, _ -> // 监听返回键事件
                keyCode == KeyEvent.KEYCODE_BACK // 消费返回键事件，其他按键不处理
            }
        }
    }

    /**
     * 使弹窗不可取消：禁止返回键和点击外部区域关闭弹窗，
     * 但不拦截按键事件。
     */
    @Suppress("unused")
    open fun makeNonCancelable() {
        // Keeps any existing key listener, unlike makeNonDismissable; like it, does nothing while
        // dialog is null.
        dialog?.apply {
            setCancelable(false) // 禁用返回键关闭弹窗
            setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        }
    }
    // endregion

    // region 关闭弹窗

    override fun dismiss() {
        // Avoids the exception dismiss throws once state is saved; the dismissal may then be lost
        // on restore.
        super.dismissAllowingStateLoss()
    }

    // endregion

    // region Fragment 生命周期

    override fun onAttach(context: Context) {
        logLifecycle("onAttach")
        super.onAttach(context)
        // Throws ClassCastException if attached to a context that is not an Activity.
        parentActivity = context as Activity
        appContext = context
        // 设置弹窗样式
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logLifecycle("onCreateView")
        this.inflater = inflater
        this.container = container
        // 解析 arguments 中的参数
        handleArguments(arguments)
        // inflater and container are stored first because inflateContent reads them.
        inflateContent()
        return contentView
    }

    override fun onDestroy() {
        logLifecycle("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        logLifecycle("onDestroyView")
        super.onDestroyView()
    }

    override fun onPause() {
        logLifecycle("onPause")
        super.onPause()
        Glide.with(this).pauseRequests()
    }

    override fun onResume() {
        logLifecycle("onResume")
        super.onResume()
        Glide.with(this).resumeRequests()
    }

    override fun onStart() {
        logLifecycle("onStart")
        super.onStart()
        // 设置弹窗的布局属性，适用于需要自定义弹窗大小的场景
        val dialog = dialog
        if (dialog != null) {
            // With no dialog or window nothing is applied; the property values stay for a later
            // start.
            val window = dialog.window
            if (window != null) {
                // The same attributes object is edited and then assigned back, since edits reach
                // the window only through that assignment.
                val params = window.attributes

                // 设置弹窗的宽度
                params.width = width

                // 设置弹窗的高度
                params.height = height

                // 设置窗口的重力位置
                params.gravity = gravity

                // 配置窗口动画样式
                params.windowAnimations = animStyle

                // 调整窗口背景透明度
                params.dimAmount = dimAmount

                // 设置窗口整体透明度
                params.alpha = alpha

                // 应用设置
                window.attributes = params
            }
        }
    }

    override fun onStop() {
        logLifecycle("onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logLifecycle("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initContentView(savedInstanceState, contentView)
        initData()
    }

    // endregion

    // region 其他
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            // commitAllowingStateLoss lets show run after state is saved without throwing, unlike
            // the base show.
            add(this@BaseDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }
    // endregion

    companion object
}
