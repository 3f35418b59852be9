package com.meizu.flyme.quickcardsdk.theme;

import e.a.m;

/**
 * Single process-wide bus. post accepts any object, while the read side is typed to ThemeMode
 * only.
 */
public class EventBus {

    private final e.a.j.c_2<Object> subject = e.a.j.a_2.b().a();

    private EventBus() {

    }

    public static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public e.a.b.b_2 subscribe(Class<ThemeMode> eventType, e.a.d.f_2<ThemeMode> consumer) {
        // The returned handle is what ThemeSubscription.dispose() releases.
        return observe(eventType).a(e.a.a.b.b_2.a()).a(consumer);
    }

    public e.a.f_2<ThemeMode> observe(Class<ThemeMode> eventType) {
        return observeType(eventType).toFlowable(e.a.a_2.BUFFER);
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public m<ThemeMode> observeType(Class<ThemeMode> eventType) {
        return subject.ofType(eventType);
    }


    /**
     * Created lazily on first getInstance() through holder-class loading.
     */
    private static class InstanceHolder {
        private static EventBus instance = new EventBus();
    }
}
