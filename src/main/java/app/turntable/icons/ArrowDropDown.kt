/*
 * Builds a filled black drop-down arrow ImageVector on a 24-unit viewport the first time the
 * NullObjectB.ArrowDropDown extension is read, stores it in a variable private to this file, and
 * returns that same instance on every later read.
 */
package app.turntable.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import app.util.NullObjectB
import unit.DpHelper

// Built on first access and reused afterwards.
private var cachedTurntableIcon: ImageVector? = null

val NullObjectB.ArrowDropDown: ImageVector
    get() {
        cachedTurntableIcon?.let { return it }

        val builder = ImageVector.Builder(
            name = "Filled.ArrowDropDown",
            defaultWidth = DpHelper.dp(24.0f),
            defaultHeight = DpHelper.dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val pathFillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val strokeLineCap = StrokeCap.Butt
        val strokeLineJoin = StrokeJoin.Bevel
        val pathBuilder = PathBuilder()
        // Traces a downward-pointing triangle: start at (7,10), move by (5,5) to the tip at
        // (12,15), move by (5,-5) to (17,10), and close back to the start.
        pathBuilder.moveTo(7.0f, 10.0f)
        pathBuilder.lineToRelative(5.0f, 5.0f)
        pathBuilder.lineToRelative(5.0f, -5.0f)
        pathBuilder.close()

        // The stroke is null, so only the fill is drawn and the stroke cap, join, width and miter
        // settings do not change the result.
        cachedTurntableIcon = builder.addPath(
            pathData = pathBuilder.nodes,
            pathFillType = pathFillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = strokeLineCap,
            strokeLineJoin = strokeLineJoin,
            strokeLineMiter = 1.0f
        ).build()

        return cachedTurntableIcon!!
    }
