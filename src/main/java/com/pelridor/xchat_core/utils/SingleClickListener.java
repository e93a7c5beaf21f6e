/*
 * Sends each view click into one lazily built RxJava Observable and records the emitter its source
 * lambda receives; throttleFirst attaches the pipeline, set by mDuration and mTimeUnit, that leads
 * to mConsumer.
 */
package com.pelridor.xchat_core.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.TimeUnit;

import functions.Consumer;

public class SingleClickListener implements View.OnClickListener {
    /**
     * Default window of 500 milliseconds, used by the consumer-only constructor.
     */
    private long mDuration = 500;
    private TimeUnit mTimeUnit = TimeUnit.MILLISECONDS;

    private Observable mObservable;
    private ObservableEmitter mObservableEmitter;
    private Consumer<View> mConsumer;


    public SingleClickListener(long duration, TimeUnit timeUnit, Consumer<View> consumer) {
        this.mDuration = duration;
        this.mTimeUnit = timeUnit;
        this.mConsumer = consumer;
    }

    public SingleClickListener(Consumer<View> consumer) {
        this.mConsumer = consumer;
    }

    private void throttleFirst(Observable<View> observable) {
        // With no consumer, no pipeline is attached to the observable.
        if (this.mConsumer == null) {
            return;
        }
        observable.M(mDuration, mTimeUnit) //mDuration内第一次有效点击
                .E(this.mConsumer);
    }

    @Override
    public void onClick(View v) {
        // The observable is built on the first click and then reused, so one pipeline serves all
        // later clicks.
        if (mObservable == null) {
            mObservable = Observable.k(emitter -> mObservableEmitter = emitter);
            throttleFirst(mObservable);
        }
        mObservableEmitter.onNext(v);
    }

}
