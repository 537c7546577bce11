/*
 * Shows one user-generated post: a swipeable image pager with an "n/total" counter, the author and
 * post text, praise and collect counts, and a paged comment list. loadData creates a
 * UgcPresenterImpl and asks it for the post whose id comes from the launching intent. Results come
 * back through the PostDetailView callbacks (showContent, showMoreComment, showNoMoreComment,
 * addComment, deleteUgcResult and the error and empty states). showContent sets postBean,
 * commentList and commentAdapter, which the comment, menu and report paths then use. Scrolling
 * fades the title bar from transparent to opaque and swaps its icons from white to dark.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcImageBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.model.UgcPostDetailBean;
import com.zenvonix.dsc.ui.adapter.UgcCommentAdapter;
import com.zenvonix.dsc.ui.adapter.UgcImagePagerAdapter;
import com.zenvonix.dsc.ui.widget.GradationScrollView;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import app.post.detail.PostDetailView;
import app.post.detail.UgcPresenterImpl;
import app.post.detail.ui.dialog.CommentDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, the pull-to-refresh target and the scroll listener that drives the
 * title bar fade.
 */
public class UgcPostDetailActivity extends DscPostBaseActivity implements PostDetailView<UgcPostDetailBean>, SwipeRefreshLayout.OnRefreshListener, GradationScrollView.OnScrollChangedListener{

    View contentLayout;
    TextView titleText;
    SimpleDraweeView avatarView;
    TextView nameText;
    TextView webText;
    SimpleDraweeView inputAvatarView;
    TextView contentText;
    TitleBar titleBar;
    GradationScrollView scrollView;
    TextView descText;
    ListView listView;
    ViewPager topPager;
    UgcCommentAdapter commentAdapter;
    View emptyView;
    PopupWindow menuPopup;
    /**
     * Replaced in loadData by the "post_id" int extra, which also falls back to 1.
     */
    long postId = 1L;
    UgcPostBean postBean;
    /**
     * Denominator of the image counter. It is reset to 0 on each showContent, so a post without
     * images shows "1/0".
     */
    int imageCount = 0;
    UgcPresenterImpl detailPresenter;
    /**
     * Shared with commentAdapter. New comments go in at index 0, and after sorting the last
     * element's id is the paging cursor handed to the presenter.
     */
    List<PostCommentBean> commentList;
    CommentDialogFragment reportDialog;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    int scrollThreshold = AppUtils.dpToPx(360.0F);
    /**
     * Set by loadMoreComments and cleared when either showMoreComment or showNoMoreComment
     * answers.
     */
    boolean isLoadingComments;

    /**
     * Only the red, green and blue parts are used by onScrollChanged. Its own alpha is replaced
     * there.
     */
    int titleBarColor;

    /**
     * Must match the check in onActivityResult that marks the post as reported.
     */
    private final int REPORT_REQUEST_CODE = 100;

    @Override
    protected void toggleCommentInput(){
        // Runs the base toggle first, so commentInputShown already holds the new state when it is
        // tested below.
        super.toggleCommentInput();
        if (!commentInputShown){
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Looks the views up again on every call, then fills the title, avatar, name and post text,
     * and sets the avatar shown beside the comment entry.
     */
    private void bindPostInfo(UgcPostBean post){
        titleText = (TextView) findViewById(R.id.tv_title);
        nameText = (TextView) findViewById(R.id.tv_name);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_image);
        webText = (TextView) findViewById(R.id.tv_web);
        inputAvatarView = (SimpleDraweeView) findViewById(R.id.iv_image_input);
        contentText = (TextView) findViewById(R.id.tv_content);

        titleText.setText(post.getTitle());
        avatarView.setImageURI(post.getUserPhotoUrl());
        nameText.setText(post.getUserName());
        String desc = GeneralUtil.fromHtml(post.getFullContent()).toString();
        // collapse blank lines
        while (desc.indexOf("\n\n") >= 0){
            desc = desc.replace("\n\n", "\n");
        }
        webText.setText(desc);
        if (SessionManager.getInstance().isLoggedIn(activity)){
            LoginUser loginUser = SessionManager.getInstance().getLoginUser(activity);
            inputAvatarView.setImageURI(loginUser.getAvatarUrl());
        }
        else{
            inputAvatarView.setImageURI("res:///" + R.drawable.user_default_icon);
        }

        contentText.setOnClickListener(new CommentBarClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ugc_post_detail;
    }

    @Override
    protected void initListeners() {
        listView = (ListView) findViewById(R.id.listview);
        topPager = (ViewPager) findViewById(R.id.vp_top);
        descText = (TextView) findViewById(R.id.tv_desc);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.getTvTitle().setVisibility(View.GONE);
        titleBar.getDivideView().setVisibility(View.GONE);

        titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left_white, 0, 0, 0);
        titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_white, 0, 0, 0);
        // A colour value of 0 is fully transparent, so the header image shows through until the
        // page is scrolled.
        titleBar.setTitleBarBg(0);

        contentLayout = findViewById(R.id.rl_content_view);
        emptyView = findViewById(R.id.ll_empty);

        TitleBar titleBar2 = (TitleBar) findViewById(R.id.title_bar2);
        titleBar2.setNavigationOnClickListener(new BackClickListener(this));
        titleBar2.setMenuOnClickListener(new StartBarClickListener(this));
        scrollView = (GradationScrollView) findViewById(R.id.scrollview);
        titleBarColor = ContextCompat.getColor(activity, R.color.title_bg_color);
        initBottomBar();
        initStateView();
    }

    @Override
    public void showContent(UgcPostDetailBean detail) {
        // A missing detail or post index shows the empty state and binds nothing, so postBean
        // keeps whatever value it had before.
        if (detail == null || detail.getPostIndex() == null){
            emptyView.setVisibility(View.VISIBLE);
            stateView.showEmpty();
            return;
        }
        emptyView.setVisibility(View.GONE);

        postBean = detail.getPostIndex();
        commentList = detail.getPostCommentList();
        // A null list becomes an empty one, so the later add, contains and sort calls never see
        // null.
        if (commentList == null){
            commentList = new ArrayList<PostCommentBean>();
        }
        if (commentList != null && commentList.size() > 0){
            // Sorts by PostCommentBean's natural order, then hands the last element's id to the
            // presenter as the cursor for loading more.
            Collections.sort(commentList);
            if (detailPresenter != null){
                detailPresenter.setMinCommentId(commentList.get(commentList.size() - 1).getId());
            }
        }
        List<UgcImageBean> images = detail.getImgList();
        imageCount = 0;
        if (images != null && images.size() > 0){
            imageCount = images.size();
            // Only the first image's cover is passed to loadCover. The pager still receives the
            // full list.
            Uri cover = Uri.parse(images.get(0).getCover());
            loadCover(cover);
        }

        // The server flags use 1 for true. Any other value counts as false.
        isPraised = postBean.getIsPraise() == 1;
        isCollected = postBean.getIsCollect() == 1;
        updatePraiseDrawable();
        updateCollectView();

        descText.setText("1/" + imageCount);
        topPager.setAdapter(new UgcImagePagerAdapter(activity, images));
        // Keeps the counter in step with the pager. Selecting position 2 of 5 images shows "3/5".
        topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int pos = position + 1;
                descText.setText(pos + "/" + imageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        collectCountView.setText(postBean.getCollectTotal() + "");
        praiseCountView.setText(postBean.getPraiseTotal() + "");

        bindPostInfo(postBean);

        commentAdapter = new UgcCommentAdapter(activity, commentList);
        commentAdapter.setCommentCount(postBean.getCommentTotal());
        commentAdapter.setPost(postBean);
        // An empty StateListDrawable as the selector removes the pressed highlight from comment
        // rows.
        listView.setSelector(new StateListDrawable());
        listView.setAdapter(commentAdapter);
        commentAdapter.setListener(new UgcDetailActionListener(this));
        stateView.showContent();
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {
        // Only the loading state is handled. A false value leaves the state view as it is, for
        // showContent or an error callback to replace.
        if (isLoading){
            emptyView.setVisibility(View.VISIBLE);
            stateView.showLoading();
        }
    }

    @Override
    public void showLoadingError() {
        // With a network, the failure is shown as a deleted-post message and
        // UgcPostDetailBackRunnable is posted to run after 1200 ms. Without a network, the network
        // error state is shown.
        emptyView.setVisibility(View.VISIBLE);
        if (isNetworkAvailable()){
            stateView.showMessage(getString(R.string.dsc_t_ugc_deleted2));
            emptyView.postDelayed(new UgcPostDetailBackRunnable(this), 1200L);
        }
        else {
            stateView.showNetworkError();
        }
    }

    public void showNoContent() {
        emptyView.setVisibility(View.VISIBLE);
        stateView.showEmpty();
    }

    @Override
    protected void showPostDeletedToast(int commentId) {
        super.showPostDeletedToast(commentId);
        if (reportDialog != null && reportDialog.isAdded()){
            reportDialog.dismiss();
        }
        PostCommentBean removedComment = new PostCommentBean();
        removedComment.setId(commentId);
        postBean.setCommentTotal(postBean.getCommentTotal() - 1);
        commentAdapter.setCommentCount(postBean.getCommentTotal());
        if (commentList != null){
            commentList.remove(removedComment);
            commentAdapter.setComments(commentList);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoMoreComment() {
        isLoadingComments = false;
        commentAdapter.setMoreLoaded(true);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Needs a loaded post. Without one it shows a network error toast, and guests are sent to log
     * in instead of seeing the menu.
     */
    final void onMenuClicked(){
        if (postBean == null){
            showNetworkErrorToast();
            return;
        }
        if (SessionManager.getInstance().isLoggedIn(activity)){
            showPopupMenu(titleBar.getMenuView());
        }
        else{
            requireLogin();
        }
    }

    /**
     * Inflates the popup menu and shows it 45 dp to the left of the anchor. Any exception is
     * printed and swallowed, so no menu appears.
     */
    private void showPopupMenu(View anchorView) {
        try{
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.menu_ugc_detail,
                    (ViewGroup) findViewById(R.id.popup_element));
            menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopup.showAsDropDown(anchorView,
                    -AppUtils.dpToPx(45.0F), 0);
            menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // A transparent background together with outside-touchable lets a tap outside the
            // popup dismiss it.
            menuPopup.setOutsideTouchable(true);

            TextView delItemView = (TextView) view.findViewById(R.id.tv_del);
            // For the post's owner the item becomes "delete". Otherwise it keeps the text from the
            // layout, and UgcPostMenuClickListener handles either case.
            if (postBean.getUserId() == GeneralUtil.getCurrentUserId()){
                delItemView.setText(R.string.action_delete);
                delItemView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.action_delete, 0, 0, 0);
            }
            delItemView.setOnClickListener(new UgcPostMenuClickListener(this));

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the bottom bar fields. The comment input bar starts hidden and the send button starts
     * disabled.
     */
    private void initBottomBar() {
        shareView = (TextView) findViewById(R.id.tv_share);
        praiseCountView = (TextView) findViewById(R.id.tv_star);
        collectCountView = (TextView) findViewById(R.id.tv_collect);
        bottomBar = (LinearLayout) findViewById(R.id.ll_start_bar);
        commentInputBar = (RelativeLayout) findViewById(R.id.ll_comment_bar);
        commentInputBar.setVisibility(View.GONE);
        commentInput = (AppCompatEditText) commentInputBar.findViewById(R.id.et_comment);
        sendButton = (AppCompatButton) commentInputBar.findViewById(R.id.btn_send);
        sendButton.setEnabled(false);
    }


    final void reportPost(){
        // A post already marked as reported is not reported again. Otherwise the report screen
        // opens for a result, and the analytics event is logged as soon as it launches.
        if (postBean.getIsReport() == 1){
            showToast(R.string.dsc_e_report_again);
            return;
        }
        Intent intent = new Intent(activity, DscReportActivity.class);
        intent.putExtra("post_id", postBean.getId());
        startActivityForResult(intent, REPORT_REQUEST_CODE);
        Analytics.trackEventByRegion(activity, "Discover_content_report");
    }

    @Override
    public void deleteUgcResult(Boolean isDeleted) {
        // On success it shows a toast, marks the result RESULT_OK for the caller and closes. On
        // failure it only shows the network toast.
        if (isDeleted){
            showToast(R.string.dsc_t_ugc_deleted, true);
            stateView.showEmpty();
            setResult(RESULT_OK);
            finish();
        }
        else {
            showToast(R.string.network_no_available);
        }
    }

    final void dismissPopupMenu(){
        if (menuPopup != null && menuPopup.isShowing()){
            menuPopup.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes directly, without running the base class's back handling.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful report result is acted on. It marks the post reported locally so
        // reportPost blocks a second report.
        if (requestCode == REPORT_REQUEST_CODE && resultCode == RESULT_OK){
            postBean.setIsReport(1);
        }
    }

    final void confirmDeletePost(){
        // Asks the user to confirm deleting their own post. The choice goes to
        // ShareActionCallback.
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.empty_str, R.string.dsc_del_self_post_warn,
                R.string.common_confirm, R.string.common_cancel);
        dialog.setCallback(new ShareActionCallback(this));
    }

    @Override
    public void addComment(String content, int commentId) {
        hideProgress();
        if (TextUtils.isEmpty(content)){
            showToast(R.string.network_no_available);
            toggleCommentInput();
            return;
        }
        LoginUser loginUser = SessionManager.getInstance().getLoginUser(activity);
        PostCommentBean comment = new PostCommentBean();
        comment.setContent(content);
        if (loginUser != null){
            comment.setUserId((int) loginUser.getUserID());
            comment.setUserPhotoUrl(loginUser.getAvatarUrl());
            comment.setUserName(loginUser.getNickName());
        }
        comment.setId(commentId);
        // The new comment goes first without a sort. The next sort in showMoreComment puts it back
        // in natural order.
        commentList.add(0, comment);
        // Keeps the adapter's count header equal to the post total, for example 7 becomes 8.
        postBean.setCommentTotal(postBean.getCommentTotal() + 1);
        commentAdapter.setCommentCount(postBean.getCommentTotal());
        commentAdapter.setComments(commentList);
        commentAdapter.notifyDataSetChanged();
        commentInput.setText("");
        // The scroll is posted so that it runs after the list has laid out the new row.
        listView.post(new ScrollToLastRunnable(this));
        showToast(R.string.dsc_comment_succeed, true);
        toggleCommentInput();
    }

    @Override
    protected void initData2() {
        shareView.setOnClickListener(new ShareClickListener2(this));
        praiseCountView.setOnClickListener(new StarClickListener(this));
        collectCountView.setOnClickListener(new CollectClickListener2(this));
        commentInput.addTextChangedListener(new CommentTextWatcher2(this));
        titleBar.setMenuOnClickListener(new CommentToggleClickListener(this));
        sendButton.setOnClickListener(new SendCommentClickListener(this));
        topPager.getViewTreeObserver().addOnGlobalLayoutListener(new UgcPostDetailLayoutListener(this));
    }

    @Override
    protected void loadData() {
        // The network check only sets the title bar to opaque with dark icons and shows the empty
        // view. The detail request below is sent whether or not a network is available.
        if (!isNetworkAvailable()){
            showToast(R.string.network_no_available);
            onAppBarOffset(1F);
            emptyView.setVisibility(View.VISIBLE);
        }
        else{
            emptyView.setVisibility(View.GONE);
        }
        detailPresenter = new UgcPresenterImpl(this);
        // The int extra is widened to long. A missing extra gives 1.
        postId = getIntent().getIntExtra("post_id", 1);
        detailPresenter.loadPostDetail(postId);

        // Right after a new post is published, a dialog shows the success message with the group
        // name formatted in.
        if (getIntent().getBooleanExtra("key_new_ugc", false)){
            String groupName = getIntent().getStringExtra("key_group_name");
            new TwoButtonDialog(activity).showTexts("",
                    String.format(Locale.CHINA, getString(R.string.dsc_ugc_post_success_msg), groupName),
                    getString(R.string.common_got_it));
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the same post, and showContent then rebinds every view.
        detailPresenter.loadPostDetail(postId);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {

        int r = Color.red(titleBarColor);
        int g = Color.green(titleBarColor);
        int b = Color.blue(titleBarColor);

        if (y <= 0) {
            titleBar.setTitleBarBg(Color.argb(0, r, g, b));
        } else if (y > 0 && y <= scrollThreshold - 10) {

            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left_white, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_white, 0, 0, 0);

            // With a 720 px threshold and y = 360, scale is 0.5 and alpha is (int)127.5 = 127.
            float scale = (float) y / scrollThreshold;
            int alpha = (int) (scale * 255);
            titleBar.setTitleBarBg(Color.argb(alpha, r, g, b));
        } else {

            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_black,0, 0, 0);

            titleBar.setTitleBarBg(0xFFFFFFFF);

        }
    }

    /**
     * Marks a page request in flight. The presenter pages from the min comment id set after the
     * last sort.
     */
    final void loadMoreComments(){
        isLoadingComments = true;
        detailPresenter.loadMoreComments();
    }

    @Override
    public void showMoreComment(UgcPostDetailBean detail) {
        if (detail != null && detail.getPostCommentList() != null && detail.getPostCommentList().size() > 0){
            List<PostCommentBean> moreComments = detail.getPostCommentList();
            if (moreComments.size() < 5){
                commentAdapter.setMoreLoaded(true);
            }
            for (int i = 0; i < moreComments.size(); i++) {
                PostCommentBean commentItem = moreComments.get(i);
                if (!commentList.contains(commentItem)){
                    commentList.add(commentItem);
                }
            }
        }
        else {
            commentAdapter.setMoreLoaded(true);
        }
        // Sorting runs on every answer, which also places comments added by addComment back in
        // natural order.
        Collections.sort(commentList);
        if (detailPresenter != null && commentList.size() > 0){
            detailPresenter.setMinCommentId(commentList.get(commentList.size() - 1).getId());
        }
        isLoadingComments = false;
        commentAdapter.setComments(commentList);
        commentAdapter.notifyDataSetChanged();
    }



    /**
     * Reuses a comment dialog fragment found by its tag, or creates one with a listener for this
     * comment. It adds the fragment only while the activity is not finishing and the fragment is
     * not yet added.
     */
    final void showReportDialog(int commentId){
        FragmentManager fragmentManager = getSupportFragmentManager();
        reportDialog = (CommentDialogFragment) fragmentManager.findFragmentByTag(CommentDialogFragment.class.getSimpleName());
        if (reportDialog == null){
            reportDialog = new CommentDialogFragment();
            reportDialog.setActionListener(new CommentReplyClickListener(this, commentId));
        }
        if (!this.isFinishing() && reportDialog != null && !reportDialog.isAdded()){
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            fragmentManager.beginTransaction().add(reportDialog, CommentDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onAppBarOffset(float alphaRatio) {
        if (titleBar != null){
            titleBar.setTitleBarBg(blendAlpha(ContextCompat.getColor(activity, R.color.title_bg_color), alphaRatio));
            titleBar.getDivideView().setBackgroundColor(blendAlpha(ContextCompat.getColor(activity, R.color.list_line2), alphaRatio));
        }
        if (alphaRatio > 0.9F){
            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_black,0, 0, 0);
        }
        else {
            titleBar.getTvNavigation().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_left_white, 0, 0, 0);
            titleBar.getMenuView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_more_white,0 ,0, 0);
        }
    }

    /**
     * Keeps the colour's RGB and scales its own alpha. An opaque colour with ratio 0.5 gets alpha
     * (int)(255*0.5) = 127.
     */
    private int blendAlpha(int color, float alphaRatio){
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb((int)(Color.alpha(color) * alphaRatio), r, g, b);
    }
}
