package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * All callbacks are no-ops by default, so a view overrides only what it displays.
 */
public interface WithdrawView extends IMvpBaseView, CoreView {
    default void showWithdrawResult(WithdrawInfo withdrawInfo, String withdrawsNum) {
    }

    default void onWithdrawDone() {
    }

    default void showWithdrawError(String errorMsg) {
    }

    default void showWithdrawMessage(String errorMsg) {
    }

    default void onWithdrawStart() {
    }
}
