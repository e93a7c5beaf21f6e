/*
 * Wraps one page of RecommendRoom entries with an enabled flag; create builds an enabled page
 * filled with random mock entries from createMockList.
 */
package app.explore

data class RecommendRoomPage(
    private val enabled: Boolean = false,
    val itemUIModels: List<RecommendRoom>? = null
) {

    companion object {
        fun create(currentPage: Int, pageSize: Int): RecommendRoomPage {
            return RecommendRoomPage(
                true,
                RecommendRoom.createMockList(currentPage, pageSize)
            )
        }
    }

    override fun toString(): String = "ExploreUIModel(enabled=$enabled, itemUIModels=$itemUIModels)"
}
