/*
 * View callbacks for dynamics, topics, moment records, players, recommendations and user info,
 * plus events for publish, delete, refresh and clear. Every method is an empty default, so an
 * implementer overrides only the ones it shows and ignores the rest. Errors come as a message
 * string through showDynamicError rather than through the data callbacks.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.DynamicInfo;
import com.pelridor.xchat_core.bean.DynamicItemInfo;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.pelridor.xchat_core.bean.DynamicResponseInfo;
import com.pelridor.xchat_core.bean.DynamicTopicInfo;
import com.pelridor.xchat_core.bean.MomentRecordInfo;
import com.pelridor.xchat_core.bean.PlayerInfo;
import com.pelridor.xchat_core.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public interface DynamicView extends IMvpBaseView {
    default void showDynamicResponse(DynamicResponseInfo dynamicResponseInfo) {
    }

    default void showTopic(DynamicTopicInfo dynamicTopicInfo) {
    }

    default void showMomentRecords(List<MomentRecordInfo> momentRecordInfos) {
    }

    default void onDynamicPublished() {
    }

    default void showTopicList(List<DynamicTopicInfo> list) {
    }

    default void showDynamicItems(List<DynamicItemInfo> list) {
    }

    /**
     * Pairs one item with its position index, so an implementer can update just that entry instead
     * of a whole list.
     */
    default void showDynamicItem(DynamicItemInfo item, int position) {
    }

    default void showDynamicInfo(DynamicInfo dynamicInfo) {
    }

    default void onDynamicDeleted() {
    }

    default void showDynamicError(String message) {
    }

    /**
     * Like showDynamicItem, it carries the index of the entry it applies to.
     */
    default void showRecommendInfo(DynamicRecommendInfo dynamicRecommendInfo, int position) {

    }

    /**
     * Reports a boolean status together with the DynamicInfo it concerns.
     */
    default void showDynamicStatus(boolean status, DynamicInfo dynamicInfo) {

    }

    default void onDynamicRefreshed() {

    }

    default void showPlayers(List<PlayerInfo> list) {

    }

    default void showRecommendList(List<DynamicRecommendInfo> list) {

    }

    default void onDynamicCleared() {

    }

    /**
     * Takes a concrete ArrayList, unlike showDynamicItems, so a caller must pass that type.
     */
    default void showDynamicItemList(ArrayList<DynamicItemInfo> infos) {

    }

    /**
     * Names the dynamic by its int id with a result string, not by a DynamicInfo object.
     */
    default void showDynamicResult(int dynamicId, String result) {

    }

    default void updateUserInfoUI(UserInfo userInfo) {

    }
}
