/*
 * Process-wide event bus built on a PublishSubject: post pushes any object, and readers filter the
 * stream down to ThemeMode events. observeType narrows the stream by class, observe turns it into
 * a Flowable that buffers without limit when a subscriber is slow, and subscribe delivers it on
 * the Android main thread. A PublishSubject stores nothing, so a subscriber sees only events
 * posted after it subscribes.
 */
package com.meizu.flyme.quickcardsdk.theme;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventBus {

    /**
     * toSerialized lets post be called from several threads at once.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private EventBus() {

    }

    public static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public Disposable subscribe(Class<ThemeMode> eventType, Consumer<ThemeMode> consumer) {
        return observe(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public Flowable<ThemeMode> observe(Class<ThemeMode> eventType) {
        return observeType(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public Observable<ThemeMode> observeType(Class<ThemeMode> eventType) {
        return subject.ofType(eventType);
    }


    private static class InstanceHolder {
        private static EventBus instance = new EventBus();
    }
}
