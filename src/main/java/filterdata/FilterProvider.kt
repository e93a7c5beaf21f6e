package filterdata

import com.androidx.faceunity.entity.FaceunityFilterConfig
import com.minevo.mobile.R

/**
 * The beauty filters offered on the face-configure screen, in the order of the filter_name
 * array. Each name is the beauty engine's filter key; "origin" leaves the image unfiltered.
 */
object FilterProvider {

    private const val DEFAULT_LEVEL = 0.5f

    fun getFilters(): List<FaceunityFilterConfig> = listOf(
        FaceunityFilterConfig("origin", R.drawable.ic_filter_origin, DEFAULT_LEVEL),
        FaceunityFilterConfig("ziran1", R.drawable.ic_filter_ziran1, DEFAULT_LEVEL),
        FaceunityFilterConfig("xiaoqingxin1", R.drawable.ic_filter_xiaoqingxin1, DEFAULT_LEVEL),
        FaceunityFilterConfig("nuansediao1", R.drawable.ic_filter_nuansediao1, DEFAULT_LEVEL),
        FaceunityFilterConfig("lengsediao1", R.drawable.ic_filter_lengsediao1, DEFAULT_LEVEL),
        FaceunityFilterConfig("gexing1", R.drawable.ic_filter_gexing1, DEFAULT_LEVEL),
        FaceunityFilterConfig("fennen1", R.drawable.ic_filter_fennen1, DEFAULT_LEVEL),
        FaceunityFilterConfig("zhiganhui1", R.drawable.ic_filter_zhiganhui1, DEFAULT_LEVEL),
    )
}
