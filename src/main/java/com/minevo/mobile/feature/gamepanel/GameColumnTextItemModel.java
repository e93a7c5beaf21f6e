/*
 * Epoxy model for a text column, adding a chainable columnText setter and value equality on top of
 * BottomGameColumnModel. The setter reports the change through onMutation before storing, the pre-
 * and post-bind hooks check that the model was not changed after being added, and equals and
 * hashCode both combine the base class result with columnText so the controller can diff models.
 */
package com.minevo.mobile.feature.gamepanel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

public class GameColumnTextItemModel extends BottomGameColumnModel
    implements GeneratedModel<ViewBindingHolder>, GameColumnTextModelBuilder {


  @Override
  public void unbind(final ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public GameColumnTextItemModel columnText(String columnText) {
    // Called before the field changes so the base class can reject edits to a model already added
    // to a controller.
    onMutation();
    this.columnText = columnText;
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
  public GameColumnTextItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameColumnTextItemModel id(CharSequence id) {
    super.id(id);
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
    // After the base add, records the model's state so the bind hooks can later detect changes.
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
    if (!(o instanceof GameColumnTextItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GameColumnTextItemModel that = (GameColumnTextItemModel) o;

    // Null-safe comparison: two null texts are equal, a null and a non-null text are not.
    return !(columnText != null ? !columnText.equals(that.columnText)
        : that.columnText != null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the text into the base hash with the same multiplier the other models here use; a null
    // text adds 0.
    result = 28629151 * result + (columnText != null ? columnText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GameItemColumnTextWithHolder_{"
        + "columnText=" + columnText
        + "}" + super.toString();
  }
}
