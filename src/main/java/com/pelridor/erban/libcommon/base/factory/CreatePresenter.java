package com.pelridor.erban.libcommon.base.factory;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenter class of an MVP screen; the screen's base creates it through
 * {@link PresenterMvpFactoryImpl}.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {

    Class<? extends AbstractMvpPresenter> value();
}
