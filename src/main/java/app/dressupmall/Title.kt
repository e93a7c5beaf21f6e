package app.dressupmall

/**
 * Holds a name with an Int icon value; unlike BannerSection and BestSellers it is not Parcelable.
 */
data class Title(
    val name: String,
    val startIcon: Int,
)
