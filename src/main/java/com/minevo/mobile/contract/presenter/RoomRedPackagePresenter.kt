/*
 * Presenter that declares no members and uses an Any view.
 */
package com.minevo.mobile.contract.presenter

class RoomRedPackagePresenter : BasePresenter<Any>() {

}
