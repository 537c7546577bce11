/*
 * Base view contract for UGC post screens, bound to a raw UgcPresenter, with loading indicator and
 * error display.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.binding.PresenterBindable;

public interface UgcLoadingView<T> extends PresenterBindable<UgcPresenter>{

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
