/*
 * Holds one log record: the base name and network plus a time and a string map, which toParams
 * writes under type log. The value map is passed to EventParams whether or not it is null or
 * empty.
 */
package com.meizu.statsapp.core.remote.event;

import com.meizu.statsapp.core.remote.log.EventParams;

import java.util.Map;

/**
 * 日志事件
 */
public class LogEvent extends BaseEvent {

    private long time;
    private Map<String, String> value;


    protected LogEvent(String name, String network) {
        super(name, network);
    }

    @Override
    public EventParams toParams() {
        EventParams params = new EventParams();
        params.put("name", name);
        params.put("network", network);
        params.put("type", "log");
        params.put("time", time);
        params.put("value", value);
        return params;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValue(Map<String, String> value) {
        this.value = value;
    }

}
