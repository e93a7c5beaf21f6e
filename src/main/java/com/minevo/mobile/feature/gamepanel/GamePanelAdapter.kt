/*
 * Section adapter that binds header rows to a column title and item rows to a
 * GamePanelItemUIModel's icon, label and badge.
 */
package com.minevo.mobile.feature.gamepanel

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R

class GamePanelAdapter protected constructor() :
    BaseSectionQuickAdapter<SectionGamePanelItemUIModel, BaseViewHolder>(0, 0, null) {
    override fun convert(helper: BaseViewHolder, item: SectionGamePanelItemUIModel) {
        // The null check skips entries that wrap no model.
        val unitBean = item.t
        if (unitBean != null) {
            // The badge shows when the item is hot or new; if both are set, the hot drawable wins.
            helper.setVisible(R.id.iv_game_new, unitBean.isHot || unitBean.isNew).setImageResource(
                R.id.iv_game_new,
                if (unitBean.isHot) R.drawable.ic_game_hot else R.drawable.ic_game_new
            )

            helper.setText(R.id.tv_bottom_function, mContext.getString(unitBean.stringRes))
                .setImageResource(R.id.iv_bottom_function, unitBean.imageRes)
        }
    }

    override fun convertHead(helper: BaseViewHolder, item: SectionGamePanelItemUIModel) {
        helper.setText(R.id.tv_game_column, item.header)
    }
}
