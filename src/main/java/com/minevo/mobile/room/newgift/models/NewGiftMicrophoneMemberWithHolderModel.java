/*
 * Adds fluent setters, mutation checks and value equality to NewGiftMicMemberModel, which binds a
 * microphone member entry through a ViewBindingHolder. Setters call onMutation and then store into
 * inherited fields or setters under different names: microphoneMemberSelectAllType maps to showAll
 * and selectAll maps to checked. equals and hashCode cover showAll, checked, the member and the
 * click callback, and the bind hooks rely on that state to catch changes made after the model was
 * added.
 */
package com.minevo.mobile.room.newgift.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelridor.xchat_core.bean.MicMemberInfo;
import com.minevo.mobile.component.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * package :com.minevo.mobile.room.newgift.models
 * </p>
 */
public class NewGiftMicrophoneMemberWithHolderModel extends NewGiftMicMemberModel implements GeneratedModel<ViewBindingHolder>, NewGiftMicrophoneMemberModelBuilder {

  @Override
  public NewGiftMicrophoneMemberWithHolderModel id(long id) {
    // The id setters skip onMutation and pass straight to the base class.
    super.id(id);
    return this;
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel ids(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel microphoneMemberModel(MicMemberInfo microphoneMemberModel) {
    onMutation();
    this.microphoneMemberModel = microphoneMemberModel;
    return this;
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel microphoneMemberSelectAllType(boolean microphoneMemberSelectAllType) {
    onMutation();
    super.setShowAll(microphoneMemberSelectAllType);
    return this;
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel selectAll(boolean selectAll) {
    onMutation();
    // selectAll is stored as the checked state, which is separate from showAll; equals and
    // hashCode compare the two flags independently.
    super.setChecked(selectAll);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // No required property is enforced on add, so a model can be added without a member.
    addWithDebugValidation(holder);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NewGiftMicrophoneMemberWithHolderModel clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.onClickListener = clickListener;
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
    // Fails if showAll, checked, the member or the callback changed between addTo and this bind.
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
    if (!(o instanceof NewGiftMicrophoneMemberWithHolderModel)) return false;
    if (!super.equals(o)) return false;

    NewGiftMicrophoneMemberWithHolderModel that = (NewGiftMicrophoneMemberWithHolderModel) o;

    if (isShowAll() != that.isShowAll()) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if (microphoneMemberModel != null ? !microphoneMemberModel.equals(that.microphoneMemberModel) : that.microphoneMemberModel != null) {
      return false;
    }
    // Callback equality counts, so models whose callbacks are not equal never compare equal, even
    // for the same member.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: with a super hash of 0, showAll true, checked false and a null member and callback,
    // the steps give 1, 31, 961, then 29791.
    result = result + (isShowAll() ? 1 : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (microphoneMemberModel != null ? microphoneMemberModel.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewGiftMicrophoneMemberWithHolder_{" +
        "microphoneMemberSelectAllType=" + isShowAll() +
        ", selectAll=" + isChecked() +
        ", microphoneMemberModel=" + microphoneMemberModel +
        "}" + super.toString();
  }
}
