/*
 * Binds one PK history row from a PkRecordModel: host avatar, start–end time range, result label,
 * reward status, PK type with its target value, and each camp's win or lose tag and score. The
 * model's predicates (isRewarded, isTimeType, isWinCampRed, isWinCampBlue) pick every string and
 * drawable, so the row's look depends only on that attribute.
 */
package app.pk.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.pelridor.erban.databinding.ItemAudioRoomPkRecordBinding
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.extend.drawableOf
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import com.minevo.mobile.extend.setDrawableLeft
import formatter.DistanceFormatter
import java.text.SimpleDateFormat

@EpoxyModelClass
abstract class PkRecordItem : EpoxyBindingModel<ItemAudioRoomPkRecordBinding>() {

    @EpoxyAttribute
    lateinit var model: PkRecordModel

    /**
     * The pattern has month, day and time but no year. Both the start and end millis are formatted
     * with it.
     */
    private val dateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("MM-dd HH:mm:ss")

    override fun getDefaultLayout(): Int = R.layout.item_audio_room_pk_record

    override fun ItemAudioRoomPkRecordBinding.bind() {
        hostProfilePicture.loadPicture(hostProfilePicture.context, model.pkHostAvatar, 80, 80)
        timeText.text = StringUtils.getString(
            R.string.pk_record_time,
            TimeUtils.millis2String(model.pkStartTime, dateFormat),
            TimeUtils.millis2String(model.pkEndTime, dateFormat)
        )
        // A pkResultType of 1 shows the no-results text and 3 shows the rewarded text. Any other
        // value clears the label, so a recycled view keeps no stale text.
        noResultsText.text = when (model.pkResultType) {
            1 -> StringUtils.getString(R.string.s_1570_pk_no_results)
            3 -> StringUtils.getString(R.string.s_1570_pk_rewarded)
            else -> ""
        }
        // The label and its icon both follow isRewarded, so they always agree.
        rewardedText.text = if (model.isRewarded()) StringUtils.getString(R.string.s_1570_pk_rewarded) else StringUtils.getString(R.string.s_1570_pk_not_rewarded)
        rewardedText.setDrawableLeft((if (model.isRewarded()) R.drawable.ic_pk_rewarded else R.drawable.ic_pk_not_rewarded).drawableOf())

        // The target value is inserted as a string into either the minutes or the coins format.
        // Only the time type gets a left icon; passing null removes it for coin records.
        typeView.text = StringUtils.getString(if (model.isTimeType()) R.string.s_1570_pk_s_min else R.string.s_1570_pk_s_coins, "${model.pkValue}")
        typeView.setDrawableLeft(if (model.isTimeType()) R.drawable.ic_pk_record_time_flag.drawableOf() else null)

        val isWinCampRed = model.isWinCampRed()
        redCamp.text = StringUtils.getString(if (isWinCampRed) R.string.s_1570_pk_win else R.string.s_1570_pk_lose)
        redCamp.background = if (isWinCampRed) R.drawable.bg_pk_record_win_camp.drawableOf() else R.drawable.bg_pk_record_lose_camp.drawableOf()
        // The winning camp shows the higher score, the losing camp the lower one
        val maxNum = if (model.pkCamp1Score > model.pkCamp2Score) model.pkCamp1Score else model.pkCamp2Score
        // For example, with camp1 at 5000 and camp2 at 3200, max is 5000 and min is 3200. A
        // winning red then shows 5000 and a losing blue shows 3200. On a tie, both camps show the
        // same number.
        val minNum = if (model.pkCamp1Score < model.pkCamp2Score) model.pkCamp1Score else model.pkCamp2Score
        redNumber.text = DistanceFormatter.format(if (isWinCampRed) maxNum else minNum)

        // Blue uses its own predicate rather than the negation of red's, and reuses the max and
        // min computed above.
        val isWinCampBlue = model.isWinCampBlue()
        blueCamp.text = StringUtils.getString(if (isWinCampBlue) R.string.s_1570_pk_win else R.string.s_1570_pk_lose)
        blueCamp.background = if (isWinCampBlue) R.drawable.bg_pk_record_win_camp.drawableOf() else R.drawable.bg_pk_record_lose_camp.drawableOf()
        blueNumber.text = DistanceFormatter.format(if (isWinCampBlue) maxNum else minNum)
    }
}
