package com.meizu.play.quickgame.callback;

import com.meizu.play.quickgame.utils.Utils;

public abstract class BaseData2<T> implements DataSource{
    protected e.a.b.b_2 disposable;

    public void rethrowFatal(Throwable throwable) {
        Utils.log("BaseData", "throwFatalException = " + throwable);
        e.a.c.b_2.b(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
    }
}
