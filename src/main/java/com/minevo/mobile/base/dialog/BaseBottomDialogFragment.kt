/*
 * Base bottom sheet that takes the host activity and theme on attach, then stores the inflater and
 * container and calls handleArguments and inflateContent in onCreateView, so contentView exists
 * when onViewCreated hands it to initContentView and initData. Each start reapplies dimAmount to
 * the dialog window, Glide requests pause and resume with the fragment, and show and dismiss do
 * not throw once state is saved.
 */
package com.minevo.mobile.base.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.SimpleFragmentHost
import com.bumptech.glide.Glide

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), SimpleFragmentHost {
    protected lateinit var parentActivity: Activity
    protected lateinit var appContext: Context
    protected lateinit var inflater: LayoutInflater
    protected lateinit var contentView: View
    var dismissListener: (() -> Unit)? = null
    var dimAmount: Float = 0.6f
    private var container: ViewGroup? = null

    private var loggingEnabled = true

    protected open fun logLifecycle(msg: String) {
        // Debug state is read on every call, so the initial true never decides whether to log.
        loggingEnabled = AppUtils.isAppDebug()
        if (loggingEnabled) {
            LogUtils.dTag("BOTTOM_DIALOG_FRAGMENT_LIFE", "${javaClass.simpleName}: $msg")
        }
    }

    // region 子类可重写的方法

    /** 实例化视图内容并设置给 contentView */
    open fun inflateContent() {
        // Uses the inflater and container saved in onCreateView, so it must not run before that;
        // attachToRoot false leaves attaching to the dialog.
        contentView = inflater.inflate(layoutId, container, false)
    }
    // endregion

    // region 关闭弹窗

    override fun dismiss() {
        // Avoids the exception dismiss throws once the host state is saved, at the cost of that
        // dismissal possibly being lost on restore.
        super.dismissAllowingStateLoss()
    }
    // endregion

    // region Fragment 生命周期

    override fun onAttach(context: Context) {
        logLifecycle("onAttach")
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        parentActivity = context as Activity
        appContext = context
        // 设置弹窗样式
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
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
        // Dropping the listener after the view goes releases the captured lambda; it must be set
        // again before a later showing.
        dismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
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
        // Skips window changes when attach never happened or ActivityUtils reports the activity as
        // not alive.
        if (!::parentActivity.isInitialized || !ActivityUtils.isActivityAlive(parentActivity)) {
            return
        }
        val window: Window? = dialog?.window
        // 更改窗口背景的遮罩透明度，下方仍显示原来界面
        val layoutParams = window?.attributes
        // The attributes are written back so the new dim, 0.6f by default, takes effect on the
        // window.
        layoutParams?.dimAmount = dimAmount
        window?.attributes = layoutParams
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
            // Adds directly with commitAllowingStateLoss instead of the base show, so showing
            // after state is saved does not throw.
            add(this@BaseBottomDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }
    // endregion
    companion object
}
