/*
 * Lists the callbacks a presenter can send to a room's finish screen: finish details, user
 * profile, coin count, loading, and mic or like state. Each has an empty default body, so
 * implementers override only what they use.
 */
package com.minevo.mobile.room.presenter;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.FinishDetailInfo;
import com.pelridor.xchat_core.bean.UserInfo;

public interface RoomFinishView extends IMvpBaseView {

    default void onFinish() {

    }

    default void onDismiss() {

    }

    default void showFinishDetail(FinishDetailInfo info) {

    }

    default void setFinishLoading(boolean loading) {

    }

    default void showFinishUser(UserInfo info) {

    }

    default void onCoinChanged(int coinCount) {

    }

    default void showUserProfile(UserInfo info) {

    }

    default void onStateChanged(boolean isMic, boolean isLike) {

    }
}
