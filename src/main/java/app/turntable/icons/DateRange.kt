/*
 * Builds a filled black calendar-style ImageVector on a 24-unit viewport on the first read of
 * NullObjectB.DateRange and caches it in a file-private variable. All the sub-paths go into one
 * path, so which areas end up filled depends on their direction under the default fill type.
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

val NullObjectB.DateRange: ImageVector
    get() {
        cachedTurntableIcon?.let { return it }

        val builder = ImageVector.Builder(
            name = "Filled.DateRange",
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
        // Three 2-by-2 squares in a row at y 11 to 13, spanning x 7 to 9, 11 to 13 and 15 to 17;
        // each is traced left, down, right, then up, the same turning direction as the outer body.
        pathBuilder.moveTo(9.0f, 11.0f)
        pathBuilder.lineTo(7.0f, 11.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.close()
        pathBuilder.moveTo(13.0f, 11.0f)
        pathBuilder.horizontalLineToRelative(-2.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.close()
        pathBuilder.moveTo(17.0f, 11.0f)
        pathBuilder.horizontalLineToRelative(-2.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.close()
        // Outer body with two tabs on top: the right tab spans x 16 to 18 and the left x 6 to 8,
        // rising from y 4 to y 2, and the body runs from x 3 to 21 and y 4 to 22 with corners
        // rounded by curves of about 2 units.
        pathBuilder.moveTo(19.0f, 4.0f)
        pathBuilder.horizontalLineToRelative(-1.0f)
        pathBuilder.lineTo(18.0f, 2.0f)
        pathBuilder.horizontalLineToRelative(-2.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.lineTo(8.0f, 4.0f)
        pathBuilder.lineTo(8.0f, 2.0f)
        pathBuilder.lineTo(6.0f, 2.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.lineTo(5.0f, 4.0f)
        pathBuilder.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        pathBuilder.lineTo(3.0f, 20.0f)
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pathBuilder.lineTo(21.0f, 6.0f)
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        pathBuilder.close()
        // The inner rectangle from (5,9) to (19,20) is traced left, up, right, then down, opposite
        // to the outer body, so under the non-zero fill rule it is left empty while the squares
        // inside it, wound like the body, still fill.
        pathBuilder.moveTo(19.0f, 20.0f)
        pathBuilder.lineTo(5.0f, 20.0f)
        pathBuilder.lineTo(5.0f, 9.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.verticalLineToRelative(11.0f)
        pathBuilder.close()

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
