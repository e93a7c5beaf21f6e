/*
 * Chainable setup for a contribution rank row: an id, a camp, an empty flag, a rank and a PkUser.
 */
package app.pk.model;

import com.minevo.mobile.room.audio.pk.model.PkUser;

public interface PkContributionRankBuilder {

    PkContributionRankBuilder id(Number... ids);

    PkContributionRankBuilder setCamp(int value);

    PkContributionRankBuilder setEmpty(boolean value);

    PkContributionRankBuilder setRank(int value);

    PkContributionRankBuilder setPkUser(PkUser pkUser);

}
