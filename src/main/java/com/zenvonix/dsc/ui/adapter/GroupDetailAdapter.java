/*
 * Builds the group detail screen as one RecyclerView list. Row 0 is a header with the group cover,
 * name, description, member count, member avatars and a join button; row 1 lists notice posts;
 * every later row is a user post. setGroupDetail supplies the data, and addUgcPosts appends more
 * posts to the list the rows read. While the header binds, the adapter keeps references to its
 * cover view, avatar container and join button, which loadCover, applyJoined and applyNotJoined
 * later update in place. An optional listener is told when each row kind attaches or detaches, as
 * 0, 1 or 2.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.dsc.model.DscUserBean;
import com.zenvonix.dsc.model.GroupDetailBean;
import com.zenvonix.dsc.model.PgcPostBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.holder.HOLDER_TYPE;
import com.zenvonix.dsc.ui.holder.UgcPostHolder;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.OnItemClickListener;

public class GroupDetailAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Set from the header holder on each header bind. CoverBitmapSubscriber writes the processed
     * cover here.
     */
    ImageView coverView;
    /**
     * Assigned when a GroupHeaderHolder is created. showJoined and showNotJoined add or remove the
     * current user's avatar in it.
     */
    LinearLayout userIconContainer;
    private final int maxShownUsers = 8;
    /**
     * Null until the header is bound; before then, applyJoined and applyNotJoined only update the
     * in-group flag.
     */
    private TextView joinButton;
    GroupDetailBean groupDetail;
    List<PgcPostBean> pgcPosts;
    /**
     * Holds whatever getUgcPostIndex returned. addUgcPosts appends to this list, and getItemCount
     * counts it.
     */
    List<UgcPostBean> ugcPosts;
    public com.zenvonix.cblib.common.widget.RecyclerView.RecyclerViewListener attachListener;
    GroupActionListener callback;
    private boolean joinPending = false;

    public GroupDetailAdapter(Context context, GroupDetailBean groupDetail) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.setGroupDetail(groupDetail);
    }

    /**
     * A null detail gives two empty lists, so getItemCount still reports the two fixed rows. No
     * notify call is made here, so the caller must refresh the view after a change.
     */
    public void setGroupDetail(GroupDetailBean groupDetail) {
        this.groupDetail = groupDetail;
        if(groupDetail == null) {
            this.pgcPosts = new ArrayList();
            this.ugcPosts = new ArrayList();
        } else {
            this.pgcPosts = groupDetail.getPgcPostIndex();
            this.ugcPosts = groupDetail.getUgcPostIndex();
        }

    }

    /**
     * Used for a membership change after the first bind; passing false as initial lets the avatar
     * row change too.
     */
    public void showNotJoined(Boolean show) {
        this.applyNotJoined(show, false);
    }

    @Override
    public int getItemCount() {
        // The header and the notice rows come before the posts
        return this.ugcPosts.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type, 1 to the notice type, and 2 onward to the post type.
        // onCreateViewHolder matches on the same ordinals.
        if(position == 0) {
            return HOLDER_TYPE.ITEM1.ordinal();
        } else {
            return position == 1?HOLDER_TYPE.ITEM2.ordinal():HOLDER_TYPE.ITEM3.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        GroupDetailAdapter.GroupHeaderHolder headerHolder;
        // With no detail, nothing is bound and the rows stay as inflated.
        if(this.groupDetail == null) {
            return;
        }
        if(holder instanceof GroupDetailAdapter.GroupHeaderHolder) {
            headerHolder = (GroupDetailAdapter.GroupHeaderHolder)holder;

            // Stored before loadCover so that the asynchronous result has a target view.
            this.coverView = headerHolder.secondaryImage;
            if(this.groupDetail.getCover() != null) {
                this.loadCover(Uri.parse(this.groupDetail.getCover()));
            }
            headerHolder.titleView.setText(this.groupDetail.getGroupName());
            headerHolder.descView.setText(this.groupDetail.getContent());
            List<DscUserBean> users = this.groupDetail.getUserList();
            if(users != null && users.size() > 0) {
                // With 8 or more members, the "more" string is used. For example, 12 members give
                // the more format with 12, and 5 members give the plain format with 5.
                if(users.size() >= 8) {
                    headerHolder.numView.setText(String.format(this.context.getString(R.string.grout_add_num_more), new Object[]{Integer.valueOf(this.groupDetail.getUserList().size())}));
                } else {
                    headerHolder.numView.setText(String.format(this.context.getString(R.string.grout_add_num), new Object[]{Integer.valueOf(this.groupDetail.getUserList().size())}));
                }

                // Icons are added only when the container is still empty.
                this.addUserIcons(this.context, headerHolder.iconContainer, users);
            }

            this.joinButton = headerHolder.addButton;
            this.joinButton.setOnClickListener(new PgcRecommendClickListener(this));
            headerHolder.backgroundImage.setImageURI(this.groupDetail.getCover());
            // The header shows joined only when the flag is 1 and a user is logged in; otherwise
            // it shows the join state. Passing true as initial leaves the avatar row alone, since
            // addUserIcons has already drawn it from the list.
            if(this.groupDetail.getInGroup() == 1 && SessionManager.getInstance().isLoggedIn(this.context)) {
                this.applyJoined(Boolean.valueOf(true), true);
            } else {
                this.applyNotJoined(Boolean.valueOf(true), true);
            }
        } else if(holder instanceof GroupDetailAdapter.NoticeHolder) {
            NoticeHolder noticeHolder = (NoticeHolder)holder;
            List<PgcPostBean> notices = this.groupDetail.getPgcPostIndex();
            // The child-count check stops a rebind from adding the notices again. Each notice adds
            // two children, a text and a divider. With 3 notices, one pass leaves 6 children, and
            // 6 < 3 fails on the next bind.
            if(notices != null && notices.size() > 0 && noticeHolder.container.getChildCount() < notices.size()) {
                Iterator iterator = notices.iterator();

                while(iterator.hasNext()) {
                    PgcPostBean post = (PgcPostBean)iterator.next();
                    TextView noticeView;
                    (noticeView = new TextView(this.context)).setText(this.context.getString(R.string.study_notice) + post.getTitle());
                    noticeView.setTextColor(ContextCompat.getColor(this.context, R.color.item_title_color));
                    noticeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(43.0F)));
                    noticeView.setGravity(Gravity.CENTER_VERTICAL);
                    noticeView.setOnClickListener(new PgcRecommendPostClickListener(this, post));
                    View divider;
                    (divider = new View(this.context)).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(1.0F)));
                    divider.setBackgroundColor(ContextCompat.getColor(this.context, R.color.line_color));
                    noticeHolder.container.addView(noticeView);
                    noticeHolder.container.addView(divider);
                }
            }
        } else if(holder instanceof UgcPostHolder) {
            UgcPostHolder postHolder;
            // Subtracting the two fixed rows gives the index into ugcPosts, so position 5 reads
            // post 3. Positions past the end are skipped.
            if((position -= 2) >= this.ugcPosts.size()) {
                return;
            }

            postHolder = (UgcPostHolder)holder;
            postHolder.bind(postHolder, this.ugcPosts.get(position), position, new PgcRecommendItemClickListener(this));
        }

    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout with no parent. A type that matches none of the
        // branches yields null.
        if(viewType == HOLDER_TYPE.ITEM1.ordinal()) {
            return new GroupDetailAdapter.GroupHeaderHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_add, (ViewGroup)null));
        } else if(viewType == HOLDER_TYPE.ITEM2.ordinal()) {
            return new GroupDetailAdapter.NoticeHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_notice, (ViewGroup)null));
        } else if(viewType == HOLDER_TYPE.FOOT1.ordinal()) {
            return new com.zenvonix.cblib.common.widget.RecyclerView.FooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_no_more, (ViewGroup)null));
        } else {
            return viewType == HOLDER_TYPE.ITEM3.ordinal()?new UgcPostHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_ugc_post_item, (ViewGroup)null)):null;
        }
    }

    // Reports the row kind (0 header, 1 notice, 2 post) as it enters the window
    @Override
    public void onViewAttachedToWindow(android.support.v7.widget.RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(this.attachListener != null) {
            if(holder instanceof GroupDetailAdapter.GroupHeaderHolder) {
                this.attachListener.onViewAttachChanged(0, true);
            } else if(holder instanceof GroupDetailAdapter.NoticeHolder) {
                this.attachListener.onViewAttachChanged(1, true);
            } else if(holder instanceof UgcPostHolder) {
                this.attachListener.onViewAttachChanged(2, true);
            }
        }

    }

    @Override
    public void onViewDetachedFromWindow(android.support.v7.widget.RecyclerView.ViewHolder holder) {
        // Mirrors the attach report with false, so the listener can track which row kinds are on
        // screen.
        super.onViewDetachedFromWindow(holder);
        if(this.attachListener != null) {
            if(holder instanceof GroupDetailAdapter.GroupHeaderHolder) {
                this.attachListener.onViewAttachChanged(0, false);
            } else if(holder instanceof GroupDetailAdapter.NoticeHolder) {
                this.attachListener.onViewAttachChanged(1, false);
            } else if(holder instanceof UgcPostHolder) {
                this.attachListener.onViewAttachChanged(2, false);
            }
        }

    }

    /**
     * Restyles the join button and, after the first bind, removes the last avatar in the
     * container, which is where applyJoined appends the current user. The avatar is removed only
     * when the member list has fewer than 8 entries, the same cap applyJoined checks. The in-group
     * flag is cleared even when the button is missing or show is false.
     */
    public void applyNotJoined(Boolean show, boolean initial) {
        if(this.joinButton != null && show.booleanValue()) {
            this.joinButton.setBackgroundResource(R.drawable.shape_btn_next_normal);
            // show is true on this path, so the join label is the one chosen.
            this.joinButton.setText(show.booleanValue()?R.string.grout_join:R.string.grout_joined);
            this.joinButton.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            if(!initial && this.groupDetail.getUserList() != null && this.groupDetail.getUserList().size() < 8) {
                this.userIconContainer.removeViewAt(this.userIconContainer.getChildCount() - 1);
            }
        }

        this.groupDetail.setInGroup(0);
    }

    private void loadCover(Uri uri) {
        // Requests a decoded bitmap at high priority. FULL_FETCH lets the pipeline go to the
        // network rather than only to its caches.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(uri).setRequestPriority(Priority.HIGH).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).build(), this.context);

        try {
            // CallerThreadExecutor runs the subscriber callbacks on whichever thread delivers the
            // result. If subscribing throws, the data source is closed before the exception is
            // rethrown, so its resources are released.
            dataSource.subscribe(new CoverBitmapSubscriber(this), CallerThreadExecutor.getInstance());
        } catch(RuntimeException e) {
            if(dataSource != null) {
                dataSource.close();
            }
            throw e;
        }

    }

    /**
     * For example, 12 members give 8 avatars and 3 members give 3. The list order decides which
     * members appear.
     */
    private void addUserIcons(Context context, LinearLayout container, List<DscUserBean> users) {
        if(container.getChildCount() > 0) {
            return;
        } else {
            if(users != null && users.size() > 0) {
                int index;
                int count;
                // At most 8 avatars are shown
                if((index = users.size()) > 8) {
                    count = 8;
                } else {
                    count = users.size();
                }

                for(index = 0; index < count; ++index) {
                    container.addView(this.createUserIcon(users.get(index), index));
                }
            }

        }
    }

    /**
     * Each avatar is 20dp square, and every one after the first is pulled 6dp left. Three icons
     * therefore span 20 + 14 + 14 = 48dp.
     */
    private SimpleDraweeView createUserIcon(DscUserBean user, int index) {
        SimpleDraweeView icon;
        (icon = (SimpleDraweeView)this.inflater.inflate(R.layout.item_user_icon, (ViewGroup)null)).setImageURI(user.getUserPhotoUrl());
        android.widget.LinearLayout.LayoutParams params;
        if(index > 0) {
            // Later avatars overlap the previous one
            (params = new android.widget.LinearLayout.LayoutParams(AppUtils.dpToPx(20.0F), AppUtils.dpToPx(20.0F))).leftMargin = -AppUtils.dpToPx(6.0F);
            icon.setLayoutParams(params);
        } else {
            params = new android.widget.LinearLayout.LayoutParams(AppUtils.dpToPx(20.0F), AppUtils.dpToPx(20.0F));
            icon.setLayoutParams(params);
        }

        return icon;
    }

    public TextView getJoinButton() {
        return this.joinButton;
    }

    public void showJoined(Boolean show) {
        this.applyJoined(show, false);
    }

    /**
     * Greys out the join button and builds an avatar entry from the logged-in user; if no one is
     * logged in, its photo and name are not set. After the first bind, it appends that avatar when
     * the member list has fewer than 8 entries. The in-group flag is set even when the button is
     * not yet bound.
     */
    public void applyJoined(Boolean show, boolean initial) {
        if(this.joinButton != null && show.booleanValue()) {
            this.joinButton.setBackgroundResource(R.drawable.shape_btn_disable3);
            this.joinButton.setText(R.string.grout_joined);
            this.joinButton.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            DscUserBean currentUser = new DscUserBean();
            LoginUser loginUser;
            if((loginUser = SessionManager.getInstance().getLoginUser(this.context)) != null) {
                currentUser.setUserPhotoUrl(loginUser.getAvatarUrl());
                currentUser.setUserName(loginUser.getNickName());
            }

            if(!initial && this.groupDetail.getUserList() != null && this.groupDetail.getUserList().size() < 8) {
                // With an empty container, childCount is 0, so the first icon gets no overlap
                // margin.
                this.userIconContainer.addView(this.createUserIcon(currentUser, this.userIconContainer.getChildCount()));
            }
        }

        this.groupDetail.setInGroup(1);
    }

    /**
     * Appends to the same list that getItemCount and onBindViewHolder read. No notify call is
     * made, so the caller must refresh the view.
     */
    public void addUgcPosts(List<UgcPostBean> posts) {
        this.ugcPosts.addAll(posts);
    }

    public void setCallback(GroupActionListener callback) {
        this.callback = callback;
    }

    public void setAttachListener(com.zenvonix.cblib.common.widget.RecyclerView.RecyclerViewListener attachListener) {
        this.attachListener = attachListener;
    }

    /**
     * Holds the vertical container that onBindViewHolder fills with notice rows. Its children stay
     * across binds, which the child-count check depends on.
     */
    class NoticeHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        LinearLayout container;

        public NoticeHolder(View view) {
            super(view);
            this.container = (LinearLayout)view.findViewById(R.id.ll_container);
        }
    }

    /**
     * Looks up the header views once. Creating it also points the adapter's userIconContainer at
     * this header's avatar row, so later join changes edit the row on screen.
     */
    class GroupHeaderHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        FrameLayout frameContainer;
        SimpleDraweeView backgroundImage;
        ImageView secondaryImage;
        TextView titleView;
        TextView descView;
        TextView numView;
        TextView addButton;
        LinearLayout iconContainer;

        public GroupHeaderHolder(View view) {
            super(view);
            this.frameContainer = (FrameLayout)view.findViewById(R.id.fl_container);
            this.backgroundImage = (SimpleDraweeView)view.findViewById(R.id.iv_image_bg);
            this.secondaryImage = (ImageView)view.findViewById(R.id.iv_image_bg2);
            this.titleView = (TextView)view.findViewById(R.id.tv_title);
            this.descView = (TextView)view.findViewById(R.id.tv_desc);
            this.numView = (TextView)view.findViewById(R.id.tv_num);
            this.addButton = (TextView)view.findViewById(R.id.tv_add);
            this.iconContainer = (LinearLayout)view.findViewById(R.id.ll_icon_container);
            GroupDetailAdapter.this.userIconContainer = this.iconContainer;
        }
    }

    /**
     * Adds header actions and group clicks to the item click contract; setCallback stores one on
     * the adapter.
     */
    public interface GroupActionListener extends OnItemClickListener {
        void onHeaderAction(int action);

        void onGroupClick(View view, int groupId);
    }
}
