package app.post.detail;

/**
 * A user post's detail screen as its presenter drives it. T is the detail bean shown.
 */
public interface PostDetailView<T> extends UgcLoadingView {

    void showContent(T detail);

    /**
     * @param detail holds only the newly loaded comments
     */
    void showMoreComment(T detail);

    void showNoMoreComment();

    /**
     * @param content the comment sent, empty when sending failed
     */
    void addComment(String content, int commentId);

    void updateCollectView(boolean collected);

    void updateStarView(boolean liked);

    void deleteUgcResult(Boolean deleted);
}
