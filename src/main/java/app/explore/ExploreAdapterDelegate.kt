package explore

import app.explore.RecommendRoom
import com.minevo.mobile.feature.filteroptional.GenderType

/**
 * What the explore list asks its screen to do: filter, open matching or the filter sheet, and
 * like a moment.
 */
interface ExploreAdapterDelegate {

    fun exploreAdapterDelegateDidFiltered(currentGenderType: GenderType)

    fun exploreAdapterDelegateDidLaunchMatchOnlineUsersUI()

    fun exploreAdapterDelegateDidLikeMoment(adapterPosition: Int, item: RecommendRoom)

    fun exploreAdapterDelegateDidLaunchFilterOptional()
}
