/*
 * Pairs a post id with a user id; both are primitive longs, so a row built with the no-argument
 * constructor reads 0 for each until set.
 */
package com.zenvonix.cblib.common.model.dsc;

/**
 * A post the user collected, one row of table POST_COLLECT (PostCollectDao).
 */
public class PostCollect {
    private long postId;
    private long userId;

    public PostCollect() {
    }

    public PostCollect(long postId, long userId) {
        this.postId = postId;
        this.userId = userId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
