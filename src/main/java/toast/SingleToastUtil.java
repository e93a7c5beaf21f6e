package toast;

import com.minevo.mobile.R;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Toasts that are shown once for a repeated action.
 */
public class SingleToastUtil {

    /**
     * While the current room is in a PK, tells the user so and returns true.
     */
    public static boolean showPkToast() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null || !roomInfo.isPking()) {
            return false;
        }
        ToastOnceKt.toastOnce(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_1570_pk__during_the_pk_period));
        return true;
    }
}
