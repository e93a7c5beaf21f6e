/*
 * Lifecycle observer whose destroy callback only forwards to the default interface behavior.
 */
package com.minevo.mobile.component.pay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The private constructor allows creation only from inside this class or its companion.
 */
class PayServiceClient private constructor() : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

     companion object{
    }
}
