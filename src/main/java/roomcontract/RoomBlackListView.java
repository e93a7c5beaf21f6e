package roomcontract;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * View of RoomBlackListPresenter.
 */
public interface RoomBlackListView extends IMvpBaseView {

    /**
     * members is null when the list could not be loaded.
     */
    void showMembers(List<IMChatRoomMember> members);

    void onBlackListMarked(String account, boolean markBlack);
}
