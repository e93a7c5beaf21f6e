/*
 * A header that shows a user's avatar and medal, plus an optional couple avatar and medal, all
 * taken from a UserInfoUiModel. `init` inflates the binding and then installs the avatar click
 * listener, which reads the latest model when it is clicked, so previews work only after
 * `bindUiModel`. Each `bindUiModel` call stores the model, hides the couple avatar until
 * `cpAvatar` is present, and loads the avatar images as circles with a placeholder.
 */
package com.minevo.mobile.ui.me.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.erban.databinding.LayoutUserInfoHeaderBinding
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.view.singleViewMojito
import medal.MedalFlowInfo
import provider.InstanceProvider
import viewer.ViewerComponent
import viewerimpl.DefaultViewerComponent

/**
 * There is no context-only constructor, so the view needs at least an attrs argument, as in XML
 * inflation.
 */
class UserInfoHeaderView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutUserInfoHeaderBinding
    /**
     * Stays null until `bindUiModel` is called; until then, clicking the avatar does nothing.
     */
    private var uiModel: UserInfoUiModel? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * `initBinding` must run first, because `setOnListener` reads the lateinit `binding`, which
     * would otherwise throw.
     */
    init {
        initBinding(context)
        setOnListener()
    }

    private fun initBinding(context: Context) {
        binding = LayoutUserInfoHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setOnListener() {
        binding.avatarLayout.setOnClickListener {
            // Previews `model.avatar`, anchored on `avatarCircleImageView`.
            uiModel?.let {model ->
                // preview the avatar in the image viewer
                binding.avatarCircleImageView.singleViewMojito(model.avatar) {
                    a(false)
                    k(object : InstanceProvider<ViewerComponent> {
                        override fun provide(): ViewerComponent = DefaultViewerComponent()
                    })
                    k(object : InstanceProvider<ViewerComponent> {
                        override fun provide(): ViewerComponent = DefaultViewerComponent()
                    })
                }
            }
        }
    }

    fun bindUiModel(uiModel: UserInfoUiModel) {
        this.uiModel = uiModel
        // The cp avatar is hidden unless cpAvatar is present.
        binding.cpAvatarLayout.visibility = View.GONE
        uiModel.cpAvatar?.let {
            binding.cpAvatarCircleImageView.loadPicture(
                context,
                it,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                isCircle = true
            )
            binding.cpAvatarLayout.visibility = View.VISIBLE
        }
        // With a null `cpMedalUrl` the couple medal is not touched, so one set by an earlier bind
        // stays.
        uiModel.cpMedalUrl?.let {
            binding.cpMedalFlowView.setMedalFlow(MedalFlowInfo.of(it, uiModel.cpMedalType))
        }
        // Reset on every bind with this model; it does nothing when `cpUid` is null.
        binding.cpAvatarCircleImageView.setOnClickListener {
            uiModel.cpUid?.let { uid ->
                UserInfoActivity.start(context, uid)
            }
        }
        // The main medal and avatar are set on every bind, whether or not a couple is present.
        binding.medalFlowView.setMedalFlow(MedalFlowInfo.of(uiModel.medalUrl, uiModel.medalType))
        binding.avatarCircleImageView.loadPicture(
            context,
            uiModel.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            isCircle = true
        )
    }
}
