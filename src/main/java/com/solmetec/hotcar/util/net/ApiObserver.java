package com.solmetec.hotcar.util.net;

import rx.Subscriber;

/**
 * Callers override onNext and onError; completion needs nothing.
 */
public abstract class ApiObserver<T> extends Subscriber<T> {

    /**
     * Empty so that subclasses need not implement it; onNext and onError are still required.
     */
    @Override
    public void onCompleted() {
    }
}
