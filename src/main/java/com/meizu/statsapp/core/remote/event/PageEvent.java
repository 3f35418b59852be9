/*
 * Holds a page record with launch and terminate strings and an optional map, which toParams tags
 * with type page.
 */
package com.meizu.statsapp.core.remote.event;

import com.meizu.statsapp.core.remote.log.EventParams;

import java.util.Map;

/**
 * 页面事件
 */
public class PageEvent extends BaseEvent {

    private String launch;
    private String terminate;
    private Map<String, String> value;

    protected PageEvent(String name, String network) {
        super(name, network);
    }

    @Override
    public EventParams toParams() {
        EventParams params = new EventParams();
        params.put("name", name);
        params.put("network", network);
        params.put("type", "page");
        params.put("launch", launch);
        params.put("terminate", terminate);

        // Leaves out the value key when the map is null or empty. For example, an empty map yields
        // params with only name, network, type, launch and terminate.
        if (value != null && value.size() > 0) {
            params.put("value", value);
        }
        return params;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public void setValue(Map<String, String> value) {
        this.value = value;
    }

    public void setTerminate(String terminate) {
        this.terminate = terminate;
    }
}
