/*
 * Shows the user's room themes as four tabbed pages inside a Compose view hosted by the activity's
 * layout, one two-column grid per page. The tab row and the horizontal pager share one PagerState,
 * so tapping a tab animates the pager and swiping moves the tab selection. Each page gets its own
 * RoomThemeViewModel keyed by its theme type, collects that model's theme list and draws
 * RoomThemeItem cards once the load succeeds. Card taps select a theme or open the renew dialog
 * for expired ones, and the close icon hands the theme to showDeleteConfirmDialog with a delete
 * action and a renew action. A shared refreshing flag makes a composed page reload its list after
 * a launched page returns RESULT_OK.
 */
package com.minevo.mobile.room.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.pelridor.erban.databinding.ActivityRoomThemeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.contract.EmptyPresenter
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.extend.debounceClickable
import com.minevo.mobile.room.theme.renew.RenewRoomThemeDialog
import kotlinx.coroutines.launch

/**
 * The presenter is EmptyPresenter; every load and action shown in this class goes through
 * RoomThemeViewModel instances instead.
 */
@CreatePresenter(value = EmptyPresenter::class)
class RoomThemeActivity : Hilt_RoomThemeActivity<Any, EmptyPresenter>(), IMvpBaseView {

    /**
     * Binds to the content view set in onCreate, so it must not be read before setContentView
     * runs; onCreate only reads it afterwards.
     */
    private val viewBinding by viewBinding(ActivityRoomThemeBinding::bind)

    // Set after a launched page returns RESULT_OK; the shown list reloads on the next composition.
    private val refreshing = mutableStateOf(false)

    /**
     * The callback only raises the flag; the reload itself happens inside RoomThemeListScreen
     * during the next composition that reads it.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            refreshing.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first, because the toolbar and composeView used below are looked
        // up from this content view through viewBinding.
        setContentView(R.layout.activity_room_theme)

        viewBinding.toolbar.setTitle(R.string.s_15150_room_theme)
        viewBinding.toolbar.setTitleColor(R.color.color_333333.colorOf())
        back(viewBinding.toolbar)

        viewBinding.composeView.apply {
            // Keeps the composition alive while the view is detached and disposes it only when the
            // activity's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@RoomThemeActivity))
            setContent {
                RoomThemeScreen()
            }
        }
    }

    @Composable
    private fun RoomThemeScreen(modifier: Modifier = Modifier) {
        // The four titles are in page order; their count becomes maxPage, so the last title is the
        // tab treated as customized.
        val tabList = listOf(
            stringResource(id = R.string.s_15150_normal),
            stringResource(id = R.string.s_15150_thematic),
            stringResource(id = R.string.s_15150_event),
            stringResource(id = R.string.s_15150_customized)
        )
        Column(modifier = modifier) {
            // pageCount is fixed at 4 and must stay equal to tabList.size: the tab indicator
            // indexes tabPositions by currentPage, and the last page is compared with tabList.size
            // to mark it customized.
            val pagerState = rememberPagerState(pageCount = { 4 })
            // Both composables read and drive the same pagerState, which keeps the selected tab
            // and the visible page in step.
            RoomThemeTab(pagerState, tabList)
            RoomThemeHorizontalPager(pagerState, tabList)
        }
    }

    @Preview
    @Composable
    private fun RoomThemeScreenPreview() {
        // Renders an empty customized grid, so only the trailing add tile appears.
        RoomThemeListContent(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            list = remember { mutableStateListOf() },
            isCustomized = true,
            onClick = { _, _ -> },
            onReactivate = {},
            onDelete = { _, _ -> },
        )
    }

    @Composable
    private fun RoomThemeTab(pagerState: PagerState, tabList: List<String>) {
        // The scope is tied to this composable, so a tab-triggered page animation is cancelled
        // when the tab row leaves composition.
        val scope = rememberCoroutineScope()
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
            divider = {},
        ) {
            tabList.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = title) },
                )
            }
        }
    }

    @Composable
    private fun RoomThemeHorizontalPager(pagerState: PagerState, tabList: List<String>) {
        HorizontalPager(state = pagerState) { page ->
            // Theme types start at 1: the first tab lists type 1, the customized tab the last type.
            RoomThemeListScreen(page = page + 1, maxPage = tabList.size)
        }
    }

    @Composable
    private fun RoomThemeListScreen(
        modifier: Modifier = Modifier,
        page: Int,
        maxPage: Int,
    ) {
        // keyFactory gives each page its own view model instance, so the four lists are kept
        // apart; argsFactory hands the page's theme type to the model as its arguments.
        val viewModel: RoomThemeViewModel = mavericksViewModel(
            keyFactory = { "RoomThemeViewModel_$page" },
            argsFactory = { page }
        )
        // Only the roomThemeList field is collected, so this page recomposes when that value
        // changes and not for other state in the view model.
        val state by viewModel.collectAsState { it.roomThemeList }
        // Runs during composition: whichever page composes while the flag is set reloads its own
        // type and clears the flag, so one raised flag triggers one reload.
        if (refreshing.value) {
            viewModel.loadRoomThemes(page)
            refreshing.value = false
        }
        // Uninitialized, Loading and Fail draw nothing, so the page is blank until the first
        // successful load and also while any later reload is in Loading.
        when (state) {
            is Uninitialized -> Unit
            is Success -> {
                // Success holds a SnapshotStateList; if its value is null the composable returns
                // without drawing anything.
                val list = state() ?: return
                // For example, page 4 equals maxPage 4, so only the fourth tab gets the selection
                // border on its first card and the trailing add tile.
                RoomThemeListContent(
                    modifier = modifier,
                    list = list,
                    isCustomized = page == maxPage,
                    onClick = { index, info ->
                        viewModel.selectRoomTheme(list, index, info)
                    },
                    onReactivate = { info ->
                        displayRenewRoomThemeDialog(
                            themeId = info.id,
                            themeUrl = info.picUrl,
                            themeName = info.name
                        ) { viewModel.loadRoomThemes(page) }
                    },
                    onDelete = { _, info ->
                        showDeleteConfirmDialog(supportFragmentManager, {
                            // Deletes by the theme id converted to a string; the lambda given here
                            // removes the card when deleteRoomTheme invokes it.
                            viewModel.deleteRoomTheme(themeId = info.id.toString()) {
                                // Removing from the snapshot list updates the grid in place with
                                // no reload. The item is removed by value, so earlier removals do
                                // not shift it.
                                list.remove(info)
                            }
                        }, {
                            // The second action reuses the renew dialog for the same theme, with a
                            // reload of this page as its refresh action.
                            displayRenewRoomThemeDialog(
                                themeId = info.id,
                                themeUrl = info.picUrl,
                                themeName = info.name
                            ) { viewModel.loadRoomThemes(page) }
                        })
                    }
                )
            }
            is Loading -> Unit
            is Fail -> Unit
        }
    }

    @Composable
    private fun RoomThemeListContent(
        modifier: Modifier = Modifier,
        list: SnapshotStateList<RoomThemeModelState>,
        isCustomized: Boolean,
        onClick: (index: Int, info: RoomThemeModelState) -> Unit = { _, _ -> },
        onReactivate: (info: RoomThemeModelState) -> Unit = {},
        onDelete: (index: Int, info: RoomThemeModelState) -> Unit = { _, _ -> },
    ) {
        // One 13dp value serves as outer padding and as both row and column gaps, keeping edges
        // and gutters equal.
        val padding = 13.dp
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier,
            contentPadding = PaddingValues(padding),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
        ) {
            // selected is true only for index 0 of the customized tab; in the other three tabs no
            // card is bordered and every card shows a close icon. Indexes are positions in the
            // current list, so after a removal the next card becomes index 0.
            itemsIndexed(list) { index, info ->
                RoomThemeItem(
                    themeName = info.name,
                    selected = isCustomized && index == 0,
                    expired = info.expired,
                    review = info.auditing,
                    remainingDays = info.remainingDays,
                    themeUrl = info.picUrl,
                    onClick = { onClick(index, info) },
                    onReactivate = { onReactivate(info) },
                    onDelete = { onDelete(index, info) }
                )
            }
            // The add tile comes after all theme cards and only on the customized tab; no click
            // action is attached to it here.
            if (isCustomized) {
                item {
                    RoomThemeAppend()
                }
            }
        }
    }

    @Composable
    private fun RoomThemeItem(
        modifier: Modifier = Modifier,
        themeName: String,
        selected: Boolean,
        expired: Boolean,
        review: Boolean,
        remainingDays: Int,
        themeUrl: String,
        onClick: () -> Unit = {},
        onReactivate: () -> Unit = {},
        onDelete: () -> Unit = {},
    ) {
        Column(
            modifier = modifier.debounceClickable {
                // Order matters: an expired theme opens renewal even if it is also under review, a
                // theme under review ignores taps, and only an active theme is selected. For
                // example expired = true with review = true goes to onReactivate.
                when {
                    expired -> onReactivate()
                    review -> Unit
                    else -> onClick()
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image box is fixed at 230dp square; the purple rounded border is added only for
            // the selected card, and the plain Modifier branch leaves the others unchanged.
            ConstraintLayout(modifier = Modifier
                .size(230.dp)
                .then(
                    if (selected) {
                        Modifier.border(
                            width = 1.5.dp,
                            color = colorResource(R.color.color_8837FF),
                            shape = RoundedCornerShape(12.dp)
                        )
                    } else {
                        Modifier
                    }
                )
            ) {
                // The delete reference stays unused when the card is selected, because the close
                // icon is not drawn then.
                val (image, status, delete) = createRefs()
                AsyncImage(
                    model = themeUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(image) {
                            // centerTo plus fillToConstraints on both axes makes the image fill
                            // the whole box; it is cropped and then clipped to the same 12dp
                            // corners as the border.
                            centerTo(parent)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                // Exactly one status badge is drawn, in the same order as the click handling:
                // expired icon, then review label, otherwise the remaining-days tag.
                when {
                    expired -> Image(
                        painter = painterResource(R.drawable.ic_room_theme_expired),
                        contentDescription = "ic_room_theme_expired",
                        modifier = Modifier
                            .constrainAs(status) {
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .size(64.dp)
                    )
                    review -> Text(
                        text = stringResource(id = R.string.s_15150_review),
                        color = Color.White,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .constrainAs(status) {
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(8.dp)
                    )
                    else -> Text(
                        text = if (remainingDays == 0) {
                            // Zero remaining days shows the under-one-day text instead of a count;
                            // any other value, including 1, is formatted into the remaining-days
                            // string.
                            stringResource(id = R.string.s_15150_less_than_one_day)
                        } else {
                            stringResource(id = R.string.s_15150_remaining_days, remainingDays)
                        },
                        color = Color.White,
                        fontSize = 11.sp,
                        modifier = Modifier
                            .constrainAs(status) {
                                // Unlike the other badges this tag sits at the bottom start, and
                                // its color switches at 7: 8 days gets color_3C1F88, while 7 or
                                // fewer gets color_FF4D9B.
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)
                            }
                            .background(
                                color = colorResource(
                                    if (remainingDays > 7) R.color.color_3C1F88 else R.color.color_FF4D9B
                                ),
                                shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 2.dp)
                            )
                            .padding(horizontal = 5.dp, vertical = 4.dp)
                    )
                }
                // The selected card hides the close icon, so the currently selected customized
                // theme cannot be deleted from the grid; other cards get an icon with its own
                // debounced click, separate from the card's.
                if (!selected) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .constrainAs(delete) {
                                top.linkTo(parent.top, margin = 6.dp)
                                end.linkTo(parent.end, margin = 6.dp)
                            }
                            .size(20.dp)
                            .debounceClickable { onDelete() }
                    )
                }
            }
            // The name sits inside the clickable Column, so tapping it acts the same as tapping
            // the image.
            Text(
                text = themeName,
                color = colorResource(R.color.color_333333),
                fontSize = 15.sp,
                modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)
            )
        }
    }

    @Preview
    @Composable
    private fun RoomThemeItemPreview() {
        // Previews a card under review with one day left, which shows the review label rather than
        // the day count.
        RoomThemeItem(
            modifier = Modifier.size(167.dp, 260.dp),
            themeName = "主题名称",
            selected = false,
            expired = false,
            review = true,
            remainingDays = 1,
            themeUrl = "https://img.example/FhF0qZxw4s2c07kc4clBAvBRa-Ak?imageslim",
        )
    }

    @Composable
    private fun RoomThemeAppend(modifier: Modifier = Modifier) {
        // The Box gets no size of its own here, so it wraps the add image; its width in the grid
        // comes from the grid cell.
        Box(modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color = colorResource(R.color.color_D8D8D8)), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(R.drawable.ic_room_theme_add),
                contentDescription = "ic_room_theme_add"
            )
        }
    }

    /**
     * Builds a new dialog on each call and attaches both handlers before show, so they are in
     * place once the dialog is visible; onRefresh goes only to the success handler.
     */
    private fun displayRenewRoomThemeDialog(themeId: Int, themeUrl: String, themeName: String, onRefresh: () -> Unit) {
        val fragmentManager = supportFragmentManager
        val dialog = RenewRoomThemeDialog
            .newInstance(themeId = themeId, themeName = themeName, themeUrl = themeUrl)
        dialog.onRenewSuccess = RenewRoomThemeSuccessHandler(dialog, fragmentManager, onRefresh)
        dialog.onRecharge = RenewRoomThemeRechargeHandler(dialog, fragmentManager)
        // Shown on the activity's fragment manager under a fixed tag.
        dialog.show(fragmentManager, "RenewRoomThemeDialog")
    }

    companion object {
        /**
         * Starts the activity from the given Context with an explicit intent and no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomThemeActivity::class.java))
        }
    }
}
