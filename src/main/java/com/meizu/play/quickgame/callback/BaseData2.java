package com.meizu.play.quickgame.callback;

import com.meizu.play.quickgame.utils.Utils;

public abstract class BaseData2<T> implements DataSource{
    protected io.reactivex.disposables.Disposable disposable;

    public void rethrowFatal(Throwable throwable) {
        Utils.log("BaseData", "throwFatalException = " + throwable);
        io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
    }
}
