/*
 * Mavericks state for the activity check flag; it stays null until the view model first sets it.
 */
package com.minevo.mobile.feature.dialog.activity

import com.airbnb.mvrx.MavericksState

data class ActivityListState(val check: Boolean? = null) : MavericksState
