/*
 * Withdraw view callbacks for start, result, completion, error and message events, plus three red
 * packet calls. It extends both the base MVP view and CoreView. Every method is an empty default,
 * so an implementer overrides only what it shows.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.RedPacketInfo;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

public interface WithdrawView extends IMvpBaseView, CoreView {
    /**
     * The result comes with the withdraw count as a string, not a number.
     */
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

    /**
     * Each red packet callback pairs its data object with an error message string in the same call
     * instead of using a separate error method.
     */
    default void onRedPacketInfo(RedPacketInfo redPacketInfo, String errorMsg) {
    }

    default void onRedPacketWithdrawList(List<WithdrawRedListInfo> data, String errorMsg) {
    }

    default void onRedPacketWithdrawResult(WithdrawRedSucceedInfo redSucceedInfo, String errorMsg) {
    }
}
