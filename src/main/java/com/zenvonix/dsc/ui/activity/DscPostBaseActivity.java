package com.zenvonix.dsc.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.PostApi;
import com.bumptech.glide.Glide;
import com.zenvonix.skintouch.dsc.R;

/**
 * Base of the article and post detail screens: the bottom bar (share, like and collect counts)
 * that switches with the comment input bar, the like and collect marks, the cover kept for
 * sharing, and deleting one's own comment.
 */
public abstract class DscPostBaseActivity extends DscBaseActivity {

    TextView shareView;
    TextView praiseCountView;
    TextView collectCountView;
    LinearLayout bottomBar;
    RelativeLayout commentInputBar;
    AppCompatEditText commentInput;
    AppCompatButton sendButton;
    boolean isPraised;
    boolean isCollected;
    boolean isBottomBarVisible = true;
    boolean commentInputShown;
    Bitmap shareBitmap;

    /**
     * Switches between the bottom bar and the comment input bar.
     */
    protected void toggleCommentInput() {
        if (isBottomBarVisible) {
            bottomBar.setVisibility(View.GONE);
            commentInputBar.setVisibility(View.VISIBLE);
            commentInput.requestFocus();
            showKeyboard();
        } else {
            commentInputBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            commentInput.clearFocus();
            initEmpty();
        }
        isBottomBarVisible = !isBottomBarVisible;
        commentInputShown = !isBottomBarVisible;
    }

    void updatePraiseDrawable() {
        praiseCountView.setCompoundDrawablesWithIntrinsicBounds(isPraised ? R.drawable.post_star_ : R.drawable.post_star, 0, 0, 0);
    }

    void updateCollectView() {
        collectCountView.setCompoundDrawablesWithIntrinsicBounds(isCollected ? R.drawable.post_collect_ : R.drawable.post_collect, 0, 0, 0);
    }

    /**
     * The count moves by one only when the mark really changes, and never shows below 0.
     */
    public void updateStarView(boolean praised) {
        if (isPraised != praised) {
            isPraised = praised;
            praiseCountView.setText(String.valueOf(Math.max(0, Integer.parseInt(praiseCountView.getText().toString()) + (praised ? 1 : -1))));
        }
        updatePraiseDrawable();
    }

    public void updateCollectView(boolean collected) {
        if (isCollected != collected) {
            isCollected = collected;
            collectCountView.setText(String.valueOf(Math.max(0, Integer.parseInt(collectCountView.getText().toString()) + (collected ? 1 : -1))));
        }
        updateCollectView();
    }

    /**
     * Loads the cover into shareBitmap, the thumb of a later share.
     */
    void loadCover(Uri cover) {
        Glide.with(this).load(cover).asBitmap().into(new CoverBitmapTarget(this));
    }

    /**
     * Deletes one's own comment; an article's comments have post type 0, a user post's 1.
     */
    final void deleteComment(int commentId, long postId) {
        new PostApi().deletePostComment(commentId, this instanceof UgcPostDetailActivity ? 1 : 0, postId, new DeleteCommentCallback(this, commentId));
    }

    /**
     * Called once the comment is deleted on the server.
     */
    protected void showPostDeletedToast(int commentId) {
        showToast(R.string.dsc_t_comment_deleted);
    }
}
