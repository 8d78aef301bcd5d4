package com.lanvatra.tiantianzhuan.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and the model that an MVP screen names as its first two type arguments,
 * e.g. {@code BaseMvpActivity<MainPresenter, MainModel>}, and attaches them to the screen.
 */
final class MvpHelper {

    private MvpHelper() {
    }

    /**
     * Returns the attached presenter, or null when the type arguments can't be instantiated.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static BasePresenter attach(Object view) {
        Type type = view.getClass().getGenericSuperclass();
        // Walks up to the first generic base, e.g. through BaseMutilStatusMvpActivity<P, M>.
        Class<?> cls = view.getClass();
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        try {
            BasePresenter presenter = (BasePresenter) ((Class<?>) arguments[0]).newInstance();
            IBaseModel model = (IBaseModel) ((Class<?>) arguments[1]).newInstance();
            presenter.attach(model, (IBaseView) view);
            return presenter;
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
