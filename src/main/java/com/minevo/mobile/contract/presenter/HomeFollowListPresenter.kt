/*
 * Presenter with no members of its own, typed to an Any view.
 */
package com.minevo.mobile.contract.presenter

class HomeFollowListPresenter : BasePresenter<Any>() {

}
