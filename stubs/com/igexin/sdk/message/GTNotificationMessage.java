// Stand-in for the Getui push SDK (com.igexin.sdk), written from the app's calls.
package com.igexin.sdk.message;

/** A notification shown by the push service itself. */
public class GTNotificationMessage {

    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
