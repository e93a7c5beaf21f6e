package app.net.callback;

/**
 * Result of an asynchronous model call: exactly one of onSuccess or onFail is called.
 */
public abstract class DataCallBack<T> {

    public abstract void onSuccess(T data);

    public void onFail(int code, String error) {
    }
}
