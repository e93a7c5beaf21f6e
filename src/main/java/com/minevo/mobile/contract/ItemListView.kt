/*
 * View contract with one callback that receives a list of message child item models.
 */
package com.minevo.mobile.contract

import app.message.list.MessageChildListItemUiModel
import com.pelridor.erban.libcommon.base.IMvpBaseView

interface ItemListView : IMvpBaseView {

    fun showItems(itemUIModels: List<MessageChildListItemUiModel>)
}
