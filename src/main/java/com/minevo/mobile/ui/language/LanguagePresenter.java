package com.minevo.mobile.ui.language;

import com.minevo.mobile.presenter.BasePresenter;

public class LanguagePresenter extends BasePresenter<Object> {

}
