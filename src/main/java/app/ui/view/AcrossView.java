/*
 * View callbacks for country lists, match items, a count of lately met users, across items and
 * random room setup; every method is an empty default, so an implementer overrides only those it
 * shows.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.bean.ComeAcrossMatchItemInfo;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.bean.RoomInfo;

import java.util.List;

public interface AcrossView extends IMvpBaseView {
    default void showCountries(List<CountryInfo> countries) {
    }

    default void showMatchItems(List<ComeAcrossMatchItemInfo> acrossItems) {
    }

    default void showAcrossCount(int latelyAcrossCount) {
    }

    default void showAcrossItems(List<AcrossItemInfo> acrossItems) {
    }

    /**
     * Receives the room together with a uid string.
     */
    default void onSetupRandomRoomInfo(RoomInfo roomInfo, String uid) {
    }
}
