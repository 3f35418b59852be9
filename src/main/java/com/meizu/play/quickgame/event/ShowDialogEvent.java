/*
 * Immutable event: the three texts are set once in the constructor and read through getters, with
 * no setters.
 */
package com.meizu.play.quickgame.event;

/**
 * Asks for a dialog with a title and two buttons.
 */
public class ShowDialogEvent extends BaseEvent {
    private String title;
    private String leftText;
    private String rightText;

    public ShowDialogEvent(String title, String leftText, String rightText) {
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public String getTitle() {
        return title;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    @Override
    public String toString() {
        // Example: new ShowDialogEvent("Quit?", "No", "Yes") prints
        // "ShowDialogEvent{title='Quit?', leftText='No', rightText='Yes'}"; a null text prints as
        // 'null'.
        return "ShowDialogEvent{" +
                "title='" + title + '\'' +
                ", leftText='" + leftText + '\'' +
                ", rightText='" + rightText + '\'' +
                '}';
    }
}
