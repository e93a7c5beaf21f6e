package com.minevo.mobile.base.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import u2bcu2cf.u2bb_2

/**
 * Holds the binding next to the base holder; the adapter passes the binding's root as view.
 */
class VBViewHolder<VB : u2bb_2>(val vb: VB, view: View) :
    BaseViewHolder(view)
