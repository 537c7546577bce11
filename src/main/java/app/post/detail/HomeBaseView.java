/*
 * Base home-screen view contract, bound to a HomePresenter, with only an error display.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.binding.PresenterBindable;

public interface HomeBaseView<T> extends PresenterBindable<HomePresenter<T>> {

    /**
     * 显示加载错误提示
     */
    void showLoadingError();
}
