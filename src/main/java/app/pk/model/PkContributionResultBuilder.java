/*
 * Chainable setup for a contribution result row: an id, an AudioPkUser and a win flag.
 */
package app.pk.model;

import com.pelridor.xchat_core.bean.AudioPkUser;

public interface PkContributionResultBuilder {

    PkContributionResultBuilder id(Number... ids);

    PkContributionResultBuilder setAudioUser(AudioPkUser audioUser);

    PkContributionResultBuilder setWin(boolean win);

}
