/*
 * Row holder keeping the ViewBinding beside its root view for item binding code.
 */
package com.minevo.mobile.base.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import androidx.viewbinding.ViewBinding

class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) :
    BaseViewHolder(view)
