/*
 * RecyclerView decoration that overrides nothing; its companion exposes a shared spacing of 8 dp
 * in pixels.
 */
package com.minevo.mobile.view

import androidx.recyclerview.widget.RecyclerView

import com.minevo.mobile.utils.Dimens

class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {
    companion object {
        var spacing: Int = Dimens.dpToPx(8)
            get() = field
            private set
    }
}
