/*
 * Renew click for one theme item: it opens the renew dialog with the model's id, picture URL and
 * name. It also passes a refresh callback built from this view model and page.
 */
package com.minevo.mobile.room.theme

internal class RoomThemeListScreenRenewAction(
    private val activity: RoomThemeActivity,
    private val model: RoomThemeModelState,
    private val viewModel: RoomThemeViewModel,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        RoomThemeActivity.displayRenewRoomThemeDialog(
            activity,
            model.id,
            model.picUrl,
            model.name,
            RoomThemeListScreenRenewRefresh(viewModel, page)
        )
    }
}
