/*
 * Shows the Lucky Pulls rules in a bottom-anchored, full-width dialog whose content is drawn with
 * Compose instead of an inflated layout. inflateContent builds a ComposeView and stores it as
 * contentView, and initContentView later sets RulesScreen on the view it receives, but only when
 * that view is a ComposeView. RulesScreen layers three things in a ConstraintLayout: a background
 * image, a scrolling column of four rule texts, and a title banner pinned to the top centre.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rules

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

class LuckyPullsRulesDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LuckyPullsRulesDialog {
            return LuckyPullsRulesDialog().apply {
                gravity = Gravity.BOTTOM
                animStyle = R.style.ErbanCommonWindowAnimationStyle
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The fixed 290 dp height, converted to pixels, matches the height the preview
                // uses, and the width fills the parent.
                height = ConvertUtils.dp2px(290f)
            }
        }
    }

    /**
     * The dialog takes no arguments, so there is nothing to read here.
     */
    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    /**
     * No layout resource is used, so this returns 0, and the view comes from inflateContent
     * instead.
     */
    override val layoutId: Int get() = 0

    override fun inflateContent() {
        val composeView = ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches, so its life follows the dialog's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        }
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent {
            RulesScreen()
        }
    }

    /**
     * There is no data to load, because every rule shown is a static string resource.
     */
    override fun initData() {
    }
}

@Composable
private fun RulesScreen(modifier: Modifier = Modifier) {
    // text2 is the title string, which is drawn by the last Text over the banner.
    val text2 = stringResource(R.string.empty_s_15150_rules1)

    //region  Compose Background

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // The background starts 32 dp down, so the 64 dp title banner pinned at the top hangs 32
        // dp above its upper edge and 32 dp over it.
        Image(
            painter = painterResource(id = R.drawable.bg_lucky_pulls_dialog),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            contentScale = ContentScale.FillBounds,
        )

        // The caller's modifier applies only to this column. The 80 dp top padding puts the first
        // rule below the 64 dp banner, and verticalScroll lets longer text scroll inside the fixed
        // dialog height.
        Column(
            modifier = modifier
                .padding(start = 18.dp, top = 80.dp, end = 18.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All four rule lines share this font size, so one change here resizes them all.
            val fontSize = 11.sp

            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.s_15150__30_coins),
                color = Color.White,
                fontSize = fontSize,
            )
            // The 12 dp spacers keep the rule paragraphs evenly apart.
            Spacer(Modifier.height(12.dp))
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.s_15150__through_the_pulls),
                color = Color.White,
                fontSize = fontSize,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.s_15150__apple_is_not_involved_in_the_event_in_any_manner),
                color = Color.White,
                fontSize = fontSize,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.s_15150__all_rights_reserved_by_lami),
                color = Color.White,
                fontSize = fontSize,
            )
        }

        // Title text drawn over the title banner, pinned to the top centre
        Text(
            modifier = Modifier
                .width(174.dp)
                .height(64.dp)
                .paint(
                    painter = painterResource(id = R.drawable.bg_lucky_pulls_title),
                    contentScale = ContentScale.FillBounds,
                )
                .wrapContentSize(Alignment.Center)
                .constrainAs(createRef()) {
                    // Only the title is constrained, so the image and the column are placed at the
                    // parent's top-start by default.
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            text = text2,
            color = Color.White, fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
    }

    //endregion
}

@Preview
@Composable
fun RulesScreenPreview() {
    // The preview passes the dialog's 290 dp height as the column modifier, so it limits the rule
    // column and not the whole screen.
    RulesScreen(modifier = Modifier.height(290.dp))
}
