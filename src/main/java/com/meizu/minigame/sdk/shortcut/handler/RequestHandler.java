/*
 * Base of a handler chain: each handler decides on a request and may delegate it to its next
 * handler.
 */
package com.meizu.minigame.sdk.shortcut.handler;

public abstract class RequestHandler{
    public abstract  boolean handleRequest(HandleRequest request) ;
    private RequestHandler next;

    public RequestHandler getNext() {
        return next;
    }

    public void setNext(RequestHandler next) {
        this.next = next;
    }

}
