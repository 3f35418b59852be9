/*
 * Id event with optional text content, null until setContent is called.
 */
package com.meizu.play.quickgame.event;

public class ContentEvent extends IdEvent {

    private String content;

    public ContentEvent(String id) {
        super(id);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
