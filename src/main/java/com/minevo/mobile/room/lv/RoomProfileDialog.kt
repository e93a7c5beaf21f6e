/*
 * Shows a room's profile in a dialog docked to the bottom of the screen, whose content is a
 * ComposeView filled by RoomProfileScreen. That screen gets a Mavericks view model and draws
 * nothing until contributorsList reaches Success. It then turns the view model's roomInfo and
 * roomUser into plain strings, numbers and resource ids for the stateless RoomProfileContent. A
 * RoomLevel chosen from the room level is provided through LocalRoomProfileTheme, and the section
 * composables read backgrounds, colors and icons from it, so they must run under such a provider.
 * Level, contributor and owner taps open activities directly, while clear, edit, report and follow
 * go to the host through the onAction fields.
 */
package com.minevo.mobile.room.lv

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.minevo.mobile.R
import com.minevo.mobile.extend.CharmLevel
import com.minevo.mobile.extend.NiceNumberItem
import com.minevo.mobile.extend.VIP
import com.minevo.mobile.extend.WealthLevel
import com.minevo.mobile.extend.clickableWithoutRipple
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.isRtl
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.utils.getThumbnailUrl
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom dialog showing a room's profile, rendered with Compose.
 * Content is only shown once the contributors list has loaded successfully.
 */
@AndroidEntryPoint
class RoomProfileDialog : Hilt_RoomProfileDialog() {

    /**
     * Host hooks that are read when RoomProfileScreen composes its Success branch: onActionOne
     * becomes onClear, onActionTwo onEdit, onActionFour onReport and onActionThree onFollow. They
     * are plain fields, not Compose state, so changing one does not trigger recomposition; assign
     * them before the content composes. A null is replaced by an empty lambda.
     */
    var onActionOne: (() -> Unit)? = null
    var onActionTwo: (() -> Unit)? = null
    var onActionFour: (() -> Unit)? = null
    var onActionThree: (() -> Unit)? = null

    /** Theme for a room level: 0 and anything above 100 fall back to [RoomLevel.None]. */
    private fun themeForRoomLevel(roomLevel: Int): RoomLevel = when {
        // Each band covers ten levels except the last two: level 45 falls in 41..50 and gives
        // Diamond, 99 gives Dragon, and only exactly 100 gives Supreme. Negative levels also reach
        // the else branch.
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
        roomLevel in 91..99 -> RoomLevel.Dragon
        roomLevel == 100 -> RoomLevel.Supreme
        else -> RoomLevel.None
    }

    /**
     * Arguments are ignored; everything shown comes from RoomProfileViewModel.
     */
    override fun handleArguments(savedInstanceState: Bundle?) = Unit

    /**
     * No layout resource is used; the content view is built in code by inflateContent.
     */
    override val layoutId: Int get() = 0

    override fun inflateContent() {
        // The ComposeView fills its parent and starts empty; initContentView gives it its
        // composition afterwards.
        contentView = ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The composition is disposed when the view lifecycle is destroyed, not when the view
            // detaches, so it survives detach and reattach while the dialog's view lives.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        }
    }

    /**
     * The as? cast means nothing is composed if contentView is not a ComposeView.
     */
    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent { RoomProfileScreen(Modifier.fillMaxWidth()) }
    }

    @Composable
    fun RoomProfileScreen(modifier: Modifier = Modifier) {
        // collectAsState with a property reference recomposes this function only when the
        // contributorsList Async value changes, not on other state updates.
        val viewModel: RoomProfileViewModel = mavericksViewModel()
        val contributorsList by viewModel.collectAsState(RoomProfileState::contributorsList)
        // Uninitialized, Loading and Fail all draw nothing, so the dialog stays blank until the
        // contributors load.
        when (contributorsList) {
            is Uninitialized, is Loading, is Fail -> Unit
            is Success -> {
                // Returning early from a composable emits nothing, so a Success with a missing
                // roomInfo or roomUser also leaves the dialog blank.
                val roomInfo = viewModel.roomInfo ?: return
                val roomUser = viewModel.roomUser ?: return
                // The country is looked up by the owner's countryShort; if the lookup or its icon
                // is null, the flag URL is built from an empty string.
                val countryIcon = CountryService.getCountryInfoByCode(roomUser.countryShort)?.countryIcon
                // The theme is chosen from roomInfo.roomLevel and read by the sections below
                // through LocalRoomProfileTheme.
                CompositionLocalProvider(
                    LocalRoomProfileTheme provides themeForRoomLevel(roomInfo.roomLevel)
                ) {
                    // Role flags come from AvRoomDataManager at composition time. The cover passes
                    // gif as the last getThumbnailUrl argument when isAvatarGif is set and webp
                    // otherwise. Level badges are looked up as mipmaps by name, so wealthLevel 18
                    // gives lv18 and charmLevel 100 gives ml100. A null or empty roomDesc becomes
                    // the sample notice string.
                    RoomProfileContent(
                        modifier = modifier,
                        isOwned = AvRoomDataManager.get().isRoomOwner,
                        isAdmin = AvRoomDataManager.get().isRoomAdmin,
                        isRoomSupper = AvRoomDataManager.get().isRoomSupper,
                        roomTitle = roomInfo.title!!,
                        flagUrl = getThumbnailUrl(countryIcon ?: "", 0, 0),
                        roomCoverUrl = getThumbnailUrl(
                            roomInfo.avatar ?: "",
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            if (roomInfo.isAvatarGif) "gif" else "webp"
                        ),
                        adminNum = roomInfo.managerNum,
                        maxAdminNum = roomInfo.maxManagerNum,
                        followNum = roomUser.fansNum,
                        roomLevel = roomInfo.roomLevel,
                        userAvatarUrl = getThumbnailUrl(
                            roomUser.avatar ?: "",
                            SIZE_MEDIUM_HEAD_PORTRAIT,
                            SIZE_MEDIUM_HEAD_PORTRAIT
                        ),
                        account = roomInfo.erbanNo.toString(),
                        ownerName = roomUser.nick!!,
                        vipLevel = roomUser.vipId,
                        wealthLevelRes = ResourceUtils.getMipmapIdByName("lv${roomUser.wealthLevel}"),
                        charmLevelRes = ResourceUtils.getMipmapIdByName("ml${roomUser.charmLevel}"),
                        isDisplayNiceNumber = roomUser.hasPrettyErbanNo,
                        niceNumberLevel = roomUser.prettyErbanNoLevel,
                        contributorsList = contributorsList.invoke().orEmpty(),
                        announcement = roomInfo.roomDesc.orEmpty()
                            .ifEmpty { stringResource(R.string.s_1540_sample_room_notice_no_title) },
                        isFollow = roomInfo.isAttention,
                        onRoomLevel = { CommonWebViewActivity.start(appContext, UriProvider.getRoomProfileLevelUrl(roomInfo.roomId)) },
                        onContributorsRank = { CommonWebViewActivity.start(appContext, UriProvider.getRoomProfileContributorUrl(roomInfo.roomId, roomUser.region)) },
                        onOwnerHome = { UserInfoActivity.start(appContext, roomInfo.uid) },
                        onClear = onActionOne ?: {},
                        onEdit = onActionTwo ?: {},
                        onReport = onActionFour ?: {},
                        onFollow = onActionThree ?: {},
                    )
                }
            }
        }
    }

    override fun initData() = Unit

    companion object {
        @JvmStatic
        fun newInstance(): RoomProfileDialog {
            // Sets the instance's height, width and gravity fields before returning it; the dialog
            // takes no arguments.
            return RoomProfileDialog().apply {
                // The height is 78% of the value from ScreenUtils.getScreenHeight(), truncated: 2000 gives 1560.
                height = (ScreenUtils.getScreenHeight() * 0.78).toInt()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}

/**
 * Medals shown for a room level: none at level 0, all at level 100,
 * otherwise one more medal for every ten levels.
 */
fun medalsForLevel(roomLevel: Int): List<Int> {
    // Level 0 has no medals, and exactly 100 gets the whole medalIcons list.
    if (roomLevel == 0) return emptyList()
    if (roomLevel == 100) return medalIcons
    // The count is the ten-level band number: levels 1 and 10 give 1, 11 gives 2, and 95 gives 94
    // / 10 + 1 = 10. Above 100, 150 gives 15, and take never returns more than the whole list.
    val count = (roomLevel - 1) / 10 + 1
    return medalIcons.take(count)
}

@Composable
fun RoomProfileContent(
    modifier: Modifier = Modifier,
    isOwned: Boolean,
    isAdmin: Boolean,
    isRoomSupper: Boolean,
    roomTitle: String,
    flagUrl: String,
    roomCoverUrl: String,
    adminNum: Int,
    maxAdminNum: Int,
    followNum: Int,
    roomLevel: Int,
    userAvatarUrl: String,
    account: String,
    ownerName: String,
    vipLevel: Int,
    wealthLevelRes: Int,
    charmLevelRes: Int,
    isDisplayNiceNumber: Boolean,
    niceNumberLevel: Int,
    contributorsList: List<String>,
    announcement: String,
    isFollow: Boolean,
    onRoomLevel: () -> Unit = {},
    onContributorsRank: () -> Unit = {},
    onOwnerHome: () -> Unit = {},
    onClear: () -> Unit = {},
    onEdit: () -> Unit = {},
    onReport: () -> Unit = {},
    onFollow: () -> Unit = {}
) {
    // The theme must come from a caller such as RoomProfileScreen or the preview. The root
    // background is stretched over the whole column with FillBounds.
    val theme = LocalRoomProfileTheme.current
    Column(
        modifier = modifier.paint(
            painterResource(theme.rootBackgroundRes),
            contentScale = ContentScale.FillBounds
        )
    ) {
        // toolbar
        Toolbar(
            isOwned = isOwned,
            isAdmin = isAdmin,
            isRoomSupper = isRoomSupper,
            onClear = onClear,
            onEdit = onEdit,
            onReport = onReport
        )
        // Only this middle column scrolls. weight(1f) gives it the height left after the toolbar
        // and the follow button, so both stay fixed at the top and bottom. Inside it, a plain
        // account gets an ID: prefix (123456 becomes ID:123456), while a nice number is passed
        // through unchanged.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // room info
            RoomInfoItem(
                modifier = Modifier
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                    .paint(
                        painterResource(theme.infoModuleBackgroundRes),
                        contentScale = ContentScale.FillBounds
                    )
                    .fillMaxWidth()
                    .height(244.dp),
                flagUrl = flagUrl,
                roomCoverUrl = roomCoverUrl,
                roomTitle = roomTitle,
                adminNum = adminNum,
                maxAdminNum = maxAdminNum,
                followNum = followNum,
                roomLevel = roomLevel,
                onRoomLevel = onRoomLevel
            )

            // room owner
            RoomOwnerItem(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(theme.themeColor, shape = RoundedCornerShape(14.dp))
                    .clickableWithoutRipple { onOwnerHome() },
                avatarUrl = userAvatarUrl,
                account = if (isDisplayNiceNumber) account else "ID:$account",
                ownerName = ownerName,
                vipLevel = vipLevel,
                wealthLevelRes = wealthLevelRes,
                charmLevelRes = charmLevelRes,
                isDisplayNiceNumber = isDisplayNiceNumber,
                niceNumberLevel = niceNumberLevel
            )

            // room contributors
            RoomContributorsItem(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(80.dp)
                    .paint(
                        painterResource(theme.contributorModuleBackgroundRes),
                        contentScale = ContentScale.FillBounds
                    )
                    .clickableWithoutRipple { onContributorsRank() },
                contributorsList = contributorsList
            )

            // room announcement
            RoomAnnouncementItem(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .height(124.dp)
                    .background(theme.themeColor, shape = RoundedCornerShape(14.dp)),
                announcement = announcement
            )
        }

        // visitors can follow or unfollow the room
        if (!isOwned) {
            // It sits below the weighted scroll column, so it never scrolls out of view.
            FollowItem(
                modifier = Modifier
                    .padding(start = 25.dp, top = 15.dp, end = 25.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .height(55.dp),
                isFollow = isFollow,
                onFollow = onFollow
            )
        }
    }
}

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    isOwned: Boolean,
    isAdmin: Boolean,
    isRoomSupper: Boolean,
    onClear: () -> Unit = {},
    onEdit: () -> Unit = {},
    onReport: () -> Unit = {}
) {
    // The title sits on the start side, a weighted spacer pushes the action icons to the end, and
    // 14dp of trailing space follows them.
    Row(
        modifier = modifier.padding(top = 17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.s_1601_room_profile),
            modifier = Modifier.padding(start = 15.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.weight(1f))

        // The owner gets clear and edit. Others always get report, preceded by clear only when
        // isAdmin or isRoomSupper is set. So a plain visitor sees one icon, and an admin or the
        // owner sees two. If isOwned is set, the admin flags are not consulted.
        if (isOwned) {
            Image(
                painter = painterResource(R.drawable.ic_room_profile_clear),
                contentDescription = "clear",
                modifier = Modifier
                    .size(22.dp)
                    .clickableWithoutRipple { onClear() }
            )
            Spacer(modifier = Modifier.width(30.dp))
            Image(
                painter = painterResource(R.drawable.ic_room_profile_edit),
                contentDescription = "edit",
                modifier = Modifier
                    .size(22.dp)
                    .clickableWithoutRipple { onEdit() }
            )
        } else {
            if (isAdmin || isRoomSupper) {
                Image(
                    painter = painterResource(R.drawable.ic_room_profile_clear),
                    contentDescription = "clear",
                    modifier = Modifier
                        .size(22.dp)
                        .clickableWithoutRipple { onClear() }
                )
                Spacer(modifier = Modifier.width(30.dp))
            }
            Image(
                painter = painterResource(R.drawable.ic_room_profile_report),
                contentDescription = "report",
                modifier = Modifier
                    .size(22.dp)
                    .clickableWithoutRipple { onReport() }
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
    }
}

@Composable
fun RoomInfoItem(
    modifier: Modifier = Modifier,
    flagUrl: String,
    roomCoverUrl: String,
    roomTitle: String,
    adminNum: Int,
    maxAdminNum: Int,
    followNum: Int,
    roomLevel: Int,
    onRoomLevel: () -> Unit = {}
) {
    val theme = LocalRoomProfileTheme.current
    // The flag and title run along the top start, with the cover below the flag and the admin and
    // follower counts to its right. The stage logo sits at the top end with the level pill under
    // it, and the medal row runs along the bottom.
    ConstraintLayout(
        modifier = modifier,
    ) {
        val iconFlag = createRef()
        AsyncImage(
            model = flagUrl,
            contentDescription = "flag",
            modifier = Modifier
                .size(26.dp, 16.dp)
                .constrainAs(iconFlag) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                },
            placeholder = painterResource(R.drawable.ic_flag_placeholder),
            error = painterResource(R.drawable.ic_flag_placeholder)
        )

        val textTitle = createRef()
        // requiredWidth forces 200dp even when the constraints are narrower, and a single
        // ellipsized line cuts long titles.
        Text(
            text = roomTitle,
            modifier = Modifier
                .requiredWidth(200.dp)
                .constrainAs(textTitle) {
                    centerVerticallyTo(iconFlag)
                    start.linkTo(iconFlag.end, 6.dp)
                },
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        val imageCover = createRef()
        AsyncImage(
            model = roomCoverUrl,
            contentDescription = "room cover",
            modifier = Modifier
                .size(95.dp)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(imageCover) {
                    top.linkTo(iconFlag.bottom, 12.dp)
                    start.linkTo(iconFlag.start)
                },
            placeholder = painterResource(R.drawable.ic_room_cover_placeholder),
            error = painterResource(R.drawable.ic_room_cover_placeholder)
        )

        val textAdmin = createRef()
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold)) {
                    append("$adminNum/$maxAdminNum")
                }
                append('\n')
                withStyle(SpanStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.s_1601_admin))
                }
            },
            modifier = Modifier.constrainAs(textAdmin) {
                top.linkTo(imageCover.top)
                start.linkTo(imageCover.end, 16.dp)
            },
            color = Color.White,
        )

        val textFollowers = createRef()
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold)) {
                    append(followNum.toString())
                }
                append('\n')
                withStyle(SpanStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.s_1601_followers))
                }
            },
            modifier = Modifier.constrainAs(textFollowers) {
                // The followers block shares the admin block's top and starts 24dp after its end.
                top.linkTo(textAdmin.top)
                start.linkTo(textAdmin.end, 24.dp)
            },
            color = Color.White,
        )

        // The stage logo comes from the theme, so it changes with the level band.
        val imageMedal = createRef()
        Image(
            painter = painterResource(theme.stageLogoRes),
            contentDescription = "medal",
            modifier = Modifier
                .size(110.dp)
                .constrainAs(imageMedal) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        )

        // medalRow is created before levelRow because the level pill's bottom constraint refers to
        // it.
        val medalRow = createRef()
        val levelRow = createRef()
        Row(
            modifier = Modifier
                .constrainAs(levelRow) {
                    // Linking both top and bottom centers the pill in the gap between the stage
                    // logo and the medal row. It is also centered horizontally under the logo.
                    top.linkTo(imageMedal.bottom)
                    bottom.linkTo(medalRow.top)
                    centerHorizontallyTo(imageMedal)
                }
                .background(
                    colorResource(R.color.black_alpha_35),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(vertical = 2.dp)
                .clickableWithoutRipple { onRoomLevel() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(18.dp))
            Text(
                text = stringResource(R.string.s_1601_room_level, roomLevel),
                color = Color.White,
                fontSize = 11.sp,
            )
            Image(
                painter = painterResource(theme.arrowCircleRightRes),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                    .padding(start = 9.dp, end = 2.dp)
                    .size(20.dp)
            )
        }

        // Recomputed only when roomLevel changes, so recompositions for other reasons reuse the
        // same list.
        val medalList = remember(roomLevel) {
            medalsForLevel(roomLevel).toMutableStateList()
        }
        val medalModifier = Modifier.padding(horizontal = 10.dp)
        // More than three medals adds wrapContentWidth; three or fewer use the padded modifier
        // alone.
        RoomMedalItem(
            modifier = (if (medalList.size > 3) medalModifier.wrapContentWidth() else medalModifier)
                .height(78.dp)
                .constrainAs(medalRow) {
                    // Pinned to the bottom edge and centered between the start and end.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            medalList = medalList
        )
    }
}

@Composable
fun RoomOwnerItem(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    account: String,
    ownerName: String,
    vipLevel: Int,
    wealthLevelRes: Int,
    charmLevelRes: Int,
    isDisplayNiceNumber: Boolean,
    niceNumberLevel: Int,
) {
    val theme = LocalRoomProfileTheme.current
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Six refs cover the avatar, the name, the account line and three badges. On screen the
        // badges run VIP, wealth, charm from start to end, whatever the destructuring order.
        val (
            imageAvatar,
            textName,
            textAccount,
            iconVipLevel,
            iconCharmLevel,
            iconWealthLevel,
        ) = createRefs()

        // The 56dp circular avatar sits 15dp from the start and is centered vertically; the name
        // and account hang off its end edge.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .constrainAs(imageAvatar) {
                    start.linkTo(parent.start, 15.dp)
                    centerVerticallyTo(parent)
                },
            placeholder = painterResource(R.drawable.ic_user_circle_avatar_placeholder),
            error = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
        )
        Text(
            text = ownerName,
            modifier = Modifier
                .width(125.dp)
                .constrainAs(textName) {
                    top.linkTo(imageAvatar.top)
                    start.linkTo(imageAvatar.end, 10.dp)
                }
                .padding(top = 2.dp),
            color = Color.White,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With links to the name's bottom and the avatar's bottom, the account line is centered
        // between those two edges under the name.
        NiceNumberItem(
            Modifier
                .constrainAs(textAccount) {
                    start.linkTo(textName.start)
                    top.linkTo(textName.bottom)
                    bottom.linkTo(imageAvatar.bottom)
                }
                .padding(bottom = 2.dp),
            account,
            isDisplayNiceNumber,
            niceNumberLevel
        )
        // The badges form a chain under the account line, each starting 4dp after the previous
        // one's end.
        VIP(
            Modifier.constrainAs(iconVipLevel) {
                start.linkTo(textAccount.start)
                top.linkTo(textAccount.bottom)
            },
            vipLevel
        )
        WealthLevel(
            Modifier.constrainAs(iconWealthLevel) {
                start.linkTo(iconVipLevel.end, 4.dp)
                top.linkTo(textAccount.bottom)
            },
            wealthLevelRes
        )
        CharmLevel(
            Modifier.constrainAs(iconCharmLevel) {
                start.linkTo(iconWealthLevel.end, 4.dp)
                top.linkTo(textAccount.bottom)
            },
            charmLevelRes
        )
        // Uses an inline createRef because nothing else is constrained to it; it is mirrored in
        // right-to-left layouts like the other arrows.
        Image(
            painter = painterResource(theme.userHomeRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .constrainAs(createRef()) {
                    end.linkTo(parent.end, 12.dp)
                    centerVerticallyTo(parent)
                }
        )
    }
}

@Composable
fun RoomContributorsItem(
    modifier: Modifier = Modifier,
    contributorsList: List<String>,
) {
    val theme = LocalRoomProfileTheme.current
    ConstraintLayout(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.s_1601_room_contributors),
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            color = Color.White,
            fontSize = 15.sp,
        )

        // Rank one sits in the middle: its avatar ends 66dp before the arrow, rank two is placed
        // 10dp before it and rank three 10dp after it.
        val iconArrow = createRef()
        val (imageFirst, imageSecond, imageThird) = createRefs()

        // blank or missing avatars fall back to the placeholder
        val secondAvatar: Any = contributorsList.getOrNull(1).let {
            if (it.isNullOrBlank()) R.drawable.ic_user_circle_avatar_placeholder else it
        }
        AsyncImage(
            model = secondAvatar,
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .border(1.dp, colorResource(R.color.color_5C758A), CircleShape)
                .constrainAs(imageSecond) {
                    end.linkTo(imageFirst.start, 10.dp)
                    centerVerticallyTo(parent)
                },
            placeholder = painterResource(R.drawable.ic_user_circle_avatar_placeholder),
            error = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
        )

        val thirdAvatar: Any = contributorsList.getOrNull(2).let {
            if (it.isNullOrBlank()) R.drawable.ic_user_circle_avatar_placeholder else it
        }
        AsyncImage(
            model = thirdAvatar,
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .border(1.dp, colorResource(R.color.color_A06422), CircleShape)
                .constrainAs(imageThird) {
                    start.linkTo(imageFirst.end, 10.dp)
                    centerVerticallyTo(parent)
                },
            placeholder = painterResource(R.drawable.ic_user_circle_avatar_placeholder),
            error = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
        )

        // The first avatar is composed last, but its position comes from constraints, not order.
        // imageSecond and imageThird can link to imageFirst earlier because all refs were created
        // up front.
        val firstAvatar: Any = contributorsList.getOrNull(0).let {
            if (it.isNullOrBlank()) R.drawable.ic_user_circle_avatar_placeholder else it
        }
        AsyncImage(
            model = firstAvatar,
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .border(1.dp, colorResource(R.color.color_FFD506), CircleShape)
                .constrainAs(imageFirst) {
                    end.linkTo(iconArrow.start, 66.dp)
                    centerVerticallyTo(parent)
                },
            placeholder = painterResource(R.drawable.ic_user_circle_avatar_placeholder),
            error = painterResource(R.drawable.ic_user_circle_avatar_placeholder)
        )

        Image(
            painter = painterResource(theme.arrowCircleRightRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .constrainAs(iconArrow) {
                    // Anchored 12dp from the end edge; every avatar position is measured back from
                    // here.
                    end.linkTo(parent.end, 12.dp)
                    centerVerticallyTo(parent)
                }
        )
    }
}

@Composable
fun RoomAnnouncementItem(
    modifier: Modifier = Modifier,
    announcement: String
) {
    // The title comes first, then the body; the body text is not limited to a number of lines.
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.s_1540_room_notice),
            modifier = Modifier
                .padding(start = 12.dp, top = 15.dp),
            color = Color.White,
            fontSize = 15.sp,
        )
        Text(
            text = announcement,
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
            color = colorResource(R.color.color_999999),
            fontSize = 10.sp,
        )
    }
}

@Composable
fun RoomMedalItem(
    modifier: Modifier = Modifier,
    medalList: List<Int>,
) {
    // An empty list, as for level 0, shows a centered message in the same bounds instead of an
    // empty row.
    if (medalList.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.s_1601_no_room_medals_yet),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    } else {
        // Each item is a drawable id from medalsForLevel, drawn at its intrinsic size with 20dp
        // between medals; the LazyRow scrolls horizontally when they don't fit.
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items(medalList) {
                Image(
                    painter = painterResource(it),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun FollowItem(
    modifier: Modifier = Modifier,
    isFollow: Boolean,
    onFollow: () -> Unit = {}
) {
    // remember has no key, so isFollow seeds the state only on first composition. After that, each
    // tap calls onFollow and then flips the local state at once, without waiting for any result.
    var followState by remember { mutableStateOf(isFollow) }
    if (followState) {
        // When followed, the caller's click goes on the outlined button's modifier. When not
        // followed, FollowButton handles the press itself with its debounce.
        UnfollowButton(
            modifier = modifier.clickableWithoutRipple {
                onFollow()
                followState = !followState
            }
        )
    } else {
        FollowButton(
            modifier = modifier,
            onClick = {
                onFollow()
                followState = !followState
            }
        )
    }
}

@Composable
fun UnfollowButton(
    modifier: Modifier = Modifier
) {
    // Outline only: a 2dp accent border with 28dp corners. It has no click handling of its own, so
    // the modifier supplies it.
    Box(
        modifier = modifier.border(
            2.dp,
            colorResource(R.color.common_accent_start_color),
            RoundedCornerShape(28.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_room_profile_unfollow),
                contentDescription = "unfollowed",
                modifier = Modifier.size(25.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.s_unfollow),
                color = colorResource(R.color.common_accent_start_color),
                fontSize = 18.sp,
            )
        }
    }
}

@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    defaultGradient: Brush = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.common_accent_start_color),
            colorResource(R.color.common_accent_end_color)
        )
    ),
    pressedGradient: Brush = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.common_button_pressed_start_color),
            colorResource(R.color.common_button_pressed_end_color)
        )
    ),
    debounceMillis: Long = 800L,
    onClick: () -> Unit = {}
) {
    // isPressed swaps in the pressed gradient while a finger is down.
    var isPressed by remember { mutableStateOf(false) }
    // blocks repeated clicks until the debounce delay has passed
    val isClicked = remember { AtomicBoolean(false) }
    // The scope is tied to this composable, so a pending debounce reset is cancelled if the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(28.dp))
            .background(if (isPressed) pressedGradient else defaultGradient)
            .pointerInput(Unit) {
                // onPress sets the pressed look, waits for the gesture to end, and clears the
                // look. tryAwaitRelease returns false when the gesture is cancelled, for example
                // when the finger leaves the bounds, so that press only restores the default
                // gradient.
                detectTapGestures(
                    onPress = {
                        isPressed = true
                        val released = tryAwaitRelease()
                        isPressed = false
                        if (released && isClicked.compareAndSet(false, true)) {
                            // compareAndSet admits one click per window. With 800ms, a tap at 0ms
                            // runs onClick, a tap at 500ms is dropped, and one at 900ms runs again
                            // after the reset below.
                            onClick()
                            scope.launch {
                                delay(debounceMillis)
                                isClicked.set(false)
                            }
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_room_profile_follow),
                contentDescription = "followed",
                modifier = Modifier.size(25.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.s_1540_follow),
                color = Color.White,
                fontSize = 18.sp,
            )
        }
    }
}

/**
 * Preview with a bronze info background, empty image URLs and level 1.
 */
@Preview
@Composable
fun RoomInfoItemPreview() {
    RoomInfoItem(
        modifier = Modifier
            .paint(
                painterResource(R.drawable.bg_room_profile_info_bronze),
                contentScale = ContentScale.FillBounds
            )
            .fillMaxWidth()
            .height(244.dp),
        flagUrl = "",
        roomCoverUrl = "",
        roomTitle = "room title",
        adminNum = 1,
        maxAdminNum = 20,
        followNum = 1,
        roomLevel = 1,
    )
}

/**
 * Shows the non-empty branch with three fixed medals.
 */
@Preview
@Composable
fun RoomBadgesItemPreview() {
    RoomMedalItem(
        modifier = Modifier
            .fillMaxWidth()
            .height(78.dp),
        medalList = listOf(
            R.drawable.ic_room_medal_bronze,
            R.drawable.ic_room_medal_dragon,
            R.drawable.ic_room_medal_silver
        )
    )
}

/**
 * Preview of the owner card with a plain account and fixed badge mipmaps.
 */
@Preview
@Composable
fun RoomOwnerItemPreview() {
    RoomOwnerItem(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(surface, shape = RoundedCornerShape(14.dp)),
        avatarUrl = "",
        account = "123456",
        ownerName = "user name",
        vipLevel = 1,
        wealthLevelRes = R.mipmap.lv18,
        charmLevelRes = R.mipmap.ml100,
        isDisplayNiceNumber = false,
        niceNumberLevel = 0
    )
}

/**
 * An empty list fills all three contributor slots with the placeholder avatar.
 */
@Preview
@Composable
fun RoomContributorsItemPreview() {
    RoomContributorsItem(
        modifier = Modifier
            .size(345.dp, 80.dp)
            .paint(
                painterResource(R.drawable.bg_room_profile_contributors_bronze),
                contentScale = ContentScale.FillBounds
            ),
        contributorsList = emptyList()
    )
}

/**
 * A long announcement shows how the body text fits in the fixed 124dp card.
 */
@Preview
@Composable
fun RoomAnnouncementItemPreview() {
    RoomAnnouncementItem(
        modifier = Modifier
            .size(345.dp, 124.dp)
            .background(surface, shape = RoundedCornerShape(14.dp)),
        announcement = "是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是是"
    )
}

/**
 * Starts unfollowed, so the gradient FollowButton with its debounce is shown.
 */
@Preview
@Composable
private fun FollowItemPreview() {
    FollowItem(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        isFollow = false
    )
}

/**
 * Provides the Supreme theme because RoomProfileContent reads LocalRoomProfileTheme. With isOwned
 * false, the follow button appears and the toolbar shows only report.
 */
@Preview
@Composable
fun RoomProfileContentPreview() {
    CompositionLocalProvider(LocalRoomProfileTheme provides RoomLevel.Supreme) {
        RoomProfileContent(
            isOwned = false,
            isAdmin = false,
            isRoomSupper = false,
            roomTitle = "room title",
            flagUrl = "",
            roomCoverUrl = "",
            adminNum = 1,
            maxAdminNum = 20,
            followNum = 1,
            roomLevel = 1,
            userAvatarUrl = "",
            account = "123456",
            ownerName = "user name",
            vipLevel = 1,
            wealthLevelRes = R.mipmap.lv18,
            charmLevelRes = R.mipmap.ml100,
            isDisplayNiceNumber = false,
            niceNumberLevel = 0,
            contributorsList = emptyList(),
            announcement = "",
            isFollow = false
        )
    }
}
