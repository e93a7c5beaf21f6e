/*
 * Bottom dialog base that Mavericks can observe; subclasses supply invalidate().
 */
package com.minevo.mobile.base.simple

import com.airbnb.mvrx.MavericksView
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment

abstract class MavericksBottomDialogFragment : BaseBottomDialogFragment(), MavericksView
