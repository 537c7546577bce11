// Stand-in for Getui push (com.igexin.sdk.message.GTNotificationMessage): a notification that arrived or was tapped.
package com.igexin.sdk.message;

/**
 * Getui gives getters for these fields; this stub shows them only in toString.
 */
public class GTNotificationMessage {
    private final String taskId;
    private final String messageId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String taskId, String messageId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{taskId=" + taskId + ", messageId=" + messageId + ", title=" + title + ", content=" + content + "}";
    }
}
