/*
 * Turns paged camp supporter items into Epoxy row models, doing the list diffing on Epoxy's shared
 * background handler instead of the main thread.
 */
package com.minevo.mobile.room.audio.pk.fragment

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import app.pk.model.PkCampSupportersListModel

class PkCampSupportersListController : PagingDataEpoxyController<CampSupportersModel>(
        diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    override fun buildItemModel(currentPosition: Int, item: CampSupportersModel?): EpoxyModel<*> {
        // Loaded items take their hash code as the id; a null placeholder takes the negated
        // position, so position 3 gets id -3 and each unloaded slot keeps its own id.
        return item?.let { PkCampSupportersListModel().id(it.hashCode()).model(item) } ?:
                PkCampSupportersListModel().id(-currentPosition)
    }
}
