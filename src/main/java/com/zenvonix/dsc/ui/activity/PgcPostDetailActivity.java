/*
 * Shows one PGC post with its comments, pull-to-refresh and paged loading of further comments.
 * getLayoutId stores the activity reference, initListeners finds the views and wires the refresh
 * layout, and loadData builds a PgcPresenterImpl and asks it for the post named by the "post_id"
 * extra. The PgcPostView methods then fill the screen. showContent rebuilds the adapter from a
 * fresh post, showMoreComment merges another page, and addComment and showPostDeletedToast edit
 * the same list. That list, comments, is what the adapter is given after each change. It is kept
 * deduplicated and sorted, and the id of its last entry is passed back to the presenter through
 * setMinCommentId.
 */
package com.zenvonix.dsc.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.post.detail.PgcPostView;
import app.post.detail.PgcPresenter;
import app.post.detail.PgcPresenterImpl;
import app.post.detail.ui.dialog.CommentDialogFragment;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.RecyclerView.WrapContentLinearLayoutManager;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.dsc.model.PgcPostBean;
import com.zenvonix.dsc.model.PgcPostDetailBean;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.ui.adapter.PgcDetailAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PgcPostDetailActivity extends DscPostBaseActivity implements PgcPostView<PgcPostDetailBean> {

    TitleBar titleBar;

    View rootView;

    RecyclerView recyclerView;

    /**
     * Replaced by a new instance on each successful showContent and null before that; only
     * toggleCommentInput checks for null.
     */
    PgcDetailAdapter adapter;

    /**
     * Taken from the latest showContent; when it is null the error state is shown instead of the
     * post.
     */
    PgcPostBean postBean;

    /**
     * The last dialog found or made by showCommentFragment; showPostDeletedToast dismisses it
     * while it is still added.
     */
    CommentDialogFragment commentFragment;

    SmartRefreshLayout refreshLayout;

    PopupMenu popupMenu;

    PgcPresenterImpl presenter;

    /**
     * Set in getLayoutId and passed as the context to the layout manager, presenter, adapter and
     * session lookup.
     */
    Activity currentActivity;

    /**
     * Kept sorted and free of entries equal per PostCommentBean.equals; the same list is handed to
     * the adapter after every change.
     */
    List<PostCommentBean> comments = new ArrayList<>();

    /**
     * True from requestMoreComments until showMoreComment or showNoMoreComment answers.
     */
    boolean loadingMore = false;

    /**
     * Assigns the bottom-bar and comment-input views inherited from DscPostBaseActivity. The input
     * bar starts hidden and the send button disabled. initData2 attaches listeners to these views,
     * so it needs them assigned first.
     */
    private void initBottomBar(){
        shareView = (TextView) findViewById(R.id.tv_share);
        praiseCountView = (TextView) findViewById(R.id.tv_star);
        collectCountView = (TextView) findViewById(R.id.tv_collect);

        bottomBar = (LinearLayout) findViewById(R.id.ll_start_bar);
        commentInputBar = (RelativeLayout) findViewById(R.id.ll_comment_bar);
        commentInputBar.setVisibility(View.GONE);
        commentInput = (AppCompatEditText)commentInputBar.findViewById(R.id.et_comment);
        sendButton = (AppCompatButton)commentInputBar.findViewById(R.id.btn_send);
        sendButton.setEnabled(false);
    }

    private void initRefreshLayout(){
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new PgcRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new FooterLoadMoreListener(this));
    }

    final void onLoadMore(){
        requestMoreComments();
    }

    private void endLoadingMore(){
        if(refreshLayout!=null){
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Once set, this stays set: no method of this class turns load-more back on, not even a
     * refresh.
     */
    private void disableLoadMore(){
        refreshLayout.setLoadmoreFinished(true);
    }

    /**
     * Runs PgcPostLoadTask 500 ms later through the recycler view's message queue rather than at
     * once.
     */
    final void onRefreshData(){
        recyclerView.postDelayed(new PgcPostLoadTask(this), 500);
    }
    final void stopRefreshing(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }

    final void requestMoreComments(){
        loadingMore = true;
        presenter.loadMoreComments();
    }

    @Override
    public void showNoMoreComment() {
        endLoadingMore();
        disableLoadMore();
        loadingMore = false;
        adapter.setNoMore(true);
        // After setNoMore, only the last adapter position is rebound.
        adapter.notifyItemChanged(adapter.getItemCount()-1);
    }

    public void showNoContent() {
        stopRefreshing();
        stateView.showEmpty();
    }

    @Override
    public void setPresenter(PgcPresenter<PgcPostDetailBean> presenter) {

    }

    @Override
    public void setLoadingIndicator(final boolean active) {

        // A false value leaves the state view as it is; a later showContent, showNoContent or
        // showLoadingError replaces the loading view.
        if(active){
            stateView.showLoading();
        }
    }

    private void initTitle(){
        String title = getIntent().getStringExtra("title");
        // An absent or empty "title" extra leaves the title bar text unchanged.
        if(!TextUtils.isEmpty(title)){
            titleBar.setTitleBarText(title);
        }
    }

    @Override
    public void showMoreComment(PgcPostDetailBean detailBean) {
        endLoadingMore();
        // Cleared on every answer, whether or not it carries comments.
        loadingMore = false;
        // A null or empty page goes to the else branch and ends paging, as a short page does. For
        // example, a page of 3 comments is under the page size of 5, so those 3 are merged and
        // paging then stops.
        if(detailBean.getPostCommentList()!=null && detailBean.getPostCommentList().size()>0){
            List<PostCommentBean> comments = detailBean.getPostCommentList();
            if(comments.size()<5){
                //加载更多的评论数小于分页的数量时，说明没有更多评论了
                adapter.setNoMore(true);
                disableLoadMore();
            }
            for(int i=0;i<comments.size();i++){
                PostCommentBean comment = comments.get(i);
                // Comments already held are skipped, so a page that overlaps the list adds nothing
                // twice; the merged list is then re-sorted.
                if( !this.comments.contains(comment) ){
                    this.comments.add(comment);
                }
            }
            Collections.sort(this.comments);
            if(presenter!=null){
                // The list cannot be empty here because it holds at least the comments just seen.
                // The comment that sorts last supplies the id.
                presenter.setMinCommentId(this.comments.get(this.comments.size()-1).getId());
            }
            adapter.setComments(this.comments);
        }else{
            adapter.setNoMore(true);
            disableLoadMore();
        }
        adapter.notifyItemChanged(3);
    }

    @Override
    public void showContent(PgcPostDetailBean postDetail) {
        stopRefreshing();

        // A null detail shows the error state and leaves the previous post and comments in place.
        if(postDetail==null){
            stateView.showError();
        }else{
            postBean = postDetail.getPgcPostBean();
            // Clearing first makes a reload replace the old comments; the local list of the same
            // name shadows the field, hence this.comments.
            comments.clear();
            List<PostCommentBean> comments = postDetail.getPostCommentList();
            if(comments!=null && comments.size()>0){
                this.comments.addAll(comments);
                java.util.Collections.sort(this.comments);
                if(presenter!=null){
                    presenter.setMinCommentId(this.comments.get(this.comments.size()-1).getId());
                }
            }
            // A missing post still leaves the new comments stored, but it shows the error state
            // and builds no adapter.
            if(postBean==null){
                stateView.showError();
            }else{
                // A value of 1 means praised or collected; any other value counts as not.
                isPraised = postBean.getIsPraise()==1;
                isCollected = postBean.getIsCollect()==1;
                updatePraiseDrawable();
                updateCollectView();

                Uri cover = Uri.parse(postBean.getCover());
                loadCover(cover);
                praiseCountView.setText(""+postBean.getPraiseTotal());
                collectCountView.setText(""+postBean.getCollectTotal());

                // A new adapter is built on each successful load and bound to the shared comments
                // list.
                adapter = new PgcDetailAdapter(currentActivity,postBean,this.comments);
                recyclerView.setAdapter(adapter);
                adapter.setListener(new PgcDetailAdapterListener(this));
                stateView.showContent();

                // Runs PgcPostScrollTask 500 ms later, after the new adapter is attached.
                recyclerView.postDelayed(new PgcPostScrollTask(this),500);
            }
        }

    }

    @Override
    protected void showPostDeletedToast(int commentId) {
        super.showPostDeletedToast(commentId);

        if(commentFragment!=null && commentFragment.isAdded()){
            commentFragment.dismiss();
        }

        // Removal matches through PostCommentBean.equals against a bean carrying only the deleted
        // id; the whole list is then rebound.
        PostCommentBean comment = new PostCommentBean();
        comment.setId(commentId);
        comments.remove(comment);
        adapter.setComments(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingError() {
        stateView.showError();
    }

    @Override
    protected void toggleCommentInput() {
        super.toggleCommentInput();

        // After the base toggle, scrolls to the last adapter position; this is skipped before the
        // first showContent, while adapter is still null.
        if(adapter!=null){
            recyclerView.smoothScrollToPosition(adapter.getItemCount()-1);
        }
    }

    @Override
    public void addComment(String result, int commentId) {
        hideProgress();

        // An empty result counts as a failed send: it shows a network toast and toggles the input
        // back without adding anything.
        if(TextUtils.isEmpty(result)){
            showToast(R.string.network_no_available);
            toggleCommentInput();
        }else{
            LoginUser mCurrentLoginUser = SessionManager.getInstance().getLoginUser(currentActivity);
            PostCommentBean commentBean = new PostCommentBean();
            commentBean.setContent(result);
            // Without a logged-in user the bean holds only its content and id.
            if(mCurrentLoginUser!=null){
                commentBean.setUserId((int) mCurrentLoginUser.getUserID());
                commentBean.setUserPhotoUrl(mCurrentLoginUser.getAvatarUrl());
                commentBean.setUserName(mCurrentLoginUser.getNickName());
            }
            commentBean.setId(commentId);
            // The new comment goes to the front unless an equal one is already in the list.
            if(!comments.contains(commentBean)){
                comments.add(0,commentBean);
            }
            adapter.setComments(comments);
            adapter.notifyItemRangeInserted(0,1);
            commentInput.setText("");
            showToast(R.string.dsc_comment_succeed);
            toggleCommentInput();
            // Scrolls to adapter position 3 once the input has been toggled.
            recyclerView.smoothScrollToPosition(3);
        }

    }

    /**
     * Looks for an existing dialog by its class-name tag before making a new one. Only a newly
     * made dialog is bound to commentIndex; a found one keeps the listener it already had.
     */
    final void showCommentFragment(final int commentIndex){
        FragmentManager fm = getSupportFragmentManager();
        commentFragment =  (CommentDialogFragment) fm.findFragmentByTag(CommentDialogFragment.class.getSimpleName());
        if(commentFragment==null){
            commentFragment = new CommentDialogFragment();
            commentFragment.setActionListener(new PgcCommentDeleteClickListener(this,commentIndex));
        }
        // The dialog is added only while the activity is not finishing and the fragment is not yet
        // added. commitAllowingStateLoss lets the add run after state is saved, at the cost of
        // losing it on restore.
        if(!isFinishing() && commentFragment!=null &&!commentFragment.isAdded()){
            fm.beginTransaction().add(commentFragment,CommentDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        // The title text view and the menu view both start hidden.
        titleBar.getTvTitle().setVisibility(View.GONE);
        titleBar.getMenuView().setVisibility(View.GONE);
        rootView = findViewById(R.id.rl_content_view);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(currentActivity);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        initTitle();
        initBottomBar();
        initStateView();
        initRefreshLayout();

        // Watches global layout changes of the content root through PgcKeyboardLayoutListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new PgcKeyboardLayoutListener(this));
    }

    @Override
    protected int getLayoutId() {
        // initListeners and loadData read currentActivity, which stays null until this method has
        // run.
        currentActivity = this;
        return R.layout.activity_pgc_post_detail;
    }

    @Override
    protected void loadData() {
        // A missing network only shows a toast; the presenter is still built and the request still
        // sent.
        if(!isNetworkAvailable()){
            showToast(R.string.network_no_available);
        }

        presenter = new PgcPresenterImpl(currentActivity,this);
        // The int extra, 702 when absent, is widened to long for loadPostDetail.
        long postId = getIntent().getIntExtra("post_id",702);
        presenter.loadPostDetail(postId);
    }

    @Override
    protected void initData2() {
        shareView.setOnClickListener(new ShareClickListener(this));
        praiseCountView.setOnClickListener(new PraiseClickListener(this));
        collectCountView.setOnClickListener(new CollectClickListener(this));
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        commentInput.setOnFocusChangeListener(new CommentFocusListener(this));
        sendButton.setOnClickListener(new CommentSubmitListener(this));
        titleBar.setMenuOnClickListener(new PgcPostMoreClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key code is logged before normal handling.
        Logger.error(TAG, "keyCode:" + keyCode);
        return super.onKeyDown(keyCode,event);
    }
}
