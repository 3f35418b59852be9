/*
 * Carries one user-action record. Besides the name and network from BaseEvent it holds a time, a
 * page and two string maps, all set through setters after construction, and toParams flattens them
 * into an EventParams tagged with type action_x.
 */
package com.meizu.statsapp.core.remote.event;

import com.meizu.statsapp.core.remote.log.EventParams;

import java.util.Map;

/**
 * 动作事件
 */
public class ActionEvent extends BaseEvent {

    private String page;
    private long time;
    private Map<String, String> value;
    private Map<String, String> eventAttrib;


    /**
     * Construction is limited to this package and to subclasses; EventFactory fills in the
     * remaining fields.
     */
    protected ActionEvent(String name, String network) {
        super(name, network);
    }

    @Override
    public EventParams toParams() {
        EventParams params = new EventParams();
        params.put("name", name);
        params.put("network", network);
        params.put("type", "action_x");
        params.put("time", time);
        params.put("page", page);
        params.put("value", value);
        params.put("event_attrib", eventAttrib);
        return params;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setEventAttrib(Map<String,String> attrib) {
        eventAttrib = attrib;
    }

    public void setValue(Map<String, String> value) {
        this.value = value;
    }
}
