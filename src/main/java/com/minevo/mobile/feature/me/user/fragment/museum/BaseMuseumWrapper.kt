/*
 * Builds one museum page: the page inflates its own layout into the given parent, then wires a tab
 * strip to an inner ViewPager2 over the preload model's titles. Tab clicks move the pager, and the
 * helper bind keeps the strip in step with swipes. Subclasses supply their own pages through
 * getPagerAdapter. updateTitle edits a title in place and redraws the tabs.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.pelridor.erban.databinding.WrapperReceivedGiftsMuseumBinding
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import app.tabs.TabInfoAdapter

abstract class BaseMuseumWrapper(val parent: ViewGroup, val preloadModel: MuseumPreloadModel) : LifecycleObserver {

    val compositeDisposable = CompositeDisposable()
    /**
     * Inflated with attach set to true, so the wrapper's view joins the parent as soon as the
     * wrapper is constructed.
     */
    val binding = WrapperReceivedGiftsMuseumBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    val commonNavigator = CommonNavigator(parent.context)
    var mSourceDataAdapter: PagerAdapter? = null

    init {
        val magicIndicatorAdapter: TabTitleAdapter = object : TabInfoAdapter(preloadModel.titles) {
            // Returning null means the tabs show no indicator, only title colours.
            override fun getIndicator(context: Context): PagerIndicator? {
                return null
            }
        }.apply {
            setNormalColorId(R.color.color_999999)
            setSelectColorId(R.color.color_ff8637ff)
            setTextSize(14)
            setOnItemSelectListener { i ->
                binding.viewPager2.currentItem = i
            }
        }
        commonNavigator.adapter = magicIndicatorAdapter

        binding.magicIndicator.navigator = commonNavigator
        binding.viewPager2.offscreenPageLimit = 1
        // getPagerAdapter runs inside the base init, so an override runs before the subclass's own
        // property initializers.
        mSourceDataAdapter = getPagerAdapter()
        binding.viewPager2.adapter = mSourceDataAdapter
        ViewPagerIndicatorHelper.bind(binding.magicIndicator, binding.viewPager2)

    }

    open fun getPagerAdapter(): PagerAdapter {
        // Creates one empty list per title, so three titles give three empty pages.
        val list = mutableListOf<MutableList<GridListItemUIModel>>().apply {
            addAll(preloadModel.titles.map { ArrayList<GridListItemUIModel>() })
        }
        return PagerAdapter(list)
    }

    fun updateTitle(index: Int, name: String) {
        // An index outside the titles is ignored; with two titles, index 2 changes nothing.
        if (index in 0..preloadModel.titles.size - 1) {
            preloadModel.titles[index].name = name // 更新数据源
            commonNavigator.notifyDataSetChanged() // 更新TabItem
        }
    }
}
