package roomcontract;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

/**
 * View of RoomManagerPresenter.
 */
public interface RoomManagerListView extends IMvpBaseView {

    void showMessage(String msg);

    /**
     * managers is null when the list could not be loaded.
     */
    void showManagers(int number, List<IMChatRoomMember> managers);

    void onManagerMarked(String account);
}
