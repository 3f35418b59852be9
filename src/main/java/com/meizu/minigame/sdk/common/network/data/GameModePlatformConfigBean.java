/*
 * Response wrapper whose value is one string, not a nested object.
 */
package com.meizu.minigame.sdk.common.network.data;

public class GameModePlatformConfigBean {

    public int code;
    public String message;
    public String redirect;

    public String value;
}
