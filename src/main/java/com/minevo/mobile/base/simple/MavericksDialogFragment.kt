/*
 * Dialog base that Mavericks can observe; subclasses supply invalidate().
 */
package com.minevo.mobile.base.simple

import com.airbnb.mvrx.MavericksView
import com.minevo.mobile.base.dialog.BaseDialogFragment

abstract class MavericksDialogFragment : BaseDialogFragment(), MavericksView
