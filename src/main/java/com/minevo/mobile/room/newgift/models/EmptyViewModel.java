/*
 * Epoxy model that builds a NewGiftEmptyView in code, fills in its text and top icon, and offers
 * fluent setters for both. emptyText is required: setting it is recorded in requiredFlags, and
 * addTo enforces it. equals and hashCode cover both properties, so a rebind only pushes changed
 * values and the bind hooks can detect changes made after the model was added.
 */
package com.minevo.mobile.room.newgift.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * package :com.minevo.mobile.room.newgift.models
 * </p>
 */
public class EmptyViewModel extends EpoxyModel<NewGiftEmptyView> implements GeneratedModel<NewGiftEmptyView>, EmptyViewModelBuilder {
  /**
   * Bit 0 records that emptyText has been set; addTo throws if it is missing.
   */
  private final BitSet requiredFlags = new BitSet(2);

  @NotNull(exception = Exception.class, value = "")
  private String emptyText;
  /**
   * Stays zero until emptyTopIcon is called, and is passed unchanged to the view.
   */
  private int emptyTopIcon = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setEmptyText");
    }
  }

  @Override
  public void unbind(NewGiftEmptyView object) {
    super.unbind(object);
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int spanSize, int totalSpanCount, int position) {
    return spanSize;
  }

  @Override
  public void bind(NewGiftEmptyView object) {
    super.bind(object);
    object.setEmptyTopIcon(emptyTopIcon);
    object.setEmptyText(emptyText);
  }

  @Override
  public void bind(NewGiftEmptyView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every property is
    // applied.
    if (!(previousModel instanceof EmptyViewModel)) {
      bind(object);
      return;
    }
    EmptyViewModel that = (EmptyViewModel) previousModel;
    super.bind(object);
    // Only properties that differ from the previous model are pushed to the view, so a rebind with
    // equal values changes nothing.
    if (this.emptyTopIcon != that.emptyTopIcon) {
      object.setEmptyTopIcon(emptyTopIcon);
    }
    if (this.emptyText != null ? !this.emptyText.equals(that.emptyText) : that.emptyText != null) {
      object.setEmptyText(this.emptyText);
    }
  }

  @Override
  public NewGiftEmptyView buildView(ViewGroup parent) {
    NewGiftEmptyView view = new NewGiftEmptyView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalWidth, int totalHeight, NewGiftEmptyView view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalWidth, totalHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int state, NewGiftEmptyView view) {
    super.onVisibilityStateChanged(state, view);
  }

  @Override
  public EmptyViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyViewModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyViewModel emptyText(@NotNull(exception = Exception.class, value = "") String emptyText) {
    // Null is rejected before the flag is set and before onMutation runs, so a failed call leaves
    // the model unchanged.
    if (emptyText == null) {
      throw new IllegalArgumentException("emptyText cannot be null");
    }
    this.requiredFlags.set(0);
    // onMutation runs before the field changes so the base class can check that the model may
    // still be modified.
    onMutation();
    this.emptyText = emptyText;
    return this;
  }

  @Override
  public EmptyViewModel emptyTopIcon(int emptyTopIcon) {
    onMutation();
    this.emptyTopIcon = emptyTopIcon;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, NewGiftEmptyView view, int position) {
    // Compares the current state with the state captured when the model was added, so equals and
    // hashCode must cover every bound property.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NewGiftEmptyView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyViewModel)) return false;
    if (!super.equals(o)) return false;

    EmptyViewModel that = (EmptyViewModel) o;

    if (emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
      return false;
    }
    if (emptyTopIcon != that.emptyTopIcon) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: with a super hash of 2, a null emptyText and an icon of 7, this gives 2*28629151 =
    // 57258302, then 31*57258302+7 = 1775007369.
    result = result + (emptyText != null ? emptyText.hashCode() : 0);
    result = 31 * result + emptyTopIcon;
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyEmptyViewModel_{" +
        "emptyText_String=" + emptyText +
        ", emptyTopIcon_Int=" + emptyTopIcon +
        "}" + super.toString();
  }
}
