package com.minevo.mobile.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The record lists' layout manager: one column, so each record takes a full row.
 */
class CustomGridLayoutManager(context: Context) : GridLayoutManager(context, 1)
