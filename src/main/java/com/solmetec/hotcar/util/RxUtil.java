/*
 * Runs an Action1 on chosen RxJava 1 schedulers by emitting one empty string. The first three
 * methods return nothing, so their work cannot be cancelled. Only timer returns a Subscription.
 */
package com.solmetec.hotcar.util;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {

    /**
     * The delay is in milliseconds, and onNext receives the empty string on the Android main
     * thread.
     */
    public static void runDelayed(Action1 onNext, int delay) {
        Observable.just("")
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    /**
     * Fire-and-forget background work; any exception thrown by onNext goes to RxJava's default
     * error handling, since no error callback is given.
     */
    public static void runOnIo(Action1 onNext) {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(onNext);
    }

    public static void runOnMain(Action1 onNext) {
        Observable.just("")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    /**
     * time is in seconds, unlike runDelayed. onNext receives 0L on the main thread, and
     * unsubscribing the returned Subscription before then cancels it.
     */
    public static Subscription timer(Action1 onNext, int time) {
        return Observable.timer(time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

}
