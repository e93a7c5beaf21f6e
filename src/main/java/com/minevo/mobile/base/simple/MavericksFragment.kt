/*
 * SimpleFragment lifecycle plus MavericksView; subclasses must implement invalidate() themselves.
 */
package com.minevo.mobile.base.simple

import com.airbnb.mvrx.MavericksView

abstract class MavericksFragment : SimpleFragment(), MavericksView
