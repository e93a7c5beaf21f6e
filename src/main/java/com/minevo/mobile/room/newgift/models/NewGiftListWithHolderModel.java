/*
 * Adds fluent setters, mutation checks and value equality to NewGiftItemModel, which binds a gift
 * entry through a ViewBindingHolder. Each setter calls onMutation and then stores into an
 * inherited field or setter under a different name: meetVip maps to showVip and giftType to
 * sourceType. equals and hashCode cover the click callback, gift, selection, type and VIP flag,
 * and the pre-bind and post-bind hooks use that state to detect changes after the model was added.
 */
package com.minevo.mobile.room.newgift.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;
import com.minevo.mobile.room.newgift.model.NewGiftModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * package :com.minevo.mobile.room.newgift.models
 * </p>
 */
public class NewGiftListWithHolderModel extends NewGiftItemModel implements GeneratedModel<ViewBindingHolder>, NewGiftListModelBuilder {

  @Override
  public NewGiftListWithHolderModel meetVip(boolean meetVip) {
    onMutation();
    super.setShowVip(meetVip);
    return this;
  }

  @Override
  public NewGiftListWithHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewGiftListWithHolderModel ids(Number... ids) {
    // The base class folds all the numbers into one id; like id(long), this setter does not call
    // onMutation.
    super.id(ids);
    return this;
  }

  @Override
  public NewGiftListWithHolderModel giftModel(NewGiftModel giftModel) {
    onMutation();
    this.giftModel = giftModel;
    return this;
  }

  @Override
  public NewGiftListWithHolderModel selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // No required property is checked here, so a model can be added without giftModel having been
    // set.
    addWithDebugValidation(holder);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NewGiftListWithHolderModel clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public NewGiftListWithHolderModel giftType(int giftType) {
    onMutation();
    super.setSourceType(giftType);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalWidth, int totalHeight, ViewBindingHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalWidth, totalHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int state, ViewBindingHolder view) {
    super.onVisibilityStateChanged(state, view);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, ViewBindingHolder holder, int position) {
    // Fails if any property compared by equals changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // Fails if the bind call itself changed any of those properties.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NewGiftListWithHolderModel)) return false;
    if (!super.equals(o)) return false;

    NewGiftListWithHolderModel that = (NewGiftListWithHolderModel) o;

    // The click callback counts toward equality, so two models whose callbacks are not equal
    // differ even when they show the same gift.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (giftModel != null ? !giftModel.equals(that.giftModel) : that.giftModel != null) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    if (getSourceType() != that.getSourceType()) {
      return false;
    }
    if (isShowVip() != that.isShowVip()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: with a super hash of 0, a null listener and gift, selected true, sourceType 2 and
    // showVip false, the steps give 0, 0, 1, 33, then 1023.
    result = result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (giftModel != null ? giftModel.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + getSourceType();
    result = 31 * result + (isShowVip() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewGiftListWithHolder_{" +
        "giftModel=" + giftModel +
        ", selected=" + isSelected() +
        ", giftType=" + getSourceType() +
        ", meetVip=" + isShowVip() +
        "}" + super.toString();
  }
}
