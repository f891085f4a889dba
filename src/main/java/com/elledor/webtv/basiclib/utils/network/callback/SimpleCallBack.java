package com.elledor.webtv.basiclib.utils.network.callback;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a request, called on the main thread. T is read from the subclass's type argument:
 * String gets the whole body, any other type the envelope's data.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /**
     * Returns the type argument given where a class extends SimpleCallBack directly. A raw
     * subclass, or none found, gives Object.
     */
    public Type getType() {
        Class<?> c = getClass();
        // Climbs past deeper subclasses, so a subclass of a subclass still resolves to the first
        // type argument.
        while (c != null && c.getSuperclass() != SimpleCallBack.class) {
            c = c.getSuperclass();
        }
        Type type = c == null ? null : c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
