/*
 * Empty presenter that LanguageActivity names in @CreatePresenter; it adds nothing to
 * BasePresenter.
 */
package com.minevo.mobile.feature.language;

import com.minevo.mobile.contract.presenter.BasePresenter;

public class LanguagePresenter extends BasePresenter<Object> {

}
