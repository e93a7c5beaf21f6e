package contract;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

/**
 * View of the room-topic editor; the presenter only uses the base view's calls.
 */
public interface RoomTopicView extends IMvpBaseView {
}
