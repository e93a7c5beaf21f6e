/*
 * Shows a four-column grid of 20 medal slots, keeping worn medals at the front and filling the
 * remaining slots with empty Medal placeholders. wearCount tracks how many front slots hold real
 * medals. setNewData resets it from the list size, and toggleWear raises or lowers it as medals
 * are added or removed. Each added medal is a clone that gets a pit number. Tapping any slot only
 * calls the listener given to setOnClick, because wearing is driven from outside through
 * toggleWear.
 */
package com.minevo.mobile.feature.usermedal

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.xchat_core.bean.Medal
import com.minevo.mobile.R
import toast.toastOnce

import kotlin.LazyThreadSafetyMode

class MedalWearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private val _adapter: WearMedalAdapter by lazy(LazyThreadSafetyMode.NONE) {
        WearMedalAdapter()
    }

    private var wearCount = 0
    private var clickListener: (() -> Unit)? = null

    init {
        this.layoutManager = GridLayoutManager(context, 4)
        (this.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // This guard keeps a single spacing decoration on the grid.
        if (itemDecorationCount == 0) {
            val space = context.resources.getDimensionPixelOffset(R.dimen.dp_20)
            this.addItemDecoration(MedalGridSpacingDecoration(space, space, true))
        }
        this.adapter = _adapter.apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        fillEmptySlots()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickListener?.invoke()
    }

    /**
     * Scans pits 1 to 20 and takes the first one no worn item uses. For example, if pits 1 and 3
     * are taken, the clone gets pit 2 and the method returns 1. When no pit is free, it returns -1
     * and leaves the pit unchanged.
     */
    private fun assignPit(clone: Medal): Int {
        val mutableList = wearMedals
        for (i in 1 until 21) {
            if (isPitFree(i, mutableList)) {
                clone.pit = i
                return i - 1
            }
        }
        return -1
    }

    /**
     * Matches by id, so the clone added earlier is found again for the original medal passed in
     * from the dialog.
     */
    private fun findWornMedal(medalInfo: Medal): Medal? {
        for (medal in wearMedals) {
            if (medal.id == medalInfo.id) return medal
        }
        return null
    }

    private fun isPitFree(i: Int, mutableList: List<Medal>): Boolean {
        for (medal in mutableList) {
            if (medal.pit == i) return false
        }
        return true
    }

    fun toggleWear(medalInfo: Medal) {
        //这里需要二次判断，判断这个勋章是否已经佩戴
        var medalWear = findWornMedal(medalInfo)
        if (medalWear == null) {
            // 20 is the number of slots, so once all are full only a toast is shown.
            if (wearCount < 20) {
                val clone = Medal.clone(medalInfo)
                if (wearCount == 0) clone.pit = 1 // 默认加到第一个位置
                else assignPit(clone)
                // Overwrites the placeholder at index wearCount, which is the first slot after the
                // worn medals.
                _adapter.setData(wearCount, clone)
                wearCount++
            } else {
                toastOnce(context.resources.getString(R.string.wear_medal_error))
            }
        } else {
            // Removing an item shifts the later slots forward, and the placeholder appended at the
            // end keeps the grid at 20 items. For example, A,B,C with B removed becomes A,C
            // followed by placeholders.
            wearCount--
            val indexOf = wearMedals.indexOf(medalWear)
            if (indexOf != -1) {
                _adapter.remove(indexOf)
                _adapter.addData(Medal())
            }
        }
    }

    fun fillEmptySlots() {
        // An empty list becomes 20 placeholders and sets wearCount to 0.
        setNewData(emptyList())
    }

    val wearMedals: MutableList<Medal>
        get() = _adapter.data

    override fun onDetachedFromWindow() {
        // Clears the data and refills it with 20 placeholders, so a reattached view starts with
        // nothing worn.
        _adapter.data.clear()
        fillEmptySlots()
        super.onDetachedFromWindow()
    }

    fun setNewData(medals: List<Medal>?) {
        // A null list sets wearCount to 0 but leaves the adapter data untouched. Lists of 20 or
        // more items are used without padding.
        wearCount = medals?.size ?: 0
        if (medals != null) {
            val list = medals.toMutableList()
            if (medals.size < 20) {
                for (i in 0 until (20 - medals.size)) {
                    list.add(Medal())
                }
            }
            _adapter.setNewData(list)
        }
    }

    fun setOnClick(click: () -> Unit) {
        clickListener = click
    }
}
