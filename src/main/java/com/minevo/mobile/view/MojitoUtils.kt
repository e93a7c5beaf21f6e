package com.minevo.mobile.view

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.view.nine.NineGridView
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.u2bb_2
import net.mikaelzero.mojito.u2bc_2

fun View.singleViewMojito(
    imageUrl: String,
    builder: u2bc_2.() -> Unit = {}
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
    builder: u2bc_2.() -> Unit = {}
) {
    // Children are captured once, in index order, and must line up with targetImageUrls.
    val originImageViewList = ArrayList<View>().also {
        for (i in 0 until childCount) {
            it.add(getChildAt(i))
        }
    }
    u2bb_2.a.start(context) {
        m(targetImageUrls)
        // With a null errorDrawableResId no per-item error image is set.
        errorDrawableResId?.let {
            // One error entry per child view, not per URL.
            originImageViewList.forEachIndexed { index, _ ->
                c(index, it)
            }
        }
        g(position)
        p(originImageViewList.toTypedArray())
        a(false)
        k(object : u1d62u5d9.u2bf_2<u1d62u2d1.u2bf_2> {
            override fun a(): u1d62u2d1.u2bf_2 = u1d62u2cf.u2bc_2()
        })
        k(object : u1d62u5d9.u2bf_2<u1d62u2d1.u2bf_2> {
            override fun a(): u1d62u2d1.u2bf_2 = u1d62u2cf.u2bc_2()
        })
        j(u1d62u2cf.u2bf_2())
        // builder runs last, after these defaults.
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
    builder: u2bc_2.() -> Unit = {}
) {
    // Here builder runs first and the defaults below follow it.
    mojito(imageViewId) {
        builder()
        // Header and footer counts are passed with the position.
        h(position, headerSize, footerSize)
        m(targetImageUrls)
        errorDrawableResId?.let {
            // Here the error entries follow the URL count instead.
            targetImageUrls.forEachIndexed { index, _ ->
                c(index, it)
            }
        }
        j(u1d62u2cf.u2bf_2())
        a(false)
        k(object : u1d62u5d9.u2bf_2<u1d62u2d1.u2bf_2> {
            override fun a(): u1d62u2d1.u2bf_2 = u1d62u2cf.u2bc_2()
        })
        k(object : u1d62u5d9.u2bf_2<u1d62u2d1.u2bf_2> {
            override fun a(): u1d62u2d1.u2bf_2 = u1d62u2cf.u2bc_2()
        })
    }
}
