package com.pelridor.xchat_core.bean

import u2cbu2be.u2bd_2

/**
 * Each list may be null, not only empty, so callers must handle both.
 */
data class HomeV10DiscoverResponse(
    @u2bd_2("banners") val banners: List<Banner>?,
    @u2bd_2("momentList") val momentList: List<Moment>?,
    @u2bd_2("momentTopicList") val momentTopicList: List<MomentTopic>?
)
