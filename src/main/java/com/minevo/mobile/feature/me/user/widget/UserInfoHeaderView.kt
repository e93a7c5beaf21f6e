/*
 * Shows the user's avatar and headwear, plus an optional guardian avatar and headwear, in a layout
 * inflated into this ConstraintLayout. The init block inflates the binding before wiring the
 * avatar click, so the listener has views to attach to. bindUiModel stores the model and loads
 * every image. Tapping the avatar opens a full-screen preview of the stored model's avatar, so
 * taps before the first bind do nothing.
 */
package com.minevo.mobile.feature.me.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.erban.databinding.LayoutUserInfoHeaderBinding
import com.pelridor.xchat_core.SIZE_LARGE_HEADWEAR
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.reusable.widget.HeadwearUIModel
import com.minevo.mobile.view.singleViewMojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

class UserInfoHeaderView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the two- and three-argument constructors exist, so the view cannot be built from a
     * Context alone.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Properties declared below run their initialisers after this block; binding is lateinit with
     * no initialiser, so the assignment made here stands.
     */
    init {
        initBinding(context)
        setupListeners()
    }

    private lateinit var binding: LayoutUserInfoHeaderBinding
    private var uiModel: UserInfoHeaderUIModel? = null

    private fun initBinding(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = LayoutUserInfoHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun setupListeners() {
        binding.avatarContainer.setOnClickListener {
            previewAvatar()
        }
    }

    private fun previewAvatar() {
        uiModel?.let {
            // The preview opens from avatarCircleImage, using the URL of the most recent
            // bindUiModel call.
            binding.avatarCircleImage.singleViewMojito(it.avatar) {
                autoLoadTarget(false)
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress = DefaultPercentProgress()
                })
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress = DefaultPercentProgress()
                })
            }
        }
    }

    /**
     * Stores the model for avatar preview clicks, then loads the guardian images and the user's
     * own images. A null guardian URL hides the guardian group.
     */
    fun bindUiModel(uiModel: UserInfoHeaderUIModel) {
        this.uiModel = uiModel

        // Reset on every bind so that a guardian group shown by an earlier model is hidden when
        // the new model has no guardian avatar.
        binding.decorGroup.visibility = View.GONE
        val guardianAvatarUrl = uiModel.guardianAvatarUrl
        if (guardianAvatarUrl != null) {
            binding.cpAvatarCircleImage.loadPicture(
                context,
                guardianAvatarUrl,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                0,
                true
            )
            binding.decorGroup.visibility = View.VISIBLE
        }

        val guardianHeadwearUrl = uiModel.guardianHeadwearUrl
        // A null headwear URL leaves whatever headwear this layout was given on an earlier bind.
        if (guardianHeadwearUrl != null) {
            binding.cpHeadWearLayout.bind(
                HeadwearUIModel.create(
                    guardianHeadwearUrl,
                    uiModel.guardianIsHasVggPic
                ), SIZE_LARGE_HEADWEAR
            )
        }
        // Set on every bind; it does nothing when the guardian has no id.
        binding.cpAvatarCircleImage.setOnClickListener {
            uiModel.guardianUId?.apply {
                UserInfoActivity.start(context, this)
            }
        }

        // Unlike the guardian's, the user's own headwear is bound on every call, with whatever URL
        // the model holds.
        binding.headWearLayout.bind(
            HeadwearUIModel.create(
                uiModel.headwearUrl,
                uiModel.isHasVggPic
            ),
            SIZE_LARGE_HEADWEAR
        )

        binding.avatarCircleImage.loadPicture(
            context,
            uiModel.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            0,
            true
        )
    }
}
