/*
 * Two empty default callbacks: one takes a list of GiftRankInfo and the other a single
 * GiftRankInfoV2 object.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.GiftRankInfo;
import com.pelridor.xchat_core.bean.GiftRankInfoV2;

import java.util.List;

public interface GiftRankView extends IMvpBaseView {

    default void showGiftRank(List<GiftRankInfo> list) {
    }

    default void showGiftRankV2(GiftRankInfoV2 infoV2) {
    }
}
