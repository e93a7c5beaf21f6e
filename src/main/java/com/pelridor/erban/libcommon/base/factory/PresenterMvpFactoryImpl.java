package com.pelridor.erban.libcommon.base.factory;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

/**
 * Creates the presenter named by the {@link CreatePresenter} annotation of a screen class.
 */
public class PresenterMvpFactoryImpl<V, P extends AbstractMvpPresenter<V>> implements PresenterMvpFactory<V, P> {

    private final Class<P> presenterClass;

    private PresenterMvpFactoryImpl(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    /** The factory for this screen class, or null when it carries no CreatePresenter. */
    @SuppressWarnings("unchecked")
    public static <V, P extends AbstractMvpPresenter<V>> PresenterMvpFactoryImpl<V, P> createFactory(Class<?> viewClass) {
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        return new PresenterMvpFactoryImpl<>((Class<P>) annotation.value());
    }

    @Override
    public P createMvpPresenter() {
        try {
            return presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create presenter " + presenterClass.getName(), e);
        }
    }
}
