package com.minevo.mobile.feature.usermedal;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.MedalRankInfo;

/**
 * View contract for a medal ranking screen: it receives either rank data or an empty state.
 */
public interface MedalRankView extends IMvpBaseView {

    void showMedalRank(MedalRankInfo medalRankInfo);

    void showEmpty();
}
