package presenter

import com.minevo.mobile.contract.presenter.BasePresenter

/**
 * The payout account binding screen's presenter. The screen binds through IWithdrawCore itself,
 * so this adds no behaviour.
 */
class BindPayAccountPresenter : BasePresenter<Any>()
