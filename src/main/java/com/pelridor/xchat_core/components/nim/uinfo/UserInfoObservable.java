/*
 * Keeps observers in a copy-on-write set, so the same observer registered twice is told once.
 * Notifying walks a snapshot, so an observer may unregister inside its own callback.
 */
package com.pelridor.xchat_core.components.nim.uinfo;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The observers told when the profiles of some accounts change.
 */
public class UserInfoObservable {

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    private final Set<UserInfoObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * Null is ignored, so notifyObservers never meets a null entry.
     */
    public void registerObserver(UserInfoObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    /**
     * Observers are called in turn on the calling thread, each with the same list.
     */
    public void notifyObservers(List<String> accounts) {
        for (UserInfoObserver observer : observers) {
            observer.onUserInfoChanged(accounts);
        }
    }
}
