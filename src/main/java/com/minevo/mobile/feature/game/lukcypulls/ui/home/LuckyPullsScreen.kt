/*
 * Builds the lucky-pulls screen as a Compose layout inside LuckyPullsDialog. It has side buttons
 * that open child dialogs, three pull buttons with prices, an effect area, an animation switch and
 * a coin balance. LuckyPullsScreen connects the stateless LuckyPullsContent to
 * LuckyFullsViewModel: a tab click opens a dialog through the dialog's childFragmentManager, and a
 * pull calls betting with its pull count. The effect, switch and coin items each get the view
 * model with mavericksViewModel and read single state fields through collectAsState. When
 * bettingResultList changes, a delayed effect opens the rewards list dialog and sets betting
 * available again.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.airbnb.mvrx.withState
import com.minevo.mobile.R
import com.minevo.mobile.extend.formatNumber
import com.minevo.mobile.extend.debounceClickable
import com.minevo.mobile.feature.game.lukcypulls.ui.rank.LuckyPullsRankingsDialog
import com.minevo.mobile.feature.game.lukcypulls.ui.record.LuckyPullsRecordsDialog
import com.minevo.mobile.feature.game.lukcypulls.ui.reward.LuckyPullsRewardsListDialog
import com.minevo.mobile.feature.game.lukcypulls.ui.rules.LuckyPullsRulesDialog
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.utils.isRtl
import com.minevo.mobile.view.SVGAAnimation
import kotlinx.coroutines.delay

/**
 * 幸运抽奖主界面
 * 点击各入口打开对应弹窗，抽奖结果返回后延时处理
 */
@Composable
fun LuckyPullsDialog.LuckyPullsScreen(
    modifier: Modifier = Modifier
) {
    // The screen calls only betting and getBettingAvailable on the view model directly; the state
    // it reacts to is read through collectAsState further down.
    val viewModel: LuckyFullsViewModel = mavericksViewModel()
    // Every dialog is shown on the child fragment manager of LuckyPullsDialog, so it is attached
    // to that dialog, and each is tagged with its own class name.
    val fm = childFragmentManager
    // Each tab click creates and shows a new dialog instance. A pull passes its count (1, 10 or
    // 50) straight to betting. The RewardsList tab and the result effect below both open
    // LuckyPullsRewardsListDialog.
    LuckyPullsContent(
        modifier = modifier.fillMaxSize(),
        onClick = {
            when (it) {
                is LuckyPullsTab.Rankings -> LuckyPullsRankingsDialog.newInstance().show(fm, "LuckyPullsRankingsDialog")
                is LuckyPullsTab.Recharge -> RechargeCoinsDialog.newInstance().show(fm, "RechargeCoinsDialog")
                is LuckyPullsTab.RewardsList -> LuckyPullsRewardsListDialog.newInstance().show(fm, "LuckyPullsRewardsListDialog")
                is LuckyPullsTab.WinningRecords -> LuckyPullsRecordsDialog.create().show(fm, "LuckyPullsRecordsDialog")
                is LuckyPullsTab.Rules -> LuckyPullsRulesDialog.newInstance().show(fm, "LuckyPullsRulesDialog")
            }
        },
        onBetting = {
            viewModel.betting(it)
        }
    )
    // Each lambda selects one field, so these values update only when bettingResultList or
    // animationSwitch changes, not on other state changes.
    val displayRewardsResult by viewModel.collectAsState { it.bettingResultList }
    val animationSwitch by viewModel.collectAsState { it.animationSwitch }
    // The effect is keyed on the result list alone. A new list cancels a coroutine that is still
    // waiting and starts a fresh delay, while toggling animationSwitch on its own does not restart
    // it. The effect also runs on first composition, and with an empty list it does nothing after
    // the delay.
    LaunchedEffect(displayRewardsResult) {
        // 关闭动画时短暂延时，否则等待动画播放
        delay(if (animationSwitch) 200L else 2500L)
        // The wait is 200 ms when animationSwitch is true and 2500 ms when it is false. For
        // example, with the switch false, the rewards dialog appears 2.5 s after a new non-empty
        // list arrives.
        if (displayRewardsResult.isNotEmpty()) {
            // withState only runs the block against the current state, and the block ignores that
            // state; it shows the same rewards list dialog that the RewardsList tab opens.
            withState(viewModel) {
                LuckyPullsRewardsListDialog.newInstance().show(fm, "LuckyPullsRewardsListDialog")
            }
            // Betting is set available only after a non-empty result has been shown; an empty list
            // leaves this flag as it was.
            viewModel.getBettingAvailable().set(true)
        }
    }
}

/**
 * 抽奖区域：入口按钮、动画、抽奖按钮及价格、动画开关与金币数
 *
 * [onClick] 打开对应弹窗
 * [onBetting] 点击抽奖按钮时回调，参数为抽奖次数（1/10/50）
 */
@Composable
private fun LuckyPullsContent(
    modifier: Modifier = Modifier,
    onClick: (LuckyPullsTab) -> Unit = {},
    onBetting: (Int) -> Unit = {},
) {
    // Items are anchored to the parent edges. The effect spans the top, records and rules stack on
    // the left, rewards and rankings stack on the right, the pull buttons sit under the effect
    // with their prices beneath, and the switch and coin balance take the bottom corners.
    ConstraintLayout(modifier = modifier) {
        val (effect, records, rules, rewards, rankings) = createRefs()
        val (pull1, pull10, pull50) = createRefs()
        val (cost1, cost10, cost50) = createRefs()
        val (gold, animationSwitch) = createRefs()

        // The effect box is 410 dp tall, including 70 dp top and 15 dp bottom padding. Because the
        // pull buttons link their tops to its bottom, changing this height moves the whole pull
        // row.
        EffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(410.dp)
                .padding(top = 70.dp, bottom = 15.dp)
                .constrainAs(effect) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        // In RTL the first graphicsLayer mirrors everything after it, including the painted button
        // background, and the second flips the label back. The background therefore points the
        // other way while the text still reads normally, so the two layers must stay paired. The
        // other three side buttons use the same pattern.
        Text(
            text = stringResource(id = R.string.s_15150_records),
            modifier = Modifier
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .padding(top = 70.dp)
                .constrainAs(records) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .width(59.dp)
                .height(24.dp)
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_left_btn), contentScale = ContentScale.FillBounds)
                .wrapContentSize(Alignment.Center)
                .padding(end = 5.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .debounceClickable { onClick.invoke(LuckyPullsTab.WinningRecords) },
            color = colorResource(id = R.color.color_D9C2FF),
            fontSize = 11.sp
        )

        // Rules links to the bottom and start of records with a 13 dp gap, so moving records moves
        // rules with it.
        Text(
            text = stringResource(id = R.string.s_15150_rules),
            modifier = Modifier
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .padding(top = 13.dp)
                .constrainAs(rules) {
                    top.linkTo(records.bottom)
                    start.linkTo(records.start)
                }
                .width(59.dp)
                .height(24.dp)
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_left_btn), contentScale = ContentScale.FillBounds)
                .wrapContentSize(Alignment.Center)
                .padding(end = 5.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .debounceClickable { onClick.invoke(LuckyPullsTab.Rules) },
            color = colorResource(id = R.color.color_D9C2FF),
            fontSize = 11.sp
        )

        // Rewards mirrors records on the right edge, using the right-side background and start
        // padding instead of end padding.
        Text(
            text = stringResource(id = R.string.s_15150_rewards),
            modifier = Modifier
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .padding(top = 70.dp)
                .constrainAs(rewards) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .width(59.dp)
                .height(24.dp)
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_right_btn), contentScale = ContentScale.FillBounds)
                .wrapContentSize(Alignment.Center)
                .padding(start = 5.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .debounceClickable { onClick.invoke(LuckyPullsTab.RewardsList) },
            color = colorResource(id = R.color.color_D9C2FF),
            fontSize = 11.sp
        )

        // Rankings hangs below rewards and aligns to its end, matching the left column.
        Text(
            text = stringResource(id = R.string.empty_s_15150_rankings1),
            modifier = Modifier
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .padding(top = 13.dp)
                .constrainAs(rankings) {
                    top.linkTo(rewards.bottom)
                    end.linkTo(rewards.end)
                }
                .width(59.dp)
                .height(24.dp)
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_right_btn), contentScale = ContentScale.FillBounds)
                .wrapContentSize(Alignment.Center)
                .padding(start = 5.dp)
                .graphicsLayer(scaleX = if (isRtl()) -1f else 1f)
                .debounceClickable { onClick.invoke(LuckyPullsTab.Rankings) },
            color = colorResource(id = R.color.color_D9C2FF),
            fontSize = 11.sp
        )

        // Each 106 dp pull button is constrained between a parent edge or its neighbours, so the
        // three share the row width under the effect. pull1 and pull10 share one background and
        // pull50 uses another.
        Text(
            text = stringResource(id = R.string.s_15150_1_pull),
            modifier = Modifier
                .width(106.dp)
                .height(45.dp)
                .constrainAs(pull1) {
                    top.linkTo(effect.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(pull10.start)
                }
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_1_or_10_btn), contentScale = ContentScale.FillBounds)
                .debounceClickable { onBetting.invoke(1) }
                .wrapContentSize(Alignment.Center),
            color = Color.White,
            fontSize = 19.sp
        )

        Text(
            text = stringResource(id = R.string.s_15150_10_pulls),
            modifier = Modifier
                .width(106.dp)
                .height(45.dp)
                .constrainAs(pull10) {
                    top.linkTo(effect.bottom)
                    start.linkTo(pull1.end)
                    end.linkTo(pull50.start)
                }
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_1_or_10_btn), contentScale = ContentScale.FillBounds)
                .debounceClickable { onBetting.invoke(10) }
                .wrapContentSize(Alignment.Center),
            color = Color.White,
            fontSize = 19.sp
        )

        // Here debounceClickable comes first in the chain. It still covers the whole 106×45 dp
        // box, as it does in the other two buttons, where it sits before wrapContentSize.
        Text(
            text = stringResource(id = R.string.s_15150_50_pulls),
            modifier = Modifier
                .debounceClickable { onBetting.invoke(50) }
                .width(106.dp)
                .height(45.dp)
                .constrainAs(pull50) {
                    top.linkTo(effect.bottom)
                    start.linkTo(pull10.end)
                    end.linkTo(parent.end)
                }
                .paint(painterResource(id = R.drawable.bg_lucky_pulls_50_btn), contentScale = ContentScale.FillBounds)
                .wrapContentSize(Alignment.Center),
            color = Color.White,
            fontSize = 19.sp
        )

        // 各抽奖按钮下方的金币价格
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .constrainAs(cost1) {
                    top.linkTo(pull1.bottom)
                    start.linkTo(pull1.start)
                    end.linkTo(pull1.end)
                }
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_gift_income),
                contentDescription = "coin"
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The prices are fixed strings, not values read from state. Each equals 30 times its
            // pull count: 1 gives 30, 10 gives 300 and 50 gives 1500.
            Text(
                text = "30",
                color = colorResource(id = R.color.color_FCBE01),
                fontSize = 10.sp
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .constrainAs(cost10) {
                    top.linkTo(pull10.bottom)
                    start.linkTo(pull10.start)
                    end.linkTo(pull10.end)
                }
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_gift_income),
                contentDescription = "coin"
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "300",
                color = colorResource(id = R.color.color_FCBE01),
                fontSize = 10.sp
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .constrainAs(cost50) {
                    top.linkTo(pull50.bottom)
                    start.linkTo(pull50.start)
                    end.linkTo(pull50.end)
                }
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_gift_income),
                contentDescription = "coin"
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "1500",
                color = colorResource(id = R.color.color_FCBE01),
                fontSize = 10.sp
            )
        }

        // The switch reads and toggles the view model itself; this layout only sets its position
        // in the bottom-start corner.
        AnimationSwitchItem(
            modifier = Modifier.constrainAs(animationSwitch) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
        )

        // Clicking the balance goes through onClick with the Recharge tab, so it opens
        // RechargeCoinsDialog the same way the Recharge tab does.
        GoldNumItem(
            modifier = Modifier
                .constrainAs(gold) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(end = 10.dp, bottom = 10.dp),
            onRecharge = { onClick.invoke(LuckyPullsTab.Recharge) }
        )
    }
}

/**
 * 抽奖动画，根据投注类型选择动画资源
 */
@Composable
private fun EffectItem(
    modifier: Modifier = Modifier
) {
    val viewModel: LuckyFullsViewModel = mavericksViewModel()
    // animationPlay decides whether the static image or the SVGA is shown, and bettingType decides
    // which asset that SVGA uses.
    val animationPlay by viewModel.collectAsState { it.animationPlay }
    val bettingType by viewModel.collectAsState { it.bettingType }
    // A bettingType of exactly 4 selects lucky_pulls_effect.svga; every other value selects the
    // blue asset.
    val assetsName = if (bettingType == 4) "lucky_pulls_effect.svga" else "lucky_pulls_effect_blue.svga"
    // When playback ends, animationComplete is called on the view model. This is the only path in
    // this screen from the animation back into state.
    EffectContentItem(
        modifier = modifier,
        animationPlay = animationPlay,
        assetsName = assetsName,
        onAnimationPlayComplete = { viewModel.animationComplete() }
    )
}

/**
 * 动画内容：未播放时显示静态内容，播放时显示 SVGA 动画
 */
@Composable
private fun EffectContentItem(
    modifier: Modifier = Modifier,
    animationPlay: Boolean,
    assetsName: String,
    onAnimationPlayComplete: () -> Unit = {},
) {
    // The two AnimatedVisibility blocks have opposite visibility, so they cross-fade. While
    // animationPlay flips, one fades out as the other fades in, and both can be drawn briefly in
    // the same box.
    Box(modifier = modifier) {
        AnimatedVisibility(
            visible = !animationPlay,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_lucky_pulls_effect),
                contentDescription = "effect"
            )
        }
        AnimatedVisibility(
            visible = animationPlay,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The SVGA view is composed only while animationPlay is true. Each switch to true
            // creates it again, with the asset chosen at that moment, at a fixed 450×450 size.
            SVGAAnimation(
                assetsName = assetsName,
                width = 450,
                height = 450,
                onPlayComplete = { onAnimationPlayComplete() }
            )
        }
    }
}

/**
 * 动画开关
 */
@Composable
private fun AnimationSwitchItem(
    modifier: Modifier = Modifier
) {
    val viewModel: LuckyFullsViewModel = mavericksViewModel()
    // Only animationSwitch is observed here; the Row's click calls animationSwitch() on the view
    // model, and the new state value then selects the icon.
    val animationSwitch by viewModel.collectAsState { it.animationSwitch }
    // The outer padding is applied before the rounded background, so the 10 dp gap sits outside
    // the pill. The inner 6 dp/8 dp padding and the click area sit inside it.
    Row(
        modifier = modifier
            .padding(start = 10.dp, bottom = 10.dp)
            .background(colorResource(id = R.color.color_33ffffff), RoundedCornerShape(20.dp))
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .debounceClickable { viewModel.animationSwitch() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A true animationSwitch shows ic_lucky_pulls_no_animation_flag, and false shows the _open
        // variant. The label text stays the same in both states.
        Image(
            painter = painterResource(
                id = if (animationSwitch) R.drawable.ic_lucky_pulls_no_animation_flag
                else R.drawable.ic_lucky_pulls_no_animation_flag_open
            ),
            contentDescription = "animation open"
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.s_15150_no_animation),
            color = Color.White,
            fontSize = 10.sp
        )
    }
}

/**
 * 金币数，点击充值
 */
@Composable
private fun GoldNumItem(
    modifier: Modifier = Modifier,
    onRecharge: () -> Unit = {},
) {
    val viewModel: LuckyFullsViewModel = mavericksViewModel()
    // goldNum is collected on its own, so the balance pill recomposes only when the coin count
    // changes.
    val goldNum by viewModel.collectAsState { it.goldNum }
    // The whole pill, including both images, is one debounced click target that calls onRecharge.
    Row(
        modifier = modifier
            .background(
                brush = Brush.linearGradient(listOf(colorResource(id = R.color.color_C97B00), colorResource(id = R.color.color_6F3D00))),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .debounceClickable { onRecharge.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_gift_income),
            contentDescription = "coin"
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The balance is rendered through formatNumber, not as the raw value, in bold at 14 sp.
        Text(
            text = goldNum.formatNumber(),
            color = colorResource(id = R.color.color_FCBE01),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_gift_coin_end),
            contentDescription = "flag"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LuckyPullsDialogPreview() {
    // The preview renders the content at a fixed 540 dp height with no-op tab clicks, while
    // onBetting keeps its empty default.
    LuckyPullsContent(
        modifier = Modifier.fillMaxWidth().height(540.dp),
        onClick = {}
    )
}
