/*
 * Turns paged PkRecordModel items into Epoxy rows, diffing them on a background handler.
 */
package com.minevo.mobile.room.audio.pk.dialog

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import app.pk.model.PkRecordItemModel

class PkRecordController : PagingDataEpoxyController<PkRecordModel>(
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    override fun buildItemModel(
        currentPosition: Int,
        item: PkRecordModel?
    ): EpoxyModel<*> {
        // A loaded item gets its hashCode as id, and a not-yet-loaded slot gets an empty row with
        // id -currentPosition, so position 4 gets -4.
        return item?.let {
            PkRecordItemModel()
                .id(item.hashCode())
                .setRecord(item)
        }
            ?: PkRecordItemModel()
                .id(-currentPosition)
    }
}
