/*
 * Epoxy model that builds a GamePanelCarousel in code and pushes its settings and child models
 * into it on bind. Which attributes were set is tracked in a BitSet; bind uses the bits to choose
 * one padding source and either the visible-item count or the prefetch count, falling back to
 * defaults when none is set. The partial bind against a previous model of this type only calls
 * setters whose values changed. addTo refuses a model whose models() was never called, and unbind
 * clears the carousel.
 */
package com.minevo.mobile.feature.gamepanel;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class GridCarouselModel extends EpoxyModel<GamePanelCarousel>
    implements GeneratedModel<GamePanelCarousel>, CarouselModelBuilder {
  /**
   * Bits 3, 4 and 5 mark paddingRes, paddingDp or padding as chosen, bits 1 and 2 the visible
   * count or the prefetch count, and bit 6 that models() ran.
   */
  private final BitSet setFlags = new BitSet(7);

  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0.0F;

  private int initialPrefetchItemCount_Int = 0;

  private int paddingRes_Int = 0;

  /**
   * Default passed through setPaddingDp whenever no padding bit is set.
   */
  private int paddingDp_Int = -1;

  private Carousel.Padding padding_Padding;

  private List<? extends EpoxyModel<?>> models_List;


  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public void bind(GamePanelCarousel object) {
    super.bind(object);
    // Padding sources are tried in the order res, dp, Padding object; with none set the default
    // paddingDp of -1 is passed.
    if (setFlags.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (setFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFlags.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // The visible count wins over the prefetch count; with neither set the default 0.0 is applied.
    if (setFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (setFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  public void bind(GamePanelCarousel object, EpoxyModel previousModel) {
    // Without a previous GridCarouselModel to diff against, everything is applied by the full
    // bind.
    if (!(previousModel instanceof GridCarouselModel)) {
      bind(object);
      return;
    }
    GridCarouselModel that = (GridCarouselModel) previousModel;
    super.bind(object);
    // Each setter runs only when the value differs from the previous model's, e.g. an equal
    // paddingRes on both models means setPaddingRes is skipped.
    if (setFlags.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (setFlags.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (setFlags.get(5)) {
      // a padding already set on the previous model is not re-applied
      if (!that.setFlags.get(5)) {
        object.setPadding(padding_Padding);
      }
    } else {
      // This model uses the default; if the previous one set any padding, the default has to be
      // restored.
      if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (setFlags.get(1)) {
      // Float.compare is used so NaN matches NaN and 0.0 differs from -0.0.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (setFlags.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else {
      // Restores the default visible count only when the previous model had set one of the two
      // counts.
      if (that.setFlags.get(1) || that.setFlags.get(2)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public GamePanelCarousel buildView(ViewGroup parent) {
    GamePanelCarousel carousel = new GamePanelCarousel(parent.getContext());
    // A freshly built carousel must already carry layout params; otherwise this throws.
    if (carousel.getLayoutParams() == null) {
      throw new NullPointerException("Layout params is required to be set for Size.MANUAL");
    }
    return carousel;
  }

  @Override
  public void handlePostBind(GamePanelCarousel object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder,
      GamePanelCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public GridCarouselModel hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public GridCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GridCarouselModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GridCarouselModel models(
      List<? extends EpoxyModel<?>> models) {
    // Null is rejected before any state changes; bit 6 then records that the list was supplied,
    // which addTo checks.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFlags.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the carousel fills a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float topVisibilityPercent, float bottomVisibilityPercent,
      int visibilityState, int currentVisibilityPercents, GamePanelCarousel object) {
    super.onVisibilityChanged(topVisibilityPercent, bottomVisibilityPercent, visibilityState, currentVisibilityPercents, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GamePanelCarousel object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(GamePanelCarousel object) {
    super.unbind(object);
    object.clear();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-list check runs after the model is added, so a model missing models() fails
    // here with an IllegalStateException.
    if (!setFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GridCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GridCarouselModel that = (GridCarouselModel) o;

    // Fields are compared in the same order the hash combines them; setFlags is not compared, so
    // two models that differ only in which setters ran are equal.
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    // padding does not take part in equality
    return !(models_List != null ? !models_List.equals(that.models_List) : that.models_List != null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both zeros compare equal to +0.0f and add 0; other values add their bit pattern, e.g. 1.5f
    // adds 0x3FC00000.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    // padding does not take part in the hash
    result = 31 * result + 0;
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals and hashCode, the text includes padding_Padding.
    return "InternalGridCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}" + super.toString();
  }
}
