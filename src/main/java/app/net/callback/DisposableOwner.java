/*
 * Contract for objects that accept RxJava Disposable handles from code that starts subscriptions.
 */
package app.net.callback;

import io.reactivex.disposables.Disposable;

public interface DisposableOwner {
    void addDisposable(Disposable disposable);
}
