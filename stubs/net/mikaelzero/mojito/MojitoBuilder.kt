// Stand-in for Mojito's MojitoBuilder (the library is not served): the images, start page and page helpers of one viewer.
package net.mikaelzero.mojito

import android.view.View
import net.mikaelzero.mojito.interfaces.IMojitoIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.FragmentCoverLoader
import net.mikaelzero.mojito.loader.InstanceLoader

class MojitoBuilder {
    internal var urls: List<String> = emptyList()
    internal var position = 0
    internal var headerSize = 0
    internal var autoLoadTarget = true
    internal val errorDrawableResIds = HashMap<Int, Int>()
    internal var views: Array<View>? = null
    internal var indicator: IMojitoIndicator? = null
    internal var progressLoader: InstanceLoader<IProgress>? = null
    internal var fragmentCoverLoader: InstanceLoader<FragmentCoverLoader>? = null

    fun targetImageUrls(urls: List<String>): MojitoBuilder = apply { this.urls = urls }

    /** The position counts header rows, which are not images; footers follow the images. */
    @JvmOverloads
    fun position(position: Int, headerSize: Int = 0, footerSize: Int = 0): MojitoBuilder = apply {
        this.position = position
        this.headerSize = headerSize
    }

    /** When false, a page keeps its thumbnail until tapped. */
    fun autoLoadTarget(autoLoadTarget: Boolean): MojitoBuilder = apply { this.autoLoadTarget = autoLoadTarget }

    fun errorDrawableResId(position: Int, errorDrawableResId: Int): MojitoBuilder = apply {
        errorDrawableResIds[position] = errorDrawableResId
    }

    /** The views the images are shown in on screen, one per image; their pictures stand in while loading. */
    fun views(views: Array<View>): MojitoBuilder = apply { this.views = views }

    fun setIndicator(indicator: IMojitoIndicator?): MojitoBuilder = apply { this.indicator = indicator }

    fun setProgressLoader(loader: InstanceLoader<IProgress>): MojitoBuilder = apply { progressLoader = loader }

    fun setFragmentCoverLoader(loader: InstanceLoader<FragmentCoverLoader>): MojitoBuilder = apply {
        fragmentCoverLoader = loader
    }
}
