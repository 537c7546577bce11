package app.post.detail;

/**
 * Home screen view; T is the type handed to showContent.
 */
public interface HomeView<T> extends HomeBaseView<T> {

    /**
     * 显示首页数据
     * @param result 首页数据
     */
    void showContent(T result);
}
