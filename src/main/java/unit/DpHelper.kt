package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Density-independent sizes for Compose layouts.
 */
object DpHelper {

    fun dp(value: Float): Dp = value.dp

    fun dp(value: Int): Dp = value.dp
}
