/*
 * Chainable setters for a game item model: the game, id, size values that feed the id, the
 * interactive flag, its icon resource and text, and the click callback.
 */
package com.minevo.mobile.feature.gamepanel;

import com.pelridor.xchat_core.bean.GameModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface GameItemModelBuilder {
  GameItemModelBuilder gameModel(GameModel gameModel);

  GameItemModelBuilder id(CharSequence charSequence);

  GameItemModelBuilder sizes(Number... numbers);

  GameItemModelBuilder interactiveGame(boolean interactive);

  GameItemModelBuilder interactiveGameRes(int iconRes);

  GameItemModelBuilder interactiveGameText(String interactGameText);

  GameItemModelBuilder onInteractiveClick(
      Function0<Unit> clickListener);
}
