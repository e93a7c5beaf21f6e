/*
 * Builds a titled, paged view inside the given parent. The binding inflates and attaches itself to
 * the parent. A CommonNavigator shows the preloadModel titles without an indicator, and binding.b
 * gets its adapter from getPagerAdapter. Title clicks set binding.b's current item, and
 * ViewPagerHelper links binding.a to binding.b. Subclasses can override getPagerAdapter to supply
 * their own pages, and updateTitle renames a tab in place.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.pelridor.erban.databinding.WrapperReceivedGiftsMuseumBinding
import com.minevo.mobile.R
import com.minevo.mobile.ui.widget.magicindicator.ViewPagerHelper
import indicator.CommonPagerTitleAdapter
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

abstract class BaseMuseumWrapper(
    val parent: ViewGroup,
    val preloadModel: MuseumPreloadModel
) : LifecycleObserver {

    val compositeDisposable = CompositeDisposable()
    val commonNavigator: CommonNavigator
    /**
     * This property is declared before init, so it is already inflated when the init block wires
     * binding.a and binding.b.
     */
    val binding = WrapperReceivedGiftsMuseumBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    var mSourceDataAdapter: PagerAdapter? = null

    init {
        commonNavigator = CommonNavigator(parent.context).apply {
            setAdapter(object : CommonPagerTitleAdapter(preloadModel.titles) {
                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            }.apply {
                normalColorId = R.color.color_999999
                selectColorId = R.color.color_ff8637ff
                textSize = 14
                onItemSelectListener = {
                    binding.b.currentItem = it
                }
            })
        }
        binding.a.setNavigator(commonNavigator)
        binding.b.apply {
            offscreenPageLimit = 1
            // getPagerAdapter is open and runs during this constructor, before any subclass
            // property is initialized, so an override must not rely on its own class's fields.
            mSourceDataAdapter = getPagerAdapter()
            adapter = mSourceDataAdapter
        }
        ViewPagerHelper.bind(binding.a, binding.b)
    }

    // 每个标题对应一页空列表
    open fun getPagerAdapter(): PagerAdapter {
        val list = ArrayList<MutableList<GridListItemUIModel>>()
        list.addAll(preloadModel.titles.map { ArrayList<GridListItemUIModel>() })
        return PagerAdapter(list)
    }

    fun updateTitle(index: Int, name: String) {
        // Out-of-range indexes are ignored. With 3 titles, index 3 or -1 returns without change,
        // and with no titles every index does.
        if (index !in 0..preloadModel.titles.size - 1) return
        preloadModel.titles[index].name = name
        commonNavigator.notifyDataSetChanged()
    }
}
