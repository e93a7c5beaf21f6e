package app.pelroro

interface PelroRoListItem {
    companion object PelroRoItemFactory {
        /**
         * A null or empty giftReceiverList gives an empty list with no header. Otherwise the
         * header comes first, followed by one row per receiver from the fourth on.
         */
        fun buildItems(preloadModel: PelroRoListPreloadModel): ArrayList<PelroRoListItem> {
            val giftReceivers = preloadModel.giftReceiverList.orEmpty()

            val list = arrayListOf<PelroRoListItem>()
            if (giftReceivers.isNotEmpty()) {
                val headerModel = PelroRoItemHeaderUIModel(arrayListOf())
                val itemModels = arrayListOf<PelroRoItemUIModel>()

                // The first three receivers go into the header, the rest are listed with their rank.
                giftReceivers.mapIndexed { rank, it ->
                    if (rank <= 2) {
                        headerModel.pelroRoItemUIModels.add(
                            PelroRoItemHeaderUIModel.create(it, preloadModel.giftIconImageUIModel)
                        )
                    } else {
                        // Rank is the 1-based position, so index 3 becomes rank 4 and the rows
                        // continue after the three header entries.
                        itemModels.add(
                            PelroRoItemUIModel.create(it, preloadModel.giftIconImageUIModel, rank + 1)
                        )
                    }
                }

                list.add(headerModel)
                list.addAll(itemModels)
            }

            return list
        }
    }
}
