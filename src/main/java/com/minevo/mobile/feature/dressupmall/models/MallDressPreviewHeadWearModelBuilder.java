/*
 * Chainable setters for the headwear preview model; each returns the builder, so the flag, id,
 * avatar and URL can be chained.
 */
package com.minevo.mobile.feature.dressupmall.models;

public interface MallDressPreviewHeadWearModelBuilder {
    MallDressPreviewHeadWearModelBuilder setVggEffect(boolean z);

    MallDressPreviewHeadWearModelBuilder setModelId(CharSequence charSequence);

    MallDressPreviewHeadWearModelBuilder setAvatar(String str);

    MallDressPreviewHeadWearModelBuilder setVggUrl(String str);
}
