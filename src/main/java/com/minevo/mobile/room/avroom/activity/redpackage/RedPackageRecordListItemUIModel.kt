/*
 * Turns the red-package record response into display rows: one header row that sums up the sender
 * and totals, then one row per grab record. Counts and coins become strings here, so the view
 * holders only drop them into format strings. Nicks longer than eight characters are cut to eight
 * plus "...". Fields that a row does not use keep their defaults, such as "0" or the "ROOM" bag
 * type.
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import com.pelridor.xchat_core.bean.RedPackageRecordInfo
import com.pelridor.xchat_core.bean.RedPackageRecordItemInfo
import com.pelridor.xchat_core.utils.TimeUtils
import uimodel.ImageUIModel

/**
 * @desc : 房间红包记录-item-ui模型
 */
data class RedPackageRecordListItemUIModel(
    val uid: Long,
    val nick: String,
    val time: String = "",
    val bagType: String = "ROOM",
    val imageUIModel: ImageUIModel,
    val receivedCoins: String = "0",
    val grabRedPackageCount: String = "0",
    val receivedTotalCount: String = "0",
    val receivedTotalCoins: String = "0"
) {

    override fun toString(): String {
        return "RoomRedPackageDetailRecordListItemUIModel(uid=$uid, nick=$nick, time=$time, bagType=$bagType, imageUIModel=$imageUIModel, receivedCoins=$receivedCoins, grabRedPackageCount=$grabRedPackageCount, receivedTotalCount=$receivedTotalCount, receivedTotalCoins=$receivedTotalCoins)"
    }

    companion object {

        /** 昵称最大长度 */
        private const val MAX_NICK_LENGTH = 8

        /**
         * Builds one row per record; for example, the nick "abcdefghij" becomes "abcdefgh...".
         * recordTime is formatted as month-day and 24-hour time, and bagType and the total fields
         * stay at their defaults.
         */
        fun toUIModel(item: RedPackageRecordItemInfo): RedPackageRecordListItemUIModel {
            return RedPackageRecordListItemUIModel(
                uid = item.uid,
                nick = if (item.nick.length > MAX_NICK_LENGTH) {
                    "${item.nick.substring(startIndex = 0, endIndex = MAX_NICK_LENGTH)}..."
                } else {
                    item.nick
                },
                time = TimeUtils.getDateTimeString(item.recordTime, "MM-dd HH:mm:ss"),
                imageUIModel = ImageUIModel.create(item.avatar),
                receivedCoins = item.gold.toString()
            )
        }

        fun toUIModelList(redPackageRecordInfo: RedPackageRecordInfo, bagType: String): List<RedPackageRecordListItemUIModel> {

            // With no records the header is skipped as well, so the result is an empty list rather
            // than a lone summary row.
            if (redPackageRecordInfo.records.isNullOrEmpty()) return emptyList()

            val uiModelList = redPackageRecordInfo
                    .records
                    .map {
                        toUIModel(it)
                    }
                    .toMutableList()

            val headUIModel = RedPackageRecordListItemUIModel(
                uid = redPackageRecordInfo.uid,
                nick = if (redPackageRecordInfo.nick.length > MAX_NICK_LENGTH) {
                    "${redPackageRecordInfo.nick.substring(startIndex = 0, endIndex = MAX_NICK_LENGTH)}..."
                } else {
                    redPackageRecordInfo.nick
                },
                bagType = bagType,
                imageUIModel = ImageUIModel.create(redPackageRecordInfo.avatar),
                grabRedPackageCount = redPackageRecordInfo.grabBagNum.toString(),
                receivedTotalCount = redPackageRecordInfo.bagNum.toString(),
                receivedTotalCoins = redPackageRecordInfo.totalGold.toString()
            )
            // Inserting at index 0 puts the header ahead of every record row in the returned list.
            uiModelList.add(0, headUIModel)

            return uiModelList
        }

    }

}
