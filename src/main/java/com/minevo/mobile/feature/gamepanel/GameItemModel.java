/*
 * Epoxy model for one game entry, extending BottomGameItemModel with chainable setters for the
 * game, an interactive flag, an icon resource, label text and a click callback. Each setter calls
 * onMutation before writing, some into fields of this class and some through base-class setters,
 * and the bind hooks check that the model was left unchanged after being added to a controller.
 * equals and hashCode cover the game, listener, text, icon resource and interactive flag on top of
 * the base result, so a change to any of them makes the controller treat the model as changed.
 */
package com.minevo.mobile.feature.gamepanel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.GameModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GameItemModel extends BottomGameItemModel
    implements GeneratedModel<ViewBindingHolder>, GameItemModelBuilder {

  @Override
  public void unbind(final ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public GameItemModel gameModel(GameModel gameModel) {
    onMutation();
    this.gameModel = gameModel;
    return this;
  }

  @Override
  public void handlePostBind(
      ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder modelBuilder, ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GameItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameItemModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GameItemModel sizes(Number... sizes) {
    // The numbers go to the base id overload; no field of this class keeps them.
    super.id(sizes);
    return this;
  }

  @Override
  public GameItemModel interactiveGame(boolean interactive) {
    onMutation();
    // Stored through the base setter; equals and hashCode read it back through getInteractive().
    super.setInteractive(interactive);
    return this;
  }

  @Override
  public GameItemModel interactiveGameRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public GameItemModel interactiveGameText(String interactGameText) {
    onMutation();
    this.interactiveGameText = interactGameText;
    return this;
  }

  @Override
  public GameItemModel onInteractiveClick(
      Function0<Unit> clickListener) {
    onMutation();
    // The listener takes part in equals, so passing one not equal to the previous listener marks
    // the model as changed and leads to a rebind.
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public void onVisibilityChanged(float topVisibilityPercent, float bottomVisibilityPercent,
      int visibilityState, int currentVisibilityPercents, ViewBindingHolder object) {
    super.onVisibilityChanged(topVisibilityPercent, bottomVisibilityPercent, visibilityState, currentVisibilityPercents, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GameItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GameItemModel that = (GameItemModel) o;

    if (gameModel != null ? !gameModel.equals(that.gameModel) : that.gameModel != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (interactiveGameText != null ? !interactiveGameText.equals(that.interactiveGameText) : that.interactiveGameText != null) {
      return false;
    }
    // Primitive fields are compared directly; the reference fields above use null-safe equals.
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    return getInteractive() == that.getInteractive();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (gameModel != null ? gameModel.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (interactiveGameText != null ? interactiveGameText.hashCode() : 0);
    // The icon resource int is added as is and the flag as 1 or 0, e.g. with interactive true the
    // last step adds 1.
    result = 31 * result + getIconRes();
    result = 31 * result + (getInteractive() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The icon resource and the flag are printed under their builder names, interactiveGameRes and
    // interactiveGame.
    return "GameItemWithHolder_{"
        + "gameModel=" + gameModel
        + ", interactiveGameText=" + interactiveGameText
        + ", interactiveGameRes=" + getIconRes()
        + ", interactiveGame=" + getInteractive()
        + "}" + super.toString();
  }
}
