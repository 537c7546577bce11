/*
 * Drives the PGC post detail screen: it loads the post, toggles star and collect, saves comments
 * and pages through more comments. Each request gets a fresh PostApi and a callback that writes
 * back into this presenter. The package-private fields are read or changed by those callbacks, and
 * commentPage in particular advances after each successful comment load. Star, collect and comment
 * requests all send postIndexType 0.
 */
package app.post.detail;

import android.content.Context;

import app.http.PostApi;
import com.zenvonix.cblib.common.utils.GeneralUtil;

public class PgcPresenterImpl implements PgcPresenter<Long> {

    Context context;
    PgcPostView view;
    private int detailPage = 1;
    private int minCommentId;
    private long postId = 0;
    /**
     * Starts at 2, so the first loadMoreComments requests page 2; PgcCommentCallback then adds one
     * after each successful response.
     */
    int commentPage = 2;
    /**
     * Captured once at construction; the store callbacks use it as the owner of the likes and
     * collects they record or remove.
     */
    long userId;

    public PgcPresenterImpl(Context context, PgcPostView v) {
        this.context = context;
        this.view = v;
        // Binds this presenter to the view during construction, before any load can start.
        this.view.setPresenter(this);
        this.userId = GeneralUtil.getCurrentUserId();
    }

    public void loadPostDetail(Long postId) {
        // Kept for loadMoreComments, which sends whatever id the last detail load set, or 0 if no
        // detail load has run.
        this.postId = postId;
        detailPage = 1;
        view.setLoadingIndicator(true);
        new PostApi().loadPgcPostDetail(postId, new PgcDetailCallback(this));
    }

    public void setPgcStar(int id, boolean isStared) {
        // isStared is the current state: true sends the removal and false sends the star, and each
        // path has its own callback to update the view.
        if(isStared) {
            new PostApi().unstarPost(id, 0, new PgcRemoveStarCallback(this, id));
        }else {
            new PostApi().starPost(id, 0, new PgcLikeCallback(this, id));
        }
    }

    public void setPgcCollect(long id, boolean isCollect) {
        if(isCollect) {
            new PostApi().uncollectPost(id, 0, new PgcRemoveCollectCallback(this, id));
        }else {
            new PostApi().collectPost(id, 0, new PgcCollectCallback(this, id));
        }
    }

    /**
     * The content is kept in the callback so the view can show the saved text once the server
     * returns its id.
     */
    public void addPgcComment(long id, String content) {
        new PostApi().addPostComment(id, 0, content, new PgcSaveCommentCallback(this, content));
    }

    public void setMinCommentId(int id) {
        this.minCommentId = id;
    }

    public void loadMoreComments() {
        new PostApi().loadPostComments(postId, commentPage, 0, minCommentId, new PgcCommentCallback(this));
    }
}
