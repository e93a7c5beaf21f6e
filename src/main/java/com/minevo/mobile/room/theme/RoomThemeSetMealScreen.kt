/*
 * Renders a horizontal row of month-package cards in which one card is selected at a time, and
 * reports the selected card's days and price to the caller. SetMealSingleSelectLazyRow holds the
 * selected index and works out one shared card width from the space it is given.
 * SetMealSingleSelectItem draws each card, adds a border when the card is selected and passes taps
 * back to the row. On first composition the default selection is reported once through onClick, so
 * the caller has a value before any tap.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.minevo.mobile.R
import com.minevo.mobile.extend.debounceClickable

// 月份套餐 - 单选
@Composable
fun SetMealSingleSelectLazyRow(
    modifier: Modifier = Modifier,
    list: List<RoomThemeSetMealModel>,
    onClick: (Int, Int) -> Unit = { days, price -> }
) {
    // An empty list returns before anything is composed, so onClick is never called and the width
    // division by list.size never runs.
    if (list.isEmpty()) {
        return
    }

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {

        // The default pick is the third card when there are four or more items, otherwise the
        // first. For example, 5 items start at index 2 and 3 items start at index 0.
        var selectedIndex by remember {
            mutableStateOf(if(list.size >= 4) 2 else 0)
        }


        // This remembered flag keeps the initial report from repeating on later recompositions.
        var isInit by remember {
            mutableStateOf(false)
        }

        // Sends the default selection to the caller once, then marks it done.
        if (!isInit) {
            var model = list.get(selectedIndex)
            onClick(model.days, model.price)
            isInit = true
        }

        // The same spacing is used for the padding before the first card, the gaps between cards
        // and the padding after the last card. With a maxWidth of 360dp and 4 items, the width is
        // (360 - 10*5) / 4 = 77.5dp per card. That width is remembered without keys, so it keeps
        // the value from the first composition.
        var spacing = 10.dp

        // 总间距 = (item 个数 + 1) * spacing
        // 总宽度 = 总间距 + item个数 * 单个宽度
        var itemWidth = remember {
            (maxWidth - spacing * (list.size + 1)) / list.size
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            contentPadding = PaddingValues(start = spacing, end = spacing),
        ) {
            // A tap sets selectedIndex, which recomposes the items so only the tapped card is
            // drawn with a border, and then reports that card's days and price.
            itemsIndexed(list) { index, item ->
                SetMealSingleSelectItem(
                    modifier = Modifier.width(itemWidth),
                    item.days,
                    item.price,
                    index == selectedIndex,
                    onClick = {
                        selectedIndex = index
                        onClick(item.days, item.price)
                    }
                )
            }

        }
    }
}

/**
 * Draws one card: the day count, a days label, and a footer strip with a coin icon and the price.
 */
@Composable
fun SetMealSingleSelectItem(
    modifier: Modifier = Modifier,
    days: Int,
    price: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // The background is applied first, then the border is drawn over it for the selected card, and
    // the debounced click covers the whole card.
    var itemModifier = modifier.background(
        color = colorResource(R.color.color_f5f5f5),
        shape = RoundedCornerShape(10.dp)
    )

            .run {
                if (isSelected) {
                    this.border(
                        1.dp,
                        color = colorResource(R.color.color_8837FF),
                        shape = RoundedCornerShape(10.dp)
                    )
                } else {
                    // An unselected card keeps the modifier unchanged and gets no border.
                    this
                }
            }
            .debounceClickable {
                onClick()
            }

    Column(
        modifier = itemModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "$days",
            modifier = Modifier
                .padding(top = 15.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.color_333333)
        )

        Text(
            text = stringResource(R.string.s_1500_days),
            fontSize = 11.sp,
            color = colorResource(R.color.color_6C6C6C)
        )

        // Only the footer's bottom corners are rounded, so it fits the card's 10dp corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .background(
                    color = colorResource(R.color.color_dcdcdc),
                    shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                )
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_gift_income),
                modifier = Modifier
                    .size(10.dp),
                contentDescription = "coin"
            )

            Spacer(modifier = Modifier.width(3.dp))

            Text(
                text = "$price",
                fontSize = 11.sp,
                color = colorResource(R.color.color_333333)
            )
        }
    }

}
