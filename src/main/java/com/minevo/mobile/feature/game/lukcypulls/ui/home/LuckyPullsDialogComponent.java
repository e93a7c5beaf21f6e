package com.minevo.mobile.feature.game.lukcypulls.ui.home;

/** Injects the dependencies of a {@link LuckyPullsDialog}. */
public interface LuckyPullsDialogComponent  {

  /**
   * Called from Hilt_LuckyPullsDialog.inject at most once per dialog instance.
   */
  void inject(LuckyPullsDialog luckyPullsDialog);

}
