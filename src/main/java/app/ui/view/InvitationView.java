/*
 * Both methods are abstract, so an implementer must handle an invitation result and an error
 * message string.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.InvitationResult;

public interface InvitationView extends IMvpBaseView {
    void showInvitationResult(InvitationResult invitationResult);

    void showInvitationError(String errorMsg);
}
