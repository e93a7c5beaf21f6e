/*
 * Extension helpers that open the Mojito image viewer from a single view, from the children of a
 * NineGridView, or from items in a RecyclerView. The two grid helpers set the same defaults: a
 * numeric page indicator, a percent progress loader and autoLoadTarget turned off. They differ in
 * how they find the source views for the opening transition and in when the caller's builder runs.
 */
package com.minevo.mobile.view

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.view.nine.NineGridView
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

/**
 * A thin wrapper over Mojito's mojito extension: only the caller's builder runs, with no defaults
 * added.
 */
fun View.singleViewMojito(
    imageUrl: String,
    builder: MojitoBuilder.() -> Unit = {}
) = mojito(imageUrl) {
    builder()
}

/**
 * 以 NineGridView 的各个子 View 作为过渡起点打开 Mojito 图片预览
 */
fun NineGridView.startNineGridCoordinateMojito(
    position: Int,
    targetImageUrls: List<String>,
    @DrawableRes errorDrawableResId: Int? = null,
    builder: MojitoBuilder.() -> Unit = {}
) {
    // Every child is collected in layout order, so child i must match targetImageUrls[i] for the
    // transition to start from the tapped picture.
    val originImageViewList = ArrayList<View>().also {
        for (i in 0 until childCount) {
            it.add(getChildAt(i))
        }
    }
    Mojito.start(context) {
        targetImageUrls(targetImageUrls)
        // When an error drawable is given, it is registered for each index from 0 to childCount -
        // 1, one per grid child.
        errorDrawableResId?.let {
            originImageViewList.forEachIndexed { index, _ ->
                errorDrawableResId(index, it)
            }
        }
        position(position)
        views(originImageViewList.toTypedArray())
        autoLoadTarget(false)
        setProgressLoader(object : InstanceLoader<IProgress> {
            override fun providerInstance(): IProgress = DefaultPercentProgress()
        })
        setProgressLoader(object : InstanceLoader<IProgress> {
            override fun providerInstance(): IProgress = DefaultPercentProgress()
        })
        setIndicator(NumIndicator())
        // The builder runs last here, so any setting the caller makes replaces the defaults above.
        builder()
    }
}

/**
 * 以 RecyclerView 中的图片 View 作为过渡起点打开 Mojito 图片预览
 */
fun RecyclerView.startRecyclerViewCoordinateMojito(
    @IdRes imageViewId: Int,
    position: Int,
    headerSize: Int,
    footerSize: Int,
    targetImageUrls: List<String>,
    @DrawableRes errorDrawableResId: Int? = null,
    builder: MojitoBuilder.() -> Unit = {}
) {
    // imageViewId names the view inside each RecyclerView item that serves as the transition
    // source.
    mojito(imageViewId) {
        // Unlike the grid helper, the builder runs first here. The position, URLs, indicator,
        // autoLoadTarget and progress loader set below therefore replace any values the caller
        // chose.
        builder()
        position(position, headerSize, footerSize)
        targetImageUrls(targetImageUrls)
        errorDrawableResId?.let {
            // Here the error drawable is registered once per URL, not once per child view.
            targetImageUrls.forEachIndexed { index, _ ->
                errorDrawableResId(index, it)
            }
        }
        setIndicator(NumIndicator())
        autoLoadTarget(false)
        setProgressLoader(object : InstanceLoader<IProgress> {
            override fun providerInstance(): IProgress = DefaultPercentProgress()
        })
        setProgressLoader(object : InstanceLoader<IProgress> {
            override fun providerInstance(): IProgress = DefaultPercentProgress()
        })
    }
}
