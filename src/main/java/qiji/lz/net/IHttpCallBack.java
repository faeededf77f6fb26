/*
 * Lets callers receive typed results instead of raw strings: Gson parses the body into the
 * declared type before the typed onSuccess runs.
 */
package qiji.lz.net;

import com.google.gson.Gson;
import com.uex.robot.core.net.callback.ISuccess;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the response body into the type argument of the subclass and hands it to onSuccess(T).
 */
public abstract class IHttpCallBack<T> implements ISuccess {

    @Override
    public void onSuccess(String response) {
        // Reads T from the direct superclass declaration. Each callback must therefore be a direct
        // subclass with a concrete type argument, such as new
        // IHttpCallBack<QJHttpResult<CmsTopicBean>>() {}.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response, type);
        onSuccess(data);
    }

    public abstract void onSuccess(T data);
}
