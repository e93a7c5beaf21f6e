/*
 * Presenter for the bind-account screen; adds nothing beyond BasePresenter.
 */
package com.minevo.mobile.ui.tenapaybindaccount

import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.minevo.mobile.contract.presenter.BasePresenter

class TenapayBindAccountPresenter : BasePresenter<IMvpBaseView>() {

}
