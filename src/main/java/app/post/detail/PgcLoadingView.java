/*
 * Base view contract for PGC post screens, covering the loading indicator and error display, bound
 * to a PgcPresenter with the same type parameter.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.binding.PresenterBindable;

public interface PgcLoadingView<T> extends PresenterBindable<PgcPresenter<T>> {

    /**
     * 设置加载进度条
     * @param active true则显示, false则隐藏
     */
    void setLoadingIndicator(boolean active);

    /**
     * 显示加载错误提示
     */
    void showLoadingError();
}
