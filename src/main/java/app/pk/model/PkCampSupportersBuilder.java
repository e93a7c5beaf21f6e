/*
 * Chainable setup for a supporters list row: an id and its CampSupportersModel.
 */
package app.pk.model;

import com.minevo.mobile.room.audio.pk.model.CampSupportersModel;

public interface PkCampSupportersBuilder {

    PkCampSupportersBuilder id(Number... ids);

    PkCampSupportersBuilder model(CampSupportersModel model);

}
