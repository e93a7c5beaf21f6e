/*
 * A base fragment that turns the lifecycle into host hooks: onAttach stores the activity and
 * context, onCreate hands arguments to handleArguments, onCreateView inflates layoutId, and
 * onViewCreated runs initContentView and then initData. onFirstResume runs once per view, the
 * first time the fragment is both resumed and not hidden, guarded by isLoaded. Every lifecycle
 * callback shown here is logged under the FRAGMENT_LIFE tag.
 */
package com.minevo.mobile.base.simple

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * 碎片基类
 *
 **/
abstract class SimpleFragment : Fragment(), SimpleFragmentHost {

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    protected lateinit var parentActivity: Activity


    /**
     * True after onFirstResume ran for the current view; onDestroyView clears it, so a rebuilt
     * view gets the hook again.
     */
    protected var isLoaded = false
        private set

    protected lateinit var appContext: Context

    /**
     * 布局 加载器
     */
    protected lateinit var inflater: LayoutInflater

    /**
     * 内容视图
     */
    protected lateinit var contentView: View


    override fun onResume() {
        logLifecycle("onResume")
        super.onResume()
        // A fragment that is hidden now skips this and waits until it is shown.
        if (!isLoaded && !isHidden) {
            onFirstResume()
            isLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers a fragment resumed while hidden: onResume skipped the hook, so it runs here when
        // the fragment is later shown.
        if (!hidden && !isLoaded && isResumed) {
            onFirstResume()
            isLoaded = true
        }
    }

    protected open fun onFirstResume() {

    }


    override fun onAttach(context: Context) {
        logLifecycle("onAttach")
        super.onAttach(context)

        // Throws ClassCastException unless the host is an AppCompatActivity.
        parentActivity = context as AppCompatActivity
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle("onCreate")
        super.onCreate(savedInstanceState)
        handleArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logLifecycle("onCreateView")

        this.inflater = inflater

        // When layoutId is 0 or less this sets nothing, so a subclass must override
        // inflateContentView to assign contentView, or the return below throws because the
        // lateinit is unset.
        inflateContentView()
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logLifecycle("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initContentView(savedInstanceState, contentView)
        initData()
    }

    override fun onStart() {
        logLifecycle("onStart")
        super.onStart()
    }

    // ==== 生命周期状态 ====
    override fun onPause() {
        logLifecycle("onPause")
        super.onPause()
    }

    override fun onStop() {
        logLifecycle("onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        logLifecycle("onDestroyView")
        super.onDestroyView()
        isLoaded = false
    }


    override fun onDestroy() {
        logLifecycle("onDestroy")
        super.onDestroy()
    }


    protected open fun logLifecycle(msg: String) {
        Log.i("FRAGMENT_LIFE", javaClass.simpleName + " " + msg)
    }

    /**
     * 加载内容布局
     */
    open fun inflateContentView() {
        if (layoutId <= 0) {
            return
        }

        // No parent is passed, so layout_ attributes on the layout's root element are not applied.
        contentView = inflater.inflate(layoutId, null)
    }


}
