/*
 * Builds a filled black check-mark ImageVector on a 24-unit viewport on the first read of the
 * NullObjectB.Check extension and keeps it in a variable private to this file, so each icon file
 * caches its own vector and later reads return the same instance.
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

val NullObjectB.Check: ImageVector
    get() {
        cachedTurntableIcon?.let { return it }

        val builder = ImageVector.Builder(
            name = "Filled.Check",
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
        // Outlines a check mark as a band about 1.4 units thick: from (9,16.17) to (4.83,12), by
        // (-1.42,1.41) to (3.41,13.41), to (9,19), to (21,7), by (-1.41,-1.41) to (19.59,5.59),
        // then close back to (9,16.17).
        pathBuilder.moveTo(9.0f, 16.17f)
        pathBuilder.lineTo(4.83f, 12.0f)
        pathBuilder.lineToRelative(-1.42f, 1.41f)
        pathBuilder.lineTo(9.0f, 19.0f)
        pathBuilder.lineTo(21.0f, 7.0f)
        pathBuilder.lineToRelative(-1.41f, -1.41f)
        pathBuilder.close()

        // Only the fill is drawn because the stroke is null; the stroke settings do not affect the
        // result.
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
