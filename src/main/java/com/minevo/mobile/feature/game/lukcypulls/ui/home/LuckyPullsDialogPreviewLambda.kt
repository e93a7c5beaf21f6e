package com.minevo.mobile.feature.game.lukcypulls.ui.home

// No-op tab click handler for the preview.
internal object LuckyPullsDialogPreviewLambda : Function1<LuckyPullsTab, Unit> {
  /**
   * Returns Unit for any tab, so preview clicks never change what is shown.
   */
  override fun invoke(it: LuckyPullsTab) {
  }
}
