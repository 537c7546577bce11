/*
 * Builds and sends the post, comment and group requests through OkHttpUtils, one method per server
 * action. Most methods read the signed-in user id from GeneralUtil at call time and fill in the
 * endpoint's query or form parameters. Every method then executes the request with a response
 * wrapper made from this instance and the caller's ResultCallback, and that wrapper decides what
 * result type reaches the caller. The class keeps no fields, and the presenters create a new
 * PostApi for every request. Several actions share one endpoint and differ only in their type
 * parameter.
 */
package app.http;

import app.url.ApiUrls;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Post 相关接口
 */
public class PostApi {

    /**
     * Fetches a PGC post detail with the page fixed at "1". Further comment pages for the same
     * post are requested through loadPostComments, which PgcPresenterImpl starts at page 2.
     */
    public void loadPgcPostDetail(long postId, final ApiCallbacks.ResultCallback<JSONObject> callback) {
        OkHttpUtils.get().url(ApiUrls.postIndexByIdUrl())
            .addParams("postIndexId", postId + "")
            .addParams("userId", String.valueOf(GeneralUtil.getCurrentUserId()))
            .addParams("page", "1")
            .build()
            .execute(new OptionalBodyCallback(this, callback));
    }

    /**
     * Takes the group id already as text and sends it unchanged; no page parameter is sent.
     */
    public void loadGroupDetail(String groupId, final ApiCallbacks.ResultCallback callback) {
        OkHttpUtils.get().url(ApiUrls.postIndexByGroupIdUrl())
            .addParams("groupId", groupId)
            .addParams("userId", GeneralUtil.getCurrentUserId() + "")
            .build()
            .execute(new BodyObjectCallback(this, callback));
    }

    /**
     * Sent as a POST with the group id and the current user id.
     */
    public void quitGroup(long groupId, final ApiCallbacks.ResultCallback callback) {
        OkHttpUtils.post().url(ApiUrls.quitGroupUrl())
                .addParams("id", groupId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .build()
                .execute(new StatusResultCallback(this, callback));
    }

    /**
     * Same endpoint and parameters as unstarPost except type "2" instead of "1" and the
     * response wrapper.
     */
    public void uncollectPost(long postId, int postIndexType, final ApiCallbacks.ResultCallback<Boolean> callback) {
        // Type "2" matches what collectPost saves through savePostLastUrl. The presenters call
        // this only when the collect flag they are given says the post is already collected.
        OkHttpUtils.get().url(ApiUrls.removePostLastUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("type", "2")
                .addParams("postIndexType", postIndexType + "")
                .build()
                .execute(new ToggleCallback(this, callback));
    }

    /**
     * Differs from uncollectPost only in type "1" and the response wrapper.
     */
    public void unstarPost(long postId, int postIndexType, final ApiCallbacks.ResultCallback<Boolean> callback) {
        // Type "1" pairs with starPost. This removal is sent as a GET, while starPost posts to
        // savePostLastUrl.
        OkHttpUtils.get().url(ApiUrls.removePostLastUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("type", "1")
                .addParams("postIndexType", postIndexType + "")
                .build()
                .execute(new LogOnlyCallback(this, callback));
    }

    /**
     * starPost, collectPost and reportPostWithText share one endpoint and differ in
     * type ("1", "2", "3"), reportContent and postIndexType.
     */
    public void starPost(long postId, int postIndexType, final ApiCallbacks.ResultCallback<Boolean> callback) {
        // reportContent goes out as an empty string; of the three calls on this endpoint, only
        // reportPostWithText fills it. postIndexType is 0 from the PGC presenter and 1 from the
        // UGC presenter.
        OkHttpUtils.post().url(ApiUrls.savePostLastUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("type", "1")
                .addParams("reportContent", "")
                .addParams("postIndexType", postIndexType + "")
                .build()
                .execute(new FollowCallback(this, callback));
    }

    /**
     * Sends the same id and userId parameters as quitGroup, but posts them to joinGroupUrl.
     */
    public void joinGroup(long groupId, final ApiCallbacks.ResultCallback<Boolean> callback) {
        OkHttpUtils.post().url(ApiUrls.joinGroupUrl())
                .addParams("id", groupId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .build()
                .execute(new SimpleStatusCallback(this, callback));
    }

    /**
     * Unlike loadPgcPostDetail, the page comes from the caller. UgcPresenterImpl passes its
     * detailPage, which it resets to 1 before each detail load.
     */
    public void loadUgcPostDetail(long postId, int page, final ApiCallbacks.ResultCallback callback) {
        OkHttpUtils.get().url(ApiUrls.postUgcIndexByIdUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId()+"")
                .addParams("page", page + "")
                .build()
                .execute(new BodyOrErrorCallback(this, callback));
    }

    /**
     * postIndexType is fixed at "1" rather than taken from the caller, so every report carries
     * that value whatever kind of post it targets.
     */
    public void reportPostWithText(long postId, String content, final ApiCallbacks.ResultCallback<Boolean> callback) {
        OkHttpUtils.post().url(ApiUrls.savePostLastUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("type", "3")
                .addParams("reportContent", content)
                .addParams("postIndexType", "1")
                .build()
                .execute(new ConfirmCallback(this, callback));
    }

    /**
     * No userId is sent; the request depends only on groupId and page.
     */
    public void loadGroupUgcPosts(long groupId, int page, final ApiCallbacks.ResultCallback<List<UgcPostBean>> callback) {
        OkHttpUtils.get().url(ApiUrls.ugcByGroupIdUrl())
            .addParams("groupId", groupId + "")
            .addParams("page", page + "")
            .build()
            .execute(new UgcPostListCallback(this, callback));
    }

    /**
     * Sends type "2" with empty reportContent; otherwise the same as starPost.
     */
    public void collectPost(long postId, int postIndexType, final ApiCallbacks.ResultCallback<Boolean> callback) {
        // The presenters pick this or uncollectPost according to the collect flag they are given.
        OkHttpUtils.post().url(ApiUrls.savePostLastUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("type", "2")
                .addParams("reportContent", "")
                .addParams("postIndexType", postIndexType + "")
                .build()
                .execute(new LikeCallback(this, callback));
    }

    public void loadHomeData(final ApiCallbacks.ResultCallback<JSONObject> callback) {
        // A null callback returns before any request is built; no other method in this class makes
        // this check.
        if (callback == null) {
            return;
        }
        // pgcTotal and ugcTotal are fixed at "2" and "4", and callers cannot change them.
        OkHttpUtils.get().url(ApiUrls.sceneListUrl())
                .addParams("pgcTotal", "2")
                .addParams("ugcTotal", "4")
                .build()
                .execute(new FirstItemCallback(this, callback));
    }

    /**
     * The Integer result reaches the save-comment callbacks, which pass it to the view's
     * addComment as the new comment id.
     */
    public void addPostComment(long postId, int postIndexType, String content, final ApiCallbacks.ResultCallback<Integer> callback) {
        OkHttpUtils.post().url(ApiUrls.saveCommentUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("postIndexType", postIndexType + "")
                .addParams("content", content)
                .build()
                .execute(new IntBodyCallback(this, callback));
    }

    /**
     * Sent as a GET that carries the comment id together with the post id and its index type.
     */
    public void deletePostComment(int commentId, int postIndexType, long postId, final ApiCallbacks.ResultCallback<Boolean> callback) {
        OkHttpUtils.get().url(ApiUrls.deleteCommentUrl())
                .addParams("commentId", commentId + "")
                .addParams("postIndexType", postIndexType + "")
                .addParams("postIndexId", postId+"")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .build()
                .execute(new ActionCallback(this, callback));
    }

    public void publishGroupPost(String groupId, String inGroup, String title, String content, List<String> files, final ApiCallbacks.ResultCallback<JSONObject> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.savePostUgcIndexUrl());
        // Each path becomes its own multipart file part under the same field name mFile, and the
        // path is also passed as the file name. An empty list sends the form with no file parts. A
        // null list throws NullPointerException from the loop before anything is sent.
        for (String filePath : files) {
            builder.addFile("mFile", filePath, new File(filePath));
        }
        // The text fields are added after the files and are passed through without checks.
        builder.addParams("userId", String.valueOf(GeneralUtil.getCurrentUserId()))
                .addParams("groupId",groupId)
                .addParams("inGroup",inGroup)
                .addParams("title",title)
                .addParams("content",content)
                .build().execute(new RawJsonCallback(this, callback));
    }

    /**
     * postId arrives as text and is sent unchanged.
     */
    public void deleteUgcPost(String postId, final ApiCallbacks.ResultCallback<Boolean> callback) {
        OkHttpUtils.get().url(ApiUrls.deleteUgcIndexUrl())
                .addParams("postIndexId", postId)
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .build()
                .execute(new StatusFlagCallback(this, callback));
    }

    /**
     * minId is sent along with the page. The presenters pass whatever setMinCommentId last stored,
     * which is 0 if it was never called.
     */
    public void loadPostComments(long postId, int page, int postIndexType, int minId, final ApiCallbacks.ResultCallback<List<PostCommentBean>> callback) {
        OkHttpUtils.get().url(ApiUrls.getCommentListUrl())
                .addParams("postIndexId", postId + "")
                .addParams("userId", GeneralUtil.getCurrentUserId() + "")
                .addParams("postIndexType", postIndexType + "")
                .addParams("page", page + "")
                .addParams("minId", minId + "")
                .build()
                .execute(new PostCommentListCallback(this, callback));
    }
}
