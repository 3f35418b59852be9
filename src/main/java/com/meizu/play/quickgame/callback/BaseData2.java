/*
 * Base for data sources that hold an RxJava Disposable and share the rethrowFatal helper.
 */
package com.meizu.play.quickgame.callback;

import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public abstract class BaseData2<T> implements DataSource{
    protected Disposable disposable;

    /**
     * Logs first, then RxJava rethrows fatal errors, and any RuntimeException is rethrown
     * unchanged; other throwables, such as checked exceptions, return normally to the caller.
     */
    public void rethrowFatal(Throwable throwable) {
        Utils.log("BaseData", "throwFatalException = " + throwable);
        Exceptions.throwIfFatal(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
    }
}
