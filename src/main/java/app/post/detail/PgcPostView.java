package app.post.detail;

import com.zenvonix.dsc.model.PgcPostDetailBean;

/**
 * PGC detail view. showMoreComment receives a PgcPostDetailBean that holds only the newly loaded
 * comments.
 */
public interface PgcPostView<T> extends PgcLoadingView<T>{
    /**
     * 显示PGC贴子内容
     * @param bean PGC贴子内容
     */
    void showContent(PgcPostDetailBean bean);

    /**
     * 显示更多评论列表
     * @param result 更多评论列表
     */
    void showMoreComment(T result);

    /**
     * 显示没有更多评论的提示
     */
    void showNoMoreComment();

    /**
     * 添加评论
     * @param content 评论内容
     * @param commentId 评论id
     */
    void addComment(String content, int commentId);

    /**
     * 更新收藏按钮状态
     * @param isFavoriated 是否已收藏
     */
    void updateCollectView(boolean isFavoriated);

    /**
     * 更新点赞按钮状态
     * @param isLiked 是否已点赞
     */
    void updateStarView(boolean isLiked);
}
