package roombg;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.RoomBgInfo;

import java.util.List;

/**
 * The room background list screen: shows the backgrounds of the current room.
 */
public interface RoomBgListView extends IMvpBaseView {
    void showBgList(List<RoomBgInfo> roomBgInfos);
}
