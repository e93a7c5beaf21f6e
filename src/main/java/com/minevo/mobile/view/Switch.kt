/*
 * Draws a stateless two-state toggle: a rounded gradient track with a round thumb whose horizontal
 * offset animates over 100 ms between the left and right ends. It never stores its own state. A
 * tap only reports the opposite of checked through onChange, so the caller must pass the new value
 * back for the thumb to move.
 */
package com.minevo.mobile.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.minevo.mobile.R
import com.minevo.mobile.extend.clickableWithoutRipple

@Composable
fun WeSwitch(checked: Boolean = false, disabled: Boolean = false, onChange: ((Boolean) -> Unit)? = null) {

    // Track width. With the 22 dp thumb at offset 26 dp, the thumb ends at 48 dp, which leaves the
    // same 2 dp gap on the right as the padding leaves on the left.
    val switchSize = 50.dp

    val thumbSize = 22.dp

    // Left inset, used as the unchecked offset. Vertically, the 26 dp track height with
    // CenterStart alignment also leaves 2 dp above and below the thumb.
    val padding = 2.dp

    // 动画的目标偏移值：未选中为左偏移，选中为右偏移
    val targetOffset = if (checked) 26.dp else padding

    // 使用 animateDpAsState 来创建 Dp 类型的动画
    val thumbOffset by animateDpAsState(
        targetValue = targetOffset,
        animationSpec = tween(durationMillis = 100),
        label = "SwitchAnimation"
    )

    // 背景颜色渐变
    val backgroundColor =
        if (checked) Brush.horizontalGradient(listOf(colorResource(R.color.common_accent_start_color), colorResource(R.color.common_accent_end_color))) else Brush.horizontalGradient(listOf(colorResource(R.color.color_EFEFEF), colorResource(R.color.color_EFEFEF)))

    // Clicks are enabled only when the switch is not disabled. When onChange is null, a tap calls
    // nothing.
    Box(
        modifier = Modifier
            .size(width = switchSize, height = 26.dp)
            .clip(RoundedCornerShape(16.dp))  // 圆角半径为 16dp
            .background(brush = backgroundColor)
            .alpha(if (disabled) 0.7f else 1f)
            .clickableWithoutRipple(enable = !disabled, onClick = { onChange?.invoke(!checked) }),
        contentAlignment = Alignment.CenterStart  // 确保填充按钮在左侧
    ) {
        // 滑块按钮
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(thumbSize)
                .clip(RoundedCornerShape(50))  // 圆形
                .background(if (checked) Color.White else colorResource(id = R.color.color_ACACAC))
        )
    }
}
