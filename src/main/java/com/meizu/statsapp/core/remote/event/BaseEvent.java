/*
 * Base for event records: it fixes a name and a network at construction and leaves each subclass
 * to turn its own fields into EventParams through toParams.
 */
package com.meizu.statsapp.core.remote.event;

import com.meizu.statsapp.core.remote.log.EventParams;
import com.meizu.statsapp.core.remote.util.Preconditions;

/**
 * 事件基类
 */
public abstract class BaseEvent {

    protected final String name;
    protected final String network;

    protected BaseEvent(String name, String network) {
        // A null name or network fails here, before any field is set.
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(network);

        this.name = name;
        this.network = network;
    }


    public abstract EventParams toParams();
}
