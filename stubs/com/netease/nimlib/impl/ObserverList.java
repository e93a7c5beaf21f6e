// Stand-in for the NIM SDK's observer registry (the SDK is not usable here): the observers of one event, each called on the main thread.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

final class ObserverList<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    synchronized void register(Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** Observers unregistered before the event is delivered do not get it. */
    void notify(T event) {
        List<Observer<T>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(observers);
        }
        for (Observer<T> observer : snapshot) {
            MainThread.post(() -> {
                if (isRegistered(observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }

    private synchronized boolean isRegistered(Observer<T> observer) {
        return observers.contains(observer);
    }
}
