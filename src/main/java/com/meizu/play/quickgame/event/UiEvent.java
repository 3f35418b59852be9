/*
 * Describes a UI request selected by an int type fixed at construction, with optional dialog
 * fields (title, content, cancel and confirm texts and colours, a show-cancel flag) and a duration
 * and message. Every field except type is set after construction and defaults to null, false or 0.
 * setTag returns the instance as BaseEvent and the other setters return void, so callers set each
 * field in its own statement.
 */
package com.meizu.play.quickgame.event;

public class UiEvent extends BaseEvent {

    private String title;
    private String content;
    private String cancelText;
    /**
     * Colours are stored as strings exactly as given; nothing here parses or checks them.
     */
    private String cancelColor;
    private String confirmText;
    private String confirmColor;
    /**
     * showCancel stays false unless setShowCancel(true) is called.
     */
    private boolean showCancel;
    private int type;

    /**
     * duration stays 0 until setDuration; no unit is fixed by this class.
     */
    private int duration;
    private String message;

    /**
     * type is the only value required at construction and has no setter, so it cannot change
     * afterwards.
     */
    public UiEvent(int type) {
        this.type = type;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public String getCancelColor() {
        return cancelColor;
    }

    public void setCancelColor(String cancelColor) {
        this.cancelColor = cancelColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmColor() {
        return confirmColor;
    }

    public void setConfirmColor(String confirmColor) {
        this.confirmColor = confirmColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    @Override
    public String toString() {
        return "UiEvent{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", cancelColor='" + cancelColor + '\'' +
                ", confirmText='" + confirmText + '\'' +
                ", confirmColor='" + confirmColor + '\'' +
                ", showCancel=" + showCancel +
                ", type=" + type +
                ", duration=" + duration +
                ", message='" + message + '\'' +
                '}';
    }
}
