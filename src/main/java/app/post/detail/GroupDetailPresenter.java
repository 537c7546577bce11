/*
 * Every request below builds a new PostApi and passes a callback that wraps this presenter, so
 * results come back through those callbacks, not as return values. Only the detail load turns on
 * the view's loading indicator.
 */
package app.post.detail;

import app.http.PostApi;
import com.zenvonix.dsc.model.GroupDetailBean;

/**
 * Group detail presenter: loads the group and its posts page by page, joins and quits it.
 */
public class GroupDetailPresenter implements GroupPresenter<GroupDetailBean> {
    GroupView view;

    public GroupDetailPresenter(GroupView view) {
        this.view = view;
        // The view gets this presenter before any request is made, so it can call the load, join
        // and quit methods right after construction.
        this.view.setPresenter(this);
    }

    public void loadGroupDetail(String groupId) {
        view.setLoadingIndicator(true);
        new PostApi().loadGroupDetail(groupId, new GroupDetailCallback(this));
    }

    public void loadMorePosts(int groupId, int page) {
        new PostApi().loadGroupUgcPosts(groupId, page, new GroupPostsCallback(this));
    }

    public void joinGroup(int groupId) {
        new PostApi().joinGroup(groupId, new GroupJoinCallback(this));
    }

    public void quitGroup(int groupId) {
        new PostApi().quitGroup(groupId, new GroupQuitCallback(this));
    }
}
