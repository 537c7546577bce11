/*
 * Holds one feedback entry as plain get and set pairs with no checks. A field that is never set
 * stays null, or 0 for userId.
 */
package com.zenvonix.hr.mudule;

/**
 * 护理反馈: what IplNursingFinishActivity sends through HairRemoveApi.submitFeedback.
 */
public class IplFeedback {
    /**
     * A plain int; unlike the strings, it is never null, and it reads 0 until it is set.
     */
    private int userId;
    private String osType;
    /**
     * Set by the sender and sent as given; nothing here checks it against a fixed set of values.
     */
    private String feedbackScene;
    private String title;
    private String content;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getFeedbackScene() {
        return feedbackScene;
    }

    public void setFeedbackScene(String feedbackScene) {
        this.feedbackScene = feedbackScene;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
