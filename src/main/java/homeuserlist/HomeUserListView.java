package homeuserlist;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.OnlineChatMember;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;

import java.util.List;

/**
 * View of HomeUserListPresenter: the room's contribution list and its online-member lists. Each
 * screen overrides only the callbacks it shows.
 */
public interface HomeUserListView extends IMvpBaseView {

    default void showRoomConsumeList(List<RoomConsumeInfo> users) {
    }

    /**
     * type 1 is the online-member list, any other type the admin list.
     */
    default void onMemberListLoaded(int type, List<OnlineChatMember> chatRoomMemberList) {
    }

    default void onRoomMessage(List<OnlineChatMember> dataList, ChatRoomMessage chatRoomMessage) {
    }

    default void onRoomStateReset() {
    }

    default void onMicChanged(String account, boolean isUpMic, List<OnlineChatMember> dataList) {
    }

    default void onManagerChanged(String account, boolean isRemoveManager, List<OnlineChatMember> dataList) {
    }
}
