/*
 * Shows one user post: an image pager with a page counter, star and collect counts, a comment
 * list, and a comment input bar that swaps places with the action bar. loadData creates the
 * UgcPresenterImpl and requests the post. The presenter answers through the PostDetailView methods
 * here, such as showContent, showMoreComment, addComment and the star and collect updates.
 * initListeners finds the views and initData2 attaches handlers to them, so the views must be
 * found first. The post, comments list, adapter and the starred and collected flags are shared
 * state set in showContent, which later callbacks rely on.
 */
package com.zenvonix.dsc.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcImageBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.model.UgcPostDetailBean;
import com.zenvonix.dsc.ui.adapter.UgcDetailAdapter;
import com.zenvonix.dsc.ui.adapter.UgcImagePagerAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;

import app.http.PostApi;
import app.post.detail.PostDetailView;
import app.post.detail.UgcPresenterImpl;
import app.post.detail.ui.dialog.CommentDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UgcPostDetailActivity0 extends DscBaseActivity implements PostDetailView<UgcPostDetailBean>,
        SwipeRefreshLayout.OnRefreshListener{
    RecyclerView recyclerView;
    ViewPager topPager;
    TitleBar titleBar;
    TextView descView;

    LinearLayout startBar;


    UgcDetailAdapter adapter;
    android.support.v7.widget.PopupMenu popupMenu;

    RelativeLayout commentBar;
    /**
     * True means the next toggleCommentBar call opens the input bar. It starts true while the
     * input bar is hidden.
     */
    private boolean commentBarShown = true;
    AppCompatEditText commentInput;
    AppCompatButton sendButton;

    /**
     * Set in showContent and never null after it. New comments are added at index 0 and loaded
     * pages are appended.
     */
    List<PostCommentBean> comments;

    Bitmap coverBitmap;
    TextView shareView;

    TextView starView;
    TextView collectView;
    CommentDialogFragment commentDialog;
    /**
     * These mirror the server's praise and collect flags and decide whether the count text changes
     * on an update.
     */
    boolean starred;
    boolean collected;
    /**
     * Read from the int extra post_id with a default of 1, and reused by onRefresh.
     */
    long postId = 1;
    int imageCount = 0;
    UgcPresenterImpl presenter;
    /**
     * True from loadMoreComments until showMoreComment or showNoMoreComment clears it.
     */
    boolean loadingMore;

    /**
     * The post header from the last showContent call, needed by deleteComment for its id.
     */
    UgcPostBean post;

    @Override
    protected int getLayoutId() {
        // Android accepts window features only before the content view is set, so the request is
        // made here.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_ugc_post_detail0;
    }

    @Override
    protected void loadData() {
        presenter = new UgcPresenterImpl(this);
        // The extra is read as an int and widened to the long id, with 1 used when it is missing.
        postId = getIntent().getIntExtra("post_id", 1);
        presenter.loadPostDetail(postId);
    }

    @Override
    protected void initListeners() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        topPager = (ViewPager) findViewById(R.id.vp_top);
        descView = (TextView) findViewById(R.id.tv_desc);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // It starts with no title and with white icons for the expanded state over the images;
        // onAppBarOffset swaps the icons as the bar collapses.
        titleBar.getTvTitle().setVisibility(View.GONE);
        titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left_white, 0, 0, 0);
        titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_white, 0, 0, 0);


        initCommentBar();
        initStateView();
        initToolbar();
    }


    @Override
    protected void initData2() {
        shareView.setOnClickListener(new UgcShareClickListener(this));

        starView.setOnClickListener(new UgcLikeClickListener(this));
        collectView.setOnClickListener(new UgcFavoriteClickListener(this));

        commentInput.addTextChangedListener(new UgcCommentTextWatcher(this));
        commentInput.setOnFocusChangeListener(new UgcCommentFocusListener(this));

        titleBar.setMenuOnClickListener(new UgcPostMoreClickListener(this));

        sendButton.setOnClickListener(new UgcCommentSendClickListener(this));


        recyclerView.addOnScrollListener(new UgcDetailScrollListener(this));
    }

    private void initCommentBar(){
        collectView = (TextView) findViewById(R.id.tv_collect);
        starView = (TextView) findViewById(R.id.tv_star);
        shareView = (TextView) findViewById(R.id.tv_share);

        startBar = (LinearLayout) findViewById(R.id.ll_start_bar);

        commentBar = (RelativeLayout) findViewById(R.id.ll_comment_bar);
        // The input bar starts hidden, which matches commentBarShown being true.
        commentBar.setVisibility(View.GONE);

        commentInput = (AppCompatEditText) commentBar.findViewById(R.id.et_comment);
        sendButton = (AppCompatButton) commentBar.findViewById(R.id.btn_send);
        // Send starts disabled because the input starts empty.
        sendButton.setEnabled(false);
    }




    @Override
    public void showContent(UgcPostDetailBean bean) {
        // A null response or a missing post header shows the empty state and leaves the earlier
        // data alone.
        if (bean == null || bean.getPostIndex()==null){
            showNoContent();
            return;
        }

        post = bean.getPostIndex();
        comments = bean.getPostCommentList();
        // A null comment list is replaced by an empty one, so later additions and size checks have
        // a list to work on.
        if (comments == null) {
            comments = new ArrayList<PostCommentBean>();
        }
        List<UgcImageBean> imgList = bean.getImgList();

        // A missing image list counts as none. The pager label starts at the first page, e.g.
        // "1/4" for four images.
        imageCount = imgList == null ? 0 : imgList.size();

        // Only the value 1 means starred or collected; any other value counts as not.
        starred = post.getIsPraise()==1;
        collected = post.getIsCollect()==1;

        descView.setText("1/" + imageCount);
        topPager.setAdapter(new UgcImagePagerAdapter(activity, imgList));
        topPager.addOnPageChangeListener(new ImagePageChangeListener(this));

        collectView.setText(post.getCollectTotal() + "");
        starView.setText(post.getPraiseTotal() + "");

        adapter = new UgcDetailAdapter(activity, post, comments);

        // Marks paging as not finished, so the adapter can offer more comments.
        adapter.setLoadComplete(false);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new UgcDetailAdapterListener(this));

        // The content state is shown only after the adapter is attached.
        stateView.showContent();
    }



    @Override
    public void addComment(String content, int commentId) {
        // Hides the progress that the send handler showed before the request.
        hideProgress();
        LoginUser user = SessionManager.getInstance().getLoginUser(activity);
        PostCommentBean comment = new PostCommentBean();
        comment.setContent(content);
        // Without a logged-in user, the comment keeps no name or photo.
        if (user != null) {
            comment.setUserPhotoUrl(user.getAvatarUrl());
            comment.setUserName(user.getNickName());
        }
        comment.setId(commentId);
        // The newest comment goes to the front of the list.
        comments.add(0, comment);
        adapter.notifyItemRangeInserted(0, 1);
        commentInput.clearFocus();
        // Flips the bar state back; after sending from an open input bar, this returns to the
        // action bar.
        toggleCommentBar();
        // The new comment is the first comment row, after the three fixed rows.
        recyclerView.smoothScrollToPosition(3);
    }



    @Override
    public void deleteUgcResult(Boolean isSuccess) {
        // On success it shows a toast, switches to the empty state and leaves. On failure it shows
        // the no-network toast and stays.
        if (isSuccess) {
            showToast(R.string.dsc_t_ugc_deleted);
            stateView.showEmpty();
            onBackPressed();
        } else {
            showToast(R.string.network_no_available);
        }
    }

    @Override
    protected void onAppBarOffset(float offset) {
        if (titleBar != null) {
            // Both colours fade in with the collapse fraction: 0 leaves them transparent and 1
            // gives their full alpha.
            titleBar.setBackgroundColor(blendColor(ContextCompat.getColor(activity, R.color.title_bg_color), offset));
            titleBar.getDivideView().setBackgroundColor(blendColor(ContextCompat.getColor(activity, R.color.list_line2), offset));
        }

        // Past 90% collapse the dark icons are used, e.g. 0.95 shows dark icons while 0.9 still
        // shows white ones.
        if (offset > 0.9f) {
            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_black, 0, 0, 0);
        } else {
            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left_white, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_white, 0, 0, 0);
        }

    }

    // Scales the alpha of the given color by offset.
    private int blendColor(int color, float offset) {
        // For example, an opaque colour (alpha 255) at offset 0.5 gets alpha 127, and its RGB
        // stays the same.
        int alpha = (int) (Color.alpha(color) * offset);

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(alpha, red, green, blue);
    }


    private void startScaleAnimation(View view) {
        // Shrinks the view from full to half size over 300 ms around the point (1, 1) px. With no
        // fill-after, the view returns to full size when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, 1, 1);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
    }


    @Override
    public void updateStarView(boolean isPraised) {
        // The count changes only when the new state differs from the one already shown.
        if (starred != isPraised) {
            starred = isPraised;

            // The text must still be the plain number set in showContent, or parsing throws.
            int starCount = Integer.parseInt(starView.getText().toString());
            if (starred) {
                // For example, "5" becomes "6" on star and "4" on unstar, and a count that drops
                // to 0 or below shows "0".
                starView.setText(++starCount + "");
            } else {
                starView.setText(--starCount > 0 ? "" + starCount : "0");
            }
        }
        // The icon and the animation run on every call, even when the state did not change.
        int starIcon = starred ? R.drawable.post_star_ : R.drawable.post_star;
        starView.setCompoundDrawablesWithIntrinsicBounds(starIcon, 0, 0, 0);
        startScaleAnimation(starView);
    }

    /**
     * Nothing is stored here because the presenter is built in loadData.
     */
    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public void setLoadingIndicator(boolean active) {
        // Only the loading state is shown here; an inactive indicator leaves the state to
        // showContent or showLoadingError.
        if (active) {
            stateView.showLoading();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole detail, which runs showContent again with fresh data.
        presenter.loadPostDetail(postId);
    }



    @Override
    public void showMoreComment(UgcPostDetailBean beans) {
        // A non-empty page is appended. A null or empty page marks paging as complete instead.
        if (beans != null && beans.getPostCommentList()!=null && beans.getPostCommentList().size()>0)
            comments.addAll(beans.getPostCommentList());
        else
            adapter.setLoadComplete(true);

        // The flag is cleared and the whole list redrawn in both cases.
        loadingMore = false;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showNoMoreComment() {
        loadingMore = false;
        adapter.setLoadComplete(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingError() {
        stateView.showError();
    }

    public void showNoContent() {
        stateView.showEmpty();
    }

    @Override
    public void updateCollectView(boolean isCollected) {
        // The count changes only on a real state change, e.g. "3" becomes "4" on collect, and a
        // count that drops to 0 or below shows "0".
        if (collected != isCollected) {
            collected = isCollected;
            int count = Integer.parseInt(collectView.getText().toString());
            if (collected) {
                collectView.setText(++count + "");
            } else {
                collectView.setText(--count > 0 ? "" + count : "0");
            }
        }

        int collectIcon = collected ? R.drawable.post_collect_ : R.drawable.post_collect;
        collectView.setCompoundDrawablesWithIntrinsicBounds(collectIcon, 0, 0, 0);

        startScaleAnimation(collectView);
    }


    final void showDeleteDialog(final int position) {
        FragmentManager fm = getSupportFragmentManager();
        // An existing dialog found by its tag is reused and keeps the listener and position it was
        // created with.
        commentDialog = (CommentDialogFragment) fm.findFragmentByTag(CommentDialogFragment.class.getSimpleName());
        if (commentDialog == null) {
            commentDialog = new CommentDialogFragment();
            commentDialog.setActionListener(new UgcCommentItemClickListener(this, position));
        }
        // The dialog is added only while the activity is running and when it is not already shown.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        if (!isFinishing() && commentDialog != null && !commentDialog.isAdded()) {
            fm.beginTransaction().add(commentDialog, CommentDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }


    final void loadMoreComments() {
        // The flag is set before the request and stays true until a more-comments reply arrives.
        loadingMore = true;
        presenter.loadMoreComments();
    }

    final void deleteComment(int commentId) {
        // The post id comes from post, so this needs showContent to have run.
        new PostApi().deletePostComment(commentId, 0, post.getId(), new CommentDeleteCallback(this, commentId));
    }

    // Switches between the action bar and the comment input bar.
    final void toggleCommentBar() {
        // When the flag is true, it opens the input, focuses it and shows the keyboard. Otherwise
        // it closes the input and shows the action bar again. Both branches scroll to the last
        // comment.
        if (commentBarShown) {
            startBar.setVisibility(View.GONE);
            commentBar.setVisibility(View.VISIBLE);
            commentInput.setFocusableInTouchMode(true);
            commentInput.setFocusable(true);
            showKeyboard();
            commentInput.requestFocus();
            recyclerView.smoothScrollToPosition(comments.size() - 1);
        } else {
            commentBar.setVisibility(View.GONE);
            startBar.setVisibility(View.VISIBLE);
            initEmpty();
            commentInput.clearFocus();
            recyclerView.smoothScrollToPosition(comments.size() - 1);
        }
        // Flipped only after the views change, so the next call takes the other branch.
        commentBarShown = !commentBarShown;
    }


}
