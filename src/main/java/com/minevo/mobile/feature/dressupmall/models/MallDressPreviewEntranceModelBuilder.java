/*
 * Chainable setter contract for the entrance preview model. Each setter returns the builder, so
 * the name, levels, id, avatar and vgg URL can be set in one expression.
 */
package com.minevo.mobile.feature.dressupmall.models;

public interface MallDressPreviewEntranceModelBuilder {
    MallDressPreviewEntranceModelBuilder setUserName(String str);

    MallDressPreviewEntranceModelBuilder setCharmLevel(int i);

    MallDressPreviewEntranceModelBuilder setModelId(CharSequence charSequence);

    MallDressPreviewEntranceModelBuilder setAvatar(String str);

    MallDressPreviewEntranceModelBuilder setVggUrl(String str);

    MallDressPreviewEntranceModelBuilder setWealthLevel(int i);
}
