package com.meizu.play.quickgame.event;

/**
 * {@link #value} is text value.
 *
 *
 */
public class TextEvent {

    private String value;

    /**
     * Stored as given and never changed after construction.
     */
    public TextEvent(String value) {
        this.value = value;
    }

    /**
     * Get text value.
     *
     * @return value text value.
     */
    public String getValue() {
        return value;
    }
}
