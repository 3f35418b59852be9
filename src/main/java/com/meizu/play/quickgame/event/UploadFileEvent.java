/*
 * Immutable upload request holding a target url, a local file path, a field name, and header and
 * form strings, plus the inherited tag. The constructor order is url, path, name, head, form,
 * which differs from the field order, so callers must pass path before name.
 */
package com.meizu.play.quickgame.event;

public class UploadFileEvent extends BaseEvent {

    private String url;
    private String name;
    private String path;
    /**
     * head and form are plain strings; nothing here parses them.
     */
    private String head;
    private String form;

    public UploadFileEvent(String url, String path, String name, String head, String form) {
        this.url = url;
        this.name = name;
        this.path = path;
        this.head = head;
        this.form = form;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public String getForm() {
        return form;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "UploadFileEvent{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", head='" + head + '\'' +
                ", form='" + form + '\'' +
                '}';
    }


}
