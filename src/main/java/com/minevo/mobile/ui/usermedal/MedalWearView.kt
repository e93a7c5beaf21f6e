/*
 * Shows a fixed grid of twenty medal slots, four per row, where worn medals fill the leading slots
 * and empty Medal objects fill the rest. setNewData loads a list and pads it, and toggleWearMedal
 * adds or removes one medal while keeping twenty entries. count tracks how many leading slots hold
 * worn medals. A tap on any slot only calls the callback given to setOnClick.
 */
package com.minevo.mobile.ui.usermedal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.xchat_core.bean.Medal
import app.storage.ToastUtils2 as ToastHelper
import com.minevo.mobile.R

class MedalWearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    
    private val wearAdapter by lazy(LazyThreadSafetyMode.NONE) {
        WearMedalAdapter()
    }

    /**
     * Number of worn medals; a new medal is written at this index, so slots 0 until count are the
     * worn ones.
     */
    private var count = 0
    private var clickListener: (() -> Unit)? = null

    init {
        layoutManager = GridLayoutManager(context, 4)
        (itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
        if (itemDecorationCount == 0) {
            val spacing = this.context.resources.run { getDimensionPixelOffset(R.dimen.dp_20) }
            addItemDecoration(GridSpacingItemDecoration(spacing, spacing, true))
        }
        adapter = wearAdapter
        wearAdapter.setOnItemClickListener(this::onItemClick)
        resetSlots()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickListener?.invoke()
    }

    /**
     * 返回查找的位置
     */
    private fun assignFreePit(medal: Medal): Int {
        val wearMedals = getWearMedals()
        // Scans pit numbers 1 to 20 and takes the lowest one no slot uses; with pits 1 and 3 taken
        // it sets pit 2 and returns index 1.
        for (pit in 1..20) {
            if (isPitFree(pit, wearMedals)) {
                medal.pit = pit
                return pit - 1
            }
        }
        return -1
    }

    private fun findWornMedal(medalInfo: Medal): Medal? {
        val wearMedals = getWearMedals()
        for (medal in wearMedals) {
            if (medal.id == medalInfo.id) {
                return medal
            }
        }
        return null
    }

    private fun isPitFree(index: Int, wearMedals: List<Medal>): Boolean {
        for (medal in wearMedals) {
            if (medal.pit == index) {
                return false
            }
        }
        return true
    }

    /**
     * 添加和删除勋章
     */
    fun toggleWearMedal(medalInfo: Medal) {
        val wornMedal = findWornMedal(medalInfo)
        if (wornMedal == null) { //表示没有穿，则添加勋章
            // A full grid shows an error toast and adds nothing.
            if (count < 20) {
                val medal = Medal.clone(medalInfo)
                // With nothing worn, pit 1 is given directly without scanning.
                if (count == 0) {
                    medal.pit = 1
                } else {
                    assignFreePit(medal)
                }
                // Overwrites the first empty slot rather than inserting, so the list stays at
                // twenty entries.
                wearAdapter.setData(count, medal)
                count += 1
            } else {
                ToastHelper.show(context.resources.getString(R.string.wear_medal_error))
            }
        } else { //表示已经穿戴，则移除勋章
            // Removal drops the matched entry and appends an empty Medal, which shifts later
            // medals one slot left and keeps twenty entries.
            count -= 1
            val position = getWearMedals().indexOf(wornMedal)
            if (position != -1) {
                wearAdapter.remove(position)
                wearAdapter.addData(Medal())
            }
        }
    }

    fun resetSlots() {
        setNewData(emptyList())
    }

    fun getWearMedals(): List<Medal> {
        return wearAdapter.data
    }

    override fun onDetachedFromWindow() {
        // Clearing first means a reattached view starts from twenty empty slots and a count of
        // zero.
        wearAdapter.data.clear()
        resetSlots()
        super.onDetachedFromWindow()
    }

    fun setNewData(medals: List<Medal>?) {
        // A null list zeroes count but leaves the shown data unchanged; a list of twenty or more
        // is passed on without padding.
        count = medals?.size ?: 0
        if (medals != null) {
            val realList = medals.toMutableList()
            for (i in 0 until 20 - medals.size) {
                realList.add(Medal())
            }
            wearAdapter.setNewData(realList)
        }
    }

    fun setOnClick(click: () -> Unit) {
        this.clickListener = click
    }
}
