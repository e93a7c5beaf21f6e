/*
 * Plain GridLayoutManager subtype that MicrophoneSeatsView casts its layout manager to.
 */
package com.minevo.mobile.view.microview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class MicrophoneSeatsGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
