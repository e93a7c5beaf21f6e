/*
 * Carries three nullable lists decoded from JSON by Gson; a list is null when its key is absent
 * from the response.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class HomeV10DiscoverResponse(
    @SerializedName("banners") val banners: List<Banner>?,
    @SerializedName("momentList") val momentList: List<Moment>?,
    @SerializedName("momentTopicList") val momentTopicList: List<MomentTopic>?
)
