/*
 * Builds a filled 24 by 24 dp vector icon from two closed subpaths and exposes it as an extension
 * property on NullObjectB. The first read builds the ImageVector and stores it in cachedEditIcon,
 * and every later read returns that same instance.
 */
package app.turntable.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.util.NullObjectB

/** Built on first access and reused afterwards. */
private var cachedEditIcon: ImageVector? = null

/**
 * The receiver is never used, so any NullObjectB yields the same shared icon.
 */
public val NullObjectB.getEditIcon: ImageVector
    get() {
        // Copying to a local lets the null check smart-cast it.
        val current = cachedEditIcon
        if (current != null) return current
        // The viewport matches the 24 dp default size, so one path unit is one dp at that size.
        return ImageVector.Builder(
            name = "Filled.Edit",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // First subpath, in absolute terms: (3,17.25) to (3,21) to (6.75,21) to
                    // (17.81,9.94) to (14.06,6.19) and back to the start.
                    moveTo(3f, 17.25f)
                    verticalLineTo(21f)
                    horizontalLineToRelative(3.75f)
                    lineTo(17.81f, 9.94f)
                    lineToRelative(-3.75f, -3.75f)
                    lineTo(3f, 17.25f)
                    close()
                    // Second subpath: two rounded corners pass through (20.71,5.63) and
                    // (16.96,3.29), and the relative steps end back at (20.71,7.04), so close()
                    // adds no segment.
                    moveTo(20.71f, 7.04f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                    lineToRelative(-2.34f, -2.34f)
                    curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                    lineToRelative(-1.83f, 1.83f)
                    lineToRelative(3.75f, 3.75f)
                    lineToRelative(1.83f, -1.83f)
                    close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
        }.build().also { cachedEditIcon = it }
    }
