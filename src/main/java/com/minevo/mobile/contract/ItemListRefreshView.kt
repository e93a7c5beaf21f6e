/*
 * View contract that either shows message child item models or an empty state.
 */
package com.minevo.mobile.contract

import app.message.list.MessageChildListItemUiModel
import com.pelridor.erban.libcommon.base.IMvpBaseView

interface ItemListRefreshView : IMvpBaseView {

    fun showItems(itemUIModels: List<MessageChildListItemUiModel>)

    fun showEmpty()
}
