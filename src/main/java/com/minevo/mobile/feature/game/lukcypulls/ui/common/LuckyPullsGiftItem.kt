/*
 * Renders one reward tile: a backdrop chosen by the gift's coin value, the gift picture loaded
 * from a URL, its name on one line, and a footer. The footer switches on giftNum: a zero count
 * shows the coin value with a coin icon, and any other count shows "x" and the count.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.minevo.mobile.R
import java.text.NumberFormat
import java.util.Locale

@Composable
fun LuckyPullsGiftItem(
    modifier: Modifier = Modifier,
    giftUrl: String,
    giftName: String,
    giftCoin: Int,
    giftNum: Int,
) {
    // Background grade depends on the gift's coin value
    val bgRes = when (giftCoin) {
        in 0..99 -> {
            // Only coin values 0 to 99 get this backdrop; a negative value matches no range and
            // falls to else, getting the first-grade backdrop.
            R.drawable.bg_rewards_normal
        }

        in 100..4999 -> {
            // Both 100 and 4999 land here, while 5000 falls through to the first-grade backdrop.
            R.drawable.bg_rewards_second_grade
        }

        else -> {
            R.drawable.bg_rewards_first_grade
        }
    }
    // The graded backdrop is painted behind the column rather than added as a child, so it takes
    // no slot in the vertical arrangement.
    Column(
        modifier = modifier.paint(
            painter = painterResource(id = bgRes),
            contentScale = ContentScale.Fit
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(9.dp))
        // Coil loads giftUrl asynchronously; the same corner placeholder shows while loading and
        // stays if the load fails.
        AsyncImage(
            model = giftUrl,
            contentDescription = "gift image",
            modifier = Modifier.size(58.dp),
            placeholder = painterResource(id = R.drawable.ic_placeholder_corner),
            error = painterResource(id = R.drawable.ic_placeholder_corner)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Side padding plus a single ellipsised line keeps long names inside the tile.
        Text(
            modifier = Modifier.padding(start = 9.dp, end = 9.dp),
            text = giftName,
            color = Color.White,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(9.dp))
        // Only exactly zero selects the coin footer; any other count, negatives included, uses the
        // "x" form, e.g. giftNum 3 gives "x 3".
        if (giftNum == 0) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_gift_income),
                    contentDescription = "coin"
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Locale.US fixes comma grouping whatever the device locale, e.g. 12500 becomes
                // "12,500".
                Text(
                    text = NumberFormat.getNumberInstance(Locale.US).format(giftCoin),
                    color = Color.White,
                    fontSize = 10.sp
                )
            }
        } else {
            Text(
                text = "x $giftNum",
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}
