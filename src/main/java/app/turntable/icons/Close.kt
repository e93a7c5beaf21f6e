/*
 * Builds a filled black X-shaped ImageVector on a 24-unit viewport when NullObjectB.Close is first
 * read, caching it in a file-private variable so each later read returns the same instance.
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

val NullObjectB.Close: ImageVector
    get() {
        cachedTurntableIcon?.let { return it }

        val builder = ImageVector.Builder(
            name = "Filled.Close",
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
        // Walks the twelve corners of an X centred on (12,12) whose arms are bands about 1.41
        // units wide; for example the top-right arm runs from (19,6.41) and (17.59,5) inward to
        // (12,10.59), and the arms meet at (12,10.59), (10.59,12), (12,13.41) and (13.41,12).
        pathBuilder.moveTo(19.0f, 6.41f)
        pathBuilder.lineTo(17.59f, 5.0f)
        pathBuilder.lineTo(12.0f, 10.59f)
        pathBuilder.lineTo(6.41f, 5.0f)
        pathBuilder.lineTo(5.0f, 6.41f)
        pathBuilder.lineTo(10.59f, 12.0f)
        pathBuilder.lineTo(5.0f, 17.59f)
        pathBuilder.lineTo(6.41f, 19.0f)
        pathBuilder.lineTo(12.0f, 13.41f)
        pathBuilder.lineTo(17.59f, 19.0f)
        pathBuilder.lineTo(19.0f, 17.59f)
        pathBuilder.lineTo(13.41f, 12.0f)
        pathBuilder.close()

        // No stroke is set, so the shape comes only from the filled outline and the stroke
        // parameters do not affect drawing.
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
