package memberlist;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * View of RoomMemberListPresenter: one page of room members.
 */
public interface RoomMemberListView extends IMvpBaseView {

    /**
     * A failed request delivers an empty list.
     */
    void onMembersLoaded(List<IMChatRoomMember> memberList);
}
