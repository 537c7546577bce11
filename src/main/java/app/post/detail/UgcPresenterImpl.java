/*
 * Drives the UGC post detail screen: it loads the post, toggles star and collect, deletes the
 * post, saves comments and pages through more comments. Each request gets a fresh PostApi and a
 * callback holding this presenter. Star, collect and comment requests all send postIndexType 1.
 * commentPage is package-private because UgcCommentCallback advances it after each successful
 * comment load.
 */
package app.post.detail;

import app.http.PostApi;

public class UgcPresenterImpl implements UgcPresenter<Long> {

    PostDetailView view;
    private int detailPage = 1;
    private int minCommentId;
    private long postId = 0;
    /**
     * Starts at 2, so the first loadMoreComments requests page 2, and each successful response
     * moves it on by one.
     */
    int commentPage = 2;

    public UgcPresenterImpl(PostDetailView v) {
        this.view = v;
        // Binds this presenter to the view during construction, before any load can start.
        this.view.setPresenter(this);
    }

    public void setUgcStar(long id, boolean isStared) {
        // isStared is the current state, so true sends the unstar and false sends the star.
        if(isStared) {
            new PostApi().unstarPost(id, 1, new UgcUnstarCallback(this));
        }else {
            new PostApi().starPost(id, 1, new UgcStarCallback(this));
        }
    }

    public void loadPostDetail(Long postId) {
        // Kept for loadMoreComments, which uses the id from the last detail load, or 0 if no
        // detail load has run.
        this.postId = postId;
        detailPage = 1;
        view.setLoadingIndicator(true);
        new PostApi().loadUgcPostDetail(postId, detailPage, new UgcDetailCallback(this));
    }

    public void setMinCommentId(int id) {
        this.minCommentId = id;
    }

    public void loadMoreComments() {
        new PostApi().loadPostComments(postId, commentPage, 1, minCommentId, new UgcCommentCallback(this));
    }

    /**
     * Takes the id as text and passes it straight to PostApi, separate from the stored postId
     * field.
     */
    public void deleteUgcPost(String postId) {
        new PostApi().deleteUgcPost(postId, new UgcDeleteCallback(this));
    }

    public void setUgcCollect(long id, boolean isCollect) {
        // isCollect is the current state, so true sends the uncollect and false sends the collect.
        if(isCollect) {
            new PostApi().uncollectPost(id, 1, new UgcUncollectCallback(this));
        }else {
            new PostApi().collectPost(id, 1, new UgcCollectCallback(this));
        }
    }

    public void addUgcComment(long id, String content) {
        new PostApi().addPostComment(id, 1, content, new UgcSaveCommentCallback(this, content));
    }
}
