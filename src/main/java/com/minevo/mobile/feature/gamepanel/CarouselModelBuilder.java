/*
 * Chainable setters for a carousel model: fixed-size flag, id and the list of child models.
 */
package com.minevo.mobile.feature.gamepanel;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface CarouselModelBuilder {
  CarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  CarouselModelBuilder id(CharSequence charSequence);

  CarouselModelBuilder models(List<? extends EpoxyModel<?>> models);
}
