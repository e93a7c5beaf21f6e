/*
 * Inflates a user summary card into this ConstraintLayout and fills it from a
 * UserSummaryInfoUIModel and a UserInfo. bind is the main entry point: it stores the model, fills
 * the agency header through bindHeader, then sets the ID styling, levels, gender badge, the
 * looping effect animation, nickname, description, country flag, room indicator, stats list and
 * personality labels. The stored model is later read by the ID copy click, so a copy before the
 * first bind shows the failure toast. Room and tag clicks are forwarded to delegate and
 * tagsDelegate, and bind refreshes tagsDelegate and mySelf each time it runs.
 */
package com.minevo.mobile.view.usersummaryinfo

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle

import app.helper.label.UserLabelUtils
import app.storage.ToastUtils2

import com.blankj.utilcode.util.ColorUtils
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import com.pelridor.erban.databinding.ViewUserSummaryInfoBinding
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import com.minevo.mobile.extend.isValidText
import com.minevo.mobile.feature.me.user.widget.RoomInfoCallback
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.weak
import com.minevo.mobile.view.PersonalityTagsRenderer
import com.minevo.mobile.view.PersonalityTagsUIModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSummaryInfoView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init; inflating with attachToRoot true adds the layout's views as children
     * of this view.
     */
    private var binding: ViewUserSummaryInfoBinding
    /**
     * Null until bind runs; copyUserId reads it to decide between copying and the failure toast.
     */
    var currentUIModel: UserSummaryInfoUIModel? = null
    var currentUserInfo: UserInfo? = null


    /**
     * Receives the inRoom value when the room-living text is tapped.
     */
    var delegate: RoomInfoCallback? by weak<RoomInfoCallback>()

    /**
     * Replaced by the tagDelegate argument on every bind and used by both label click paths.
     */
    var tagsDelegate: PersonalityTagsRenderer? by weak<PersonalityTagsRenderer>()

    init {
        binding = ViewUserSummaryInfoBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.copyErbanNoTextView.setOnClickListener {
            copyUserId()
        }
    }

    /**
     * Decides whether the "+" tag is appended; bind recomputes it from the signed-in uid, so a
     * value from setMySelf only lasts until the next bind.
     */
    private var mySelf = false

    fun setMySelf(mySelf: Boolean) {
        this.mySelf = mySelf
    }

    /**
     * Copies erbanNo as plain text, using the success string as the clip label and again as the
     * toast.
     */
    private fun copyUserId() {
        currentUIModel?.let {
            ClipboardUtil.clipboardCopyText(
                context,
                ClipData.newPlainText(
                    resources.getString(R.string.empty_s_id_copied_successfully1),
                    it.erbanNo.toString()
                )
            )
            ToastUtils2.showLongToastAnyContext(resources.getString(R.string.empty_s_id_copied_successfully1))
        } ?: ToastUtils2.showLongToastAnyContext(resources.getString(R.string.s_failed_to_copy_user_id))
    }

    /**
     * Only gender 2 gets the female drawables; any other value, such as 0 or an unknown code,
     * falls to the male pair.
     */
    private fun setGenderBackground(view: ImageView, gender: Int) {
        // 2: 女
        if (gender != 2) {
            view.apply {
                setImageResource(R.mipmap.ic_me_sex_male)
                setBackgroundResource(R.drawable.shape_gender_male_gradient)
            }
        } else {
            view.apply {
                setImageResource(R.mipmap.ic_me_sex_female)
                setBackgroundResource(R.drawable.shape_gender_female_gradient)
            }
        }
    }


    /**
     * 公会等级背景图与右侧等级图标
     */
    fun getGuildBadgeRes(guildLevel: Int): IntArray {
        // Levels fall into 20-wide bands; for example, 45 gives the third pair, while negatives
        // and anything from 100 up take the sixth. Index 0 is the background, index 1 the medal
        // icon.
        return when (guildLevel) {
            in 0..19 -> intArrayOf(R.mipmap.ic_union_bg_vip1, R.mipmap.ic_union_vip1)
            in 20..39 -> intArrayOf(R.mipmap.ic_union_bg_vip2, R.mipmap.ic_union_vip2)
            in 40..59 -> intArrayOf(R.mipmap.ic_union_bg_vip3, R.mipmap.ic_union_vip3)
            in 60..79 -> intArrayOf(R.mipmap.ic_union_bg_vip4, R.mipmap.ic_union_vip4)
            in 80..99 -> intArrayOf(R.mipmap.ic_union_bg_vip5, R.mipmap.ic_union_vip5)
            else -> intArrayOf(R.mipmap.ic_union_bg_vip6, R.mipmap.ic_union_vip6)
        }
    }

    /**
     * Shows the agency header only when hasAgency is set; the cover, name and level text are
     * filled either way.
     */
    fun bindHeader(uiModel: UserSummaryInfoUIModel) {
        binding.guildLevelTextView.text = "Lv." + uiModel.guildLevel
        binding.agencyNameTextView.text = uiModel.guildName
        // Converts 30dp with the system display metrics, so at density 3.0 this is 90 px, used for
        // both width and height.
        val imageSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics
        ).toInt()
        val avatarSize = imageSize
        val radius = 5.dpToPx()
        binding.guildCoverImageView.loadPicture(
            context = context,
            url = uiModel.guildCoverImageUIModel.imageUrl,
            width = imageSize,
            height = avatarSize,
            roundingRadius = radius
        )
        binding.summaryRootLayout.visibility = if (uiModel.hasAgency) View.VISIBLE else View.GONE
        // With a null guildLevel, the background and medal keep whatever an earlier bind set.
        uiModel.guildLevel?.let { res ->
            getGuildBadgeRes(res).let {
                binding.summaryRootLayout.setBackgroundResource(it[0])
                binding.guildLevelMedalImage.setImageResource(it[1])
            }
        }
    }

    /**
     * Medals are limited to the first ten entries, and a null list clears them; every other
     * section is rebound from uiModel and userInfo on each call.
     */
    fun bind(
        lifecycle: Lifecycle,
        scope: LifecycleCoroutineScope,
        tagDelegate: PersonalityTagsRenderer,
        uiModel: UserSummaryInfoUIModel,
        userInfo: UserInfo,
    ) {
        // Stored first so the copy click can use the new erbanNo.
        this.currentUIModel = uiModel
        tagsDelegate = tagDelegate
        //勋章
        binding.medalsView.setMedals(uiModel.medalList?.filterIndexed { index, _ -> index < 10 }
            ?: emptyList())
        bindHeader(uiModel)
        //专属ID
        if (userInfo.hasPrettyErbanNo) {
            // In right-to-left layouts the ID gets a 10dp end margin and no start margin.
            if (RtlUtils.isRtl()) {
                binding.idTextView.updateLayoutParams<FrameLayout.LayoutParams> {
                    marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                    ).toInt()
                    marginStart = 0
                }
            }
            NiceNumberPlayManager.play(
                userInfo.prettyErbanNoLevel, binding.niceNumberView
            )
            // Inside this branch the condition holds, so the pretty ID text is white.
            binding.idTextView.setTextColor(if (userInfo.hasPrettyErbanNo) ColorUtils.getColor(R.color.white) else Color.BLACK)

            binding.idTextView.text = uiModel.erbanNo.toString()
        } else {
            // Plain IDs are styled by VIP level instead of the pretty-number animation.
            binding.idTextView.bindVipId(uiModel.vipLevel, uiModel.erbanNo.toString())
            if (uiModel.vipLevel > 0) {
                // These paddings are raw pixels, not dp.
                binding.idTextView.setPadding(5, 0, 5, 0)
            }
            binding.idTextView.updateLayoutParams<FrameLayout.LayoutParams> {
                marginStart = 0
            }
            binding.idTextView.setTextSize(12f)
        }

        //等级
        binding.levelView.setupLevelView(userInfo)
        // 魅力等级
        binding.levelView.setCharmLevel(uiModel.charmLevel)
        //财富等级
        binding.levelView.enabled = false
        // Charm and wealth levels are applied after setupLevelView so they set their values after
        // its setup runs.
        binding.levelView.setExperLevel(uiModel.wealthLevel)

        //性别背景
        setGenderBackground(binding.userSexView, uiModel.gender)
        //vap
        binding.animView.visibility = if (uiModel.vipVap != null) View.VISIBLE else View.GONE
        // Playback starts only when isValidText accepts the URL, which also makes the later !!
        // hold.
        if (uiModel.vipVap.isValidText()) {
            // Int.MAX_VALUE acts as an effectively endless loop count.
            binding.animView.setLoop(Int.MAX_VALUE)
            val vipVapUrl = uiModel.vipVap
            // A failed download is only logged, so the view stays visible without playing.
            EffectFileDownloadManager.download(vipVapUrl!!, object : DownloadCallback {
                override fun onDownloadFailed(e: Throwable) {
                    LogUtil.i("UserInfo vipVap", "vap down error:" + e.message)
                }

                override fun onSuccess(filePath: String) {
                    // The callback switches to the main dispatcher; repeatOnLifecycle runs the
                    // play block each time the lifecycle reaches CREATED and cancels it when the
                    // lifecycle falls below that state.
                    scope.launch(Dispatchers.Main) {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            LogUtil.i("UserInfo vipVap", "vap start play")
                            binding.animView.startPlay(File(filePath))
                        }
                    }
                }
            })
        }
        //VIP样式 + 昵称
        binding.nicknameVipTextView.applyVipColorAndText(
            uiModel.vipLevel, uiModel.nickname, Color.BLACK
        )

        //用户描述/默认文本
        if (uiModel.userDesc.isNullOrEmpty()) binding.subtitleTextView.text = context.getString(
            R.string.s_1330_life_is_filled_with_unexpected_encounter_and_endless_hope
        )
        else binding.subtitleTextView.text = uiModel.userDesc

        //国家国旗和信息
        val countryInfo = CountryService.getCountryInfoByCode(uiModel.country?.let { it } ?: "")
        // With no matching country the flag views are cleared and the country code is hidden.
        if (null != countryInfo) {
            // The short country code is shown next to the flag loaded from countryIcon.
            binding.countryIconView.text = countryInfo.countryShort
            binding.countryIconView.visibility = View.VISIBLE
            binding.countryImageView.loadPicture(
                context = binding.countryImageView.context,
                url = countryInfo.countryIcon,
                width = 0,
                height = 0
            )
        } else {
            binding.countryIconView.text = ""
            binding.countryIconView.visibility = View.GONE
            binding.countryImageView.setImageDrawable(null)
        }

        // A non-null inRoom makes the text visible and its click passes that value to delegate;
        // null hides it.
        binding.roomLivingTextView.apply {
            uiModel.inRoom?.let {
                setOnClickListener { _ -> delegate?.onRoomInfo(it) }
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
        binding.roleLabelsView.setLabels(uiModel.userRoleLabelsUIModel)
        // A new adapter is built from the whole model on every bind.
        binding.recyclerView.adapter = UserStatsAdapter(uiModel)

        // The card counts as the user's own when its uid equals the current uid from the auth
        // core.
        mySelf = userInfo.uid == CoreManager.getCore(IAuthCore::class.java).currentUid
        // Labels come from the signature text and may be null.
        val labels = UserLabelUtils.parseLabels(userInfo.signature)
        binding.labelsView.setLabels(labels)
        // Any label tap sends the full label list to updateTags; the tapped item and its position
        // are not used.
        binding.labelsView.setOnLabelClickListener { _, data, position ->
            tagsDelegate?.updateTags(
                PersonalityTagsUIModel.fromUserInfo(labels, mySelf, userInfo)
            )
        }

        // Elvis binds tighter than >, so this reads as mySelf and (size or 0) above 0; null labels
        // give 0 and no "+".
        if (mySelf && labels?.size ?: 0>0) {
            // A 20dp square "+" chip styled like the other personality tags.
            val newTextView = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    Dimens.dpToPx(20),
                    Dimens.dpToPx(20)
                )
                text = "+"
                setGravity(Gravity.CENTER)



                setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

                setBackgroundResource(R.drawable.bg_personality_tag)
            }
            // Parses the signature again at click time and calls renderTags, while a label tap
            // calls updateTags.
            newTextView.setOnClickListener {
                tagsDelegate?.renderTags(
                    PersonalityTagsUIModel.fromUserInfo(UserLabelUtils.parseLabels(userInfo.signature), mySelf, userInfo)
                )
            }
            // Added after setLabels, so the "+" chip comes after the user's labels.
            binding.labelsView.addView( newTextView)
        }
    }
}
