/*
 * Holds one explore list entry, a user or room with avatar, profile fields, banners and a liked
 * flag, for use as a list item and as a Parcelable. Entries come from a server response, or from
 * random mock data. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 * Each nullable number is preceded by an int flag, 0 for null or 1 for present, and the banner
 * list is preceded by its size.
 */
package app.explore

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelridor.xchat_core.bean.HomeV10FindResponse
import com.minevo.mobile.R
import uimodel.ExploreBannerItem
import uimodel.ImageUIModel

data class RecommendRoom(
    val uid: Long,
    val nickname: String,
    val imageUIModel: ImageUIModel,
    val signature: String?,
    val sex: Int? = null,
    val age: Int,
    val enabledMatchOnlineUsers: Boolean = false,
    val bannerItemUIModels: List<ExploreBannerItem>,
    val id: Long?,
    val isUser: Boolean = false,
    var isLiked: Boolean = false
) : Parcelable, MultiItemEntity {

    companion object {

        /**
         * The range 0..pageSize is inclusive, so a pageSize of 10 yields 11 mock items.
         */
        fun createMockList(currentPage: Int, pageSize: Int) = (0..pageSize).map {
            createMock(currentPage, it)
        }

        /**
         * The uid and id come from the current time, so mocks made within the same millisecond
         * share both values; sex, age and isUser are random.
         */
        fun createMock(currentPage: Int, index: Int): RecommendRoom {
            return RecommendRoom(
                System.currentTimeMillis(),
                "",
                ImageUIModel.createDefault(),
                "",
                (1..2).random(),
                (18..100).random(),
                true,
                listOf(
                    ExploreBannerItem(
                        ImageUIModel.fromResId(R.mipmap.bg_matching_entry_notice2)
                    )
                ),
                System.currentTimeMillis(),
                (1..2).random() == 1,
                false
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendRoom> {

            // Fields are read in exactly the order writeToParcel writes them; any mismatch shifts
            // every later read.
            override fun createFromParcel(source: Parcel): RecommendRoom {
                val uid = source.readLong()
                val nickname = source.readString()
                val imageUIModel = ImageUIModel.CREATOR.createFromParcel(source)
                val signature = source.readString()
                // A flag of 0 means null was written; otherwise the next int is the value.
                val sex = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }
                val age = source.readInt()
                val enabledMatchOnlineUsers = source.readInt() != 0
                // The leading int is the banner count, followed by that many banner entries.
                val bannerItemUIModels = mutableListOf<ExploreBannerItem>().apply {
                    repeat(source.readInt()) {
                        add(ExploreBannerItem.CREATOR.createFromParcel(source))
                    }
                }
                val id = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val isUser = source.readInt() != 0
                val isLiked = source.readInt() != 0
                // The nickname is written from a non-null property, so the !! holds for parcels
                // produced by writeToParcel.
                return RecommendRoom(
                    uid,
                    nickname!!,
                    imageUIModel,
                    signature,
                    sex,
                    age,
                    enabledMatchOnlineUsers,
                    bannerItemUIModels,
                    id,
                    isUser,
                    isLiked
                )
            }

            override fun newArray(size: Int): Array<RecommendRoom?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A missing age becomes 0, a response type of 1 marks the entry as a user, and the banner
         * list starts empty.
         */
        fun fromResponse(response: HomeV10FindResponse): RecommendRoom {
            return RecommendRoom(
                response.uid,
                response.nick,
                ImageUIModel.fromUrl(response.avatar),
                response.userDesc,
                response.gender,
                response.age ?: 0,
                true,
                listOf(),
                response.id,
                response.type == 1,
                false
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeString(nickname)
        imageUIModel.writeToParcel(dest, flags)
        dest.writeString(signature)
        // For example, sex = 2 writes 1 then 2, while null writes only 0.
        if (sex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sex)
        }
        dest.writeInt(age)
        dest.writeInt(if (enabledMatchOnlineUsers) 1 else 0)
        // The size is written first so the reader knows how many banners follow.
        dest.writeInt(bannerItemUIModels.size)
        bannerItemUIModels.forEach { bannerItemUIModel ->
            bannerItemUIModel.writeToParcel(dest, flags)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeInt(if (isUser) 1 else 0)
        dest.writeInt(if (isLiked) 1 else 0)
    }

    /**
     * Every entry reports view type 0 to the multi-type list adapter.
     */
    override fun getItemType(): Int = 0

    override fun toString(): String =
        "ExploreItemUIModel(uid=$uid, nickname=$nickname, imageUIModel=$imageUIModel, signature=$signature, " +
            "sex=$sex, age=$age, enabledMatchOnlineUsers=$enabledMatchOnlineUsers, " +
            "bannerItemUIModels=$bannerItemUIModels, id=$id, isUser=$isUser, isLiked=$isLiked)"
}
