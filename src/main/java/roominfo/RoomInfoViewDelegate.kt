package roominfo

/**
 * Clicks on a room's info view or toolbar. Each has an empty default, so a screen overrides only
 * the ones its view shows.
 */
interface RoomInfoViewDelegate {

    /** The info view or toolbar itself was tapped. */
    fun onRoomInfoClick() {}

    /** The room avatar on the toolbar was tapped. */
    fun onAvatarClick() {}

    /** The owner's avatar on the info view was tapped. */
    fun onOwnerAvatarClick() {}

    fun onFollowClick() {}
}
