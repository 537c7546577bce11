/*
 * Links one post id to one user id; as primitive longs, both stay 0 after the no-argument
 * constructor until a setter gives them values.
 */
package com.zenvonix.cblib.common.model.dsc;

/**
 * A post the user liked, one row of table POST_LIKE (PostLikeDao).
 */
public class PostLike {
    private long postId;
    private long userId;

    public PostLike() {
    }

    public PostLike(long postId, long userId) {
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
