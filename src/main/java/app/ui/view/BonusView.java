/*
 * Bonus view contract in which all three methods are abstract: an implementer must return its
 * current bonus list and show new lists or errors.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.BonusInfo;

import java.util.List;

public interface BonusView extends IMvpBaseView {
    List<BonusInfo> getBonusList();

    void showBonusList(List<BonusInfo> list, String title, String message);

    void showBonusError(String error);
}
