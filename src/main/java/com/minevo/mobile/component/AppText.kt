/*
 * Draws text two ways: GradientStrokeText paints a vertical-gradient outline under a solid fill on
 * a native canvas, and AppText fills bold text with a horizontal gradient. GradientStrokeText
 * measures the text with a TextPaint, sizes a Canvas to exactly that box, then draws the stroke
 * pass and the fill pass at the same baseline.
 */
package com.minevo.mobile.component

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun GradientStrokeText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    textColor: Color = Color.White,
    gradientColors: List<Color>,
    strokeWidth: Dp = 2.dp
) {
    val density = LocalDensity.current

    // 独立的 paint 对象
    val textPaint = TextPaint().apply {
        isAntiAlias = true
        // Both paints convert the sp font size to pixels with the current density, so measuring
        // and drawing use the same size.
        textSize = density.run { fontSize.toPx() }
        style = Paint.Style.FILL
        color = textColor.toArgb()
        isFakeBoldText = true
    }

    val strokePaint = TextPaint().apply {
        isAntiAlias = true
        textSize = density.run { fontSize.toPx() }
        style = Paint.Style.STROKE
        isFakeBoldText = true
        this.strokeWidth = density.run { strokeWidth.toPx() }
    }

    val textWidth = textPaint.measureText(text)
    // The ascent is negative, so the height adds both parts; for example, ascent -30 and descent 8
    // give 38 px.
    val textHeight = textPaint.fontMetrics.let { it.descent - it.ascent }

    Canvas(
        modifier = modifier.size(
            density.run { textWidth.toDp() },
            density.run { textHeight.toDp() }
        )
    ) {
        // With null positions, the colors are spaced evenly from y 0 to y textHeight, and CLAMP
        // repeats the end colors beyond that range.
        val gradient = LinearGradient(
            0f, 0f, 0f, textHeight,  // Vertical gradient over the text height
            gradientColors.map { it.toArgb() }.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        strokePaint.shader = gradient
        val canvas = drawContext.canvas.nativeCanvas
        // The baseline is placed at minus the ascent so that the top of the ascent sits at y 0; an
        // ascent of -30 puts the baseline at 30.
        canvas.drawText(text, 0f, -textPaint.fontMetrics.ascent, strokePaint)
        // The fill is drawn after the stroke so it covers the inner half of the stroke, which
        // leaves only a gradient outline around the glyphs.
        canvas.drawText(text, 0f, -textPaint.fontMetrics.ascent, textPaint)
    }
}

/**
 * Bold text painted with a horizontal gradient running through [colors].
 */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    colors: List<Color>
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            brush = Brush.horizontalGradient(colors),
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    )
}
