/*
 * Epoxy controller that builds one row per gift, or a single empty-state row, and tracks which row
 * is selected. Setting models triggers a rebuild and, on the first set only, reports the current
 * selection. Setting selectedPosition rebuilds once models have been set and reports the gift at
 * that position through onGiftClickSelectedListener.
 */
package com.minevo.mobile.room.newgift

import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.ToDoEpoxyController
import com.minevo.mobile.room.newgift.model.NewGiftModel
import com.minevo.mobile.room.newgift.models.EmptyViewModel
import com.minevo.mobile.room.newgift.models.NewGiftListWithHolderModel

class NewGiftListController : ToDoEpoxyController() {

    var userVipLevel = 0
    var giftType: Int = 0
    var onGiftClickSelectedListener: ((NewGiftModel?) -> Unit)? = null

    @Volatile
    var selectedPosition: Int = 0
        set(value) {
            field = value
            // Before models are first set, the rebuild is skipped because the models setter
            // rebuilds anyway.
            if (!initData) requestModelBuild()
            notificationGiftSelectedListener(value)
        }
    var initData = true

    var models: List<NewGiftModel> = listOf()
        set(value) {
            field = value
            requestModelBuild()
            if (initData) {
                notificationGiftSelectedListener(selectedPosition)
                initData = false
            }
        }

    private fun notificationGiftSelectedListener(position: Int) {
        // getOrNull passes null when the position is out of range, for example position 3 with two
        // models.
        onGiftClickSelectedListener?.invoke(models.getOrNull(position))
    }

    override fun buildModels() {
        super.buildModels()
        if (models.isEmpty()) {
            EmptyViewModel().let {
                it.id("epoxyEmptyView")
                // Type 16 picks the text for no recently used gifts, and any other type picks the
                // text for no gifts available.
                if (giftType == 16) {
                    it.emptyText(StringUtils.getString(R.string.s_1620_no_gifts_used_recently))
                } else {
                    it.emptyText(StringUtils.getString(R.string.s_1590_no_gifts_available_currently))
                }
                it.emptyTopIcon(R.drawable.ic_new_gift_empty)
            }.let(this::add)
            return
        }
        models.forEachIndexed { index, model ->
            NewGiftListWithHolderModel().let {
                // The id combines giftId and index, so repeated gifts still get distinct rows.
                it.ids(model.giftId, index)
                it.giftModel(model)
                // selected marks the selected row; meetVip is true when the user's vip level is
                // below the gift's nobleId.
                val currentSelected = selectedPosition
                val stateIndex = index
                it.selected(currentSelected == stateIndex)
                it.meetVip(userVipLevel < model.nobleId)
                it.giftType(giftType)
                it.clickListener {
                    // currentSelected is captured at build time, so clicking the row that is
                    // already selected changes nothing.
                    if (!(currentSelected == index)) {
                        selectedPosition = index
                    }
                }
            }.let(this::add)
        }
    }
}
