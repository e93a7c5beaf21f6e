/*
 * Lays out the rankings dialog body inside an existing ConstraintLayout: a background, a top
 * image, a gradient title, a sort caption and the dialog's pager. Each child attaches a constraint
 * block by reference, and the references created here chain them together, with the caption under
 * the title and the pager under the caption. Children are drawn in call order, so later ones paint
 * over earlier ones.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.minevo.mobile.R
import com.minevo.mobile.component.GradientStrokeText

@Composable
fun ConstraintLayoutScope.RankingsListConstraintLayout(dialog: LuckyPullsRankingsDialog) {
    // The five component accessors each return a distinct reference from the same group.
    val createRefs = createRefs()
    val titleRef = createRefs.component1()
    val topImageRef = createRefs.component2()
    val bgRef = createRefs.component3()
    val desRef = createRefs.component4()
    val listRef = createRefs.component5()

    // The 125dp top padding is part of the background's measured box, so its image starts below
    // the parent's top.
    Image(
        painter = painterResource(id = R.drawable.bg_lucky_pulls_dialog),
        contentDescription = null, // decorative element
        modifier = Modifier.fillMaxWidth().padding(top = 125.dp)
            .constrainAs(bgRef, ConstrainBackground),
        contentScale = ContentScale.Fit,
    )

    Image(
        painter = painterResource(id = R.drawable.ic_rankings_top),
        contentDescription = null, // decorative element
        modifier = Modifier.fillMaxWidth(0.85F).height(200.dp)
            .constrainAs(topImageRef, ConstrainTopImage),
        contentScale = ContentScale.Fit,
    )

    // The 108dp top padding pushes the title's text down from the parent's top inside its centred
    // box.
    GradientStrokeText(
        text = stringResource(id = R.string.s_15150_rankings),
        modifier = Modifier.constrainAs(titleRef, ConstrainTitle).padding(top = 108.dp),
        fontSize = 16.sp,
        gradientColor = listOf(
            colorResource(id = R.color.color_F92FFF),
            colorResource(id = R.color.color_47BDFF)
        )
    )

    // Constrained below the title; the 20dp top padding widens that gap, and desRef then anchors
    // the pager.
    Text(
        text = stringResource(id = R.string.s_15150_sort_by_the_total_amount_of_coins_invested),
        modifier = Modifier
            .constrainAs(desRef, ConstrainSortText(titleRef = titleRef))
            .padding(start = 18.dp, top = 20.dp),
        color = Color.White,
        fontSize = 11.sp
    )

    // The dialog draws the pager content; this layout only places it below the sort caption.
    dialog.drawPagerScreen(
        modifier = Modifier.constrainAs(listRef, ConstrainDescriptionText(desRef)),
    )
}
