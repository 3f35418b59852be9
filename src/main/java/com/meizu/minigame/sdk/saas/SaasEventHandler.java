/*
 * Single-method callback that receives a UserInfoCallback as its event data.
 */
package com.meizu.minigame.sdk.saas;

public interface SaasEventHandler {
    void handleEvent(UserInfoCallback data);
}
