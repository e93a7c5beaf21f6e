package com.minevo.mobile.room.lv

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom dialog showing a room's profile, rendered with Compose.
 * Content is only shown once the contributors list has loaded successfully.
 */
@AndroidEntryPoint
class RoomProfileDialog : Hilt_RoomProfileDialog() {

    /**
     * These are plain vars read only while the Success branch composes; assigning one afterwards
     * does not trigger recomposition. A null callback becomes a no-op.
     */
    var onActionOne: (() -> Unit)? = null
    var onActionTwo: (() -> Unit)? = null
    var onActionFour: (() -> Unit)? = null
    var onActionThree: (() -> Unit)? = null

    /** Theme for a room level: 0 and anything above 100 fall back to [RoomLevel.None]. */
    private fun themeForRoomLevel(roomLevel: Int): RoomLevel = when {
        roomLevel == 0 -> RoomLevel.None
        roomLevel in 1..10 -> RoomLevel.BlackIron
        roomLevel in 11..20 -> RoomLevel.Bronze
        roomLevel in 21..30 -> RoomLevel.Silver
        roomLevel in 31..40 -> RoomLevel.Gold
        roomLevel in 41..50 -> RoomLevel.Diamond
        roomLevel in 51..60 -> RoomLevel.Royal
        roomLevel in 61..70 -> RoomLevel.Falcon
        roomLevel in 71..80 -> RoomLevel.Leopard
        roomLevel in 81..90 -> RoomLevel.Lion
        // This band is 91..99, nine levels, because 100 has its own theme. Negative levels also
        // fall through to None.
        roomLevel in 91..99 -> RoomLevel.Dragon
        roomLevel == 100 -> RoomLevel.Supreme
        else -> RoomLevel.None
    }

    override fun onRestoreState(savedInstanceState: Bundle?) = Unit

    /**
     * There is no layout resource, because inflateContent builds the view in code.
     */
    override fun getLayoutId(): Int = 0

    override fun inflateContent() {
        setContentView(ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The composition is disposed when the fragment's view lifecycle ends, not the
            // fragment's own, so a recreated view starts a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        })
    }

    /**
     * The cast is safe; if contentView is not a ComposeView, nothing is rendered.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent { RoomProfileScreen(Modifier.fillMaxWidth()) }
    }

    @Composable
    fun RoomProfileScreen(modifier: Modifier = Modifier) {
        val viewModel: RoomProfileViewModel = mavericksViewModel()
        val contributorsList by viewModel.collectAsState(RoomProfileState::contributorsList)
        // Uninitialized, Loading and Fail all render nothing, so a failed load leaves the dialog
        // empty.
        when (contributorsList) {
            is Uninitialized, is Loading, is Fail -> Unit
            is Success -> {
                val roomInfo = viewModel.roomInfo
                val roomUser = viewModel.roomUser
                // An unknown country code yields a null icon, which is passed on as an empty path.
                val countryIcon = CountryService.getCountryInfoByCode(roomUser.countryShort)?.countryIcon
                // The level theme is provided to everything inside RoomProfileContent; 45 gives
                // Diamond.
                CompositionLocalProvider(
                    LocalRoomProfileTheme provides themeForRoomLevel(roomInfo.roomLevel)
                ) {
                    RoomProfileContent(
                        modifier = modifier,
                        isRoomOwner = AvRoomDataManager.get().isRoomOwner,
                        isRoomAdmin = AvRoomDataManager.get().isRoomAdmin,
                        isRoomSuper = AvRoomDataManager.get().isRoomSupper,
                        roomTitle = roomInfo.title!!,
                        countryIcon = getThumbnailUrl(countryIcon ?: "", 0, 0),
                        roomAvatar = getThumbnailUrl(
                            roomInfo.avatar ?: "",
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            if (roomInfo.isAvatarGif) "gif" else "webp"
                        ),
                        managerNum = roomInfo.managerNum,
                        maxManagerNum = roomInfo.maxManagerNum,
                        fansNum = roomUser.fansNum,
                        roomLevel = roomInfo.roomLevel,
                        ownerAvatar = getThumbnailUrl(
                            roomUser.avatar ?: "",
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            SIZE_MEDIUM_HEAD_PORTRAIT
                        ),
                        roomIdLabel = roomInfo.erbanNo.toString(),
                        ownerNick = roomUser.nick!!,
                        vipId = roomUser.vipId,
                        wealthIconRes = ResourceUtils.getMipmapIdByName("lv${roomUser.wealthLevel}"),
                        charmIconRes = ResourceUtils.getMipmapIdByName("ml${roomUser.charmLevel}"),
                        hasPrettyRoomNumber = roomUser.hasPrettyErbanNo,
                        prettyRoomNumberLevel = roomUser.prettyErbanNoLevel,
                        topContributors = contributorsList.invoke().orEmpty(),
                        noticeText = roomInfo.roomDesc.orEmpty()
                            .ifEmpty { stringResource(R.string.s_1540_sample_room_notice_no_title) },
                        isFollowed = roomInfo.isAttention,
                        onViewLevel = { CommonWebViewActivity.start(appContext, UriProvider.getRoomProfileLevelUrl(roomInfo.roomId)) },
                        onViewContributor = { CommonWebViewActivity.start(appContext, UriProvider.getRoomProfileContributorUrl(roomInfo.roomId, roomUser.region)) },
                        onOwnerClick = { UserInfoActivity.start(appContext, roomInfo.uid) },
                        onActionOne = onActionOne ?: {},
                        onActionTwo = onActionTwo ?: {},
                        onActionFour = onActionFour ?: {},
                        onActionThree = onActionThree ?: {},
                    )
                }
            }
        }
    }

    /**
     * Data comes from the view model collected in RoomProfileScreen.
     */
    override fun loadData() = Unit

    companion object {
        @JvmStatic
        fun newInstance(): RoomProfileDialog {
            return RoomProfileDialog().apply {
                // The height is 78% of the value from ScreenUtils.getScreenHeight(), truncated: 2000 gives 1560.
                setHeight((ScreenUtils.getScreenHeight() * 0.78).toInt())
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }
}
