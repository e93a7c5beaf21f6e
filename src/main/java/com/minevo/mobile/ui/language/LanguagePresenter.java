/*
 * Adds nothing to BasePresenter; LanguageActivity names it in its CreatePresenter annotation.
 */
package com.minevo.mobile.ui.language;

import com.minevo.mobile.contract.presenter.BasePresenter;

public class LanguagePresenter extends BasePresenter<Object> {

}
