/*
 * Keeps a ready-made composable for a lazy list in the lucky pulls records dialog, typed as a
 * LazyItemScope extension so a list can place it directly as an item.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.record

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.minevo.mobile.R

/**
 * Storing the lambda once in an object property lets every caller share one instance instead of
 * building a new lambda each time.
 */
object LuckyPullsRecordsDialogSingletons {
  // List item telling that there are no more records.
  val noMoreDataItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.s_15100_no_more_data),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 5.dp, bottom = 15.dp),
      color = colorResource(R.color.white_alpha_30),
      fontSize = 10.sp,
      textAlign = TextAlign.Center,
    )
  }
}
