/*
 * Carries the outcome flag that a shortcut handler sets after acting on a request.
 */
package com.meizu.minigame.sdk.shortcut.handler;

public class HandleRequest {

    public boolean handled;

}
