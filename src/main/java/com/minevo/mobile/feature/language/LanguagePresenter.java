package com.minevo.mobile.feature.language;

import com.minevo.mobile.contract.presenter.BaseRoomPresenter2;

public class LanguagePresenter extends BaseRoomPresenter2<Object> {

}
