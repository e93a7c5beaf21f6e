/*
 * Builds the flat item list from a preload model. A null or empty receiver list gives an empty
 * list. Otherwise one header holding the first three receivers comes first, then one ranked row
 * for each remaining receiver, and all items share the model's gift icon.
 */
package app.receivergifts

interface ReceiverGiftsListItem {
    companion object ReceiverGiftsItemFactory {
        fun buildItems(preloadModel: ReceiverGiftsListPreloadModel): ArrayList<ReceiverGiftsListItem> {
            val giftReceivers = preloadModel.giftReceiverList.orEmpty()

            val list = arrayListOf<ReceiverGiftsListItem>()
            if (giftReceivers.isNotEmpty()) {
                val headerModel = ReceiverGiftsItemHeaderUIModel(arrayListOf())
                val itemModels = arrayListOf<ReceiverGiftsItemUIModel>()

                // The first three receivers go into the header, the rest are listed with their rank.
                giftReceivers.mapIndexed { rank, it ->
                    if (rank <= 2) {
                        // Indices 0 to 2 fill the header in order, so two receivers give a
                        // two-entry header and no rows.
                        headerModel.receiverGiftsItemUIModels.add(
                            ReceiverGiftsItemHeaderUIModel.create(it, preloadModel.giftIconImageUIModel)
                        )
                    } else {
                        // The row's rank is its index plus one, not the receiver's own ranking
                        // field.
                        itemModels.add(
                            ReceiverGiftsItemUIModel.create(it, preloadModel.giftIconImageUIModel, rank + 1)
                        )
                    }
                }

                // The header is added before the rows, so it is always the first item.
                list.add(headerModel)
                list.addAll(itemModels)
            }

            return list
        }
    }
}
