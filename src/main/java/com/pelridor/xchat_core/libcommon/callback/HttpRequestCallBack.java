/*
 * Abstract listener for one HTTP request's outcome: subclasses get a parsed value of type T on
 * success or a code and message on failure. The constructor records the concrete T in mType so the
 * result can be deserialized into it.
 */
package com.pelridor.xchat_core.libcommon.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpRequestCallBack<T> {

    public abstract void onSuccess(String tag, T t);

    public abstract void onFailure(int code, String msg);

    public void onFinish() {
    }


    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that extends the raw type has a plain Class as its superclass, so
        // construction throws here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    protected HttpRequestCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    public Type mType;


}
