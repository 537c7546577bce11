/*
 * Marker presenter type for the home screen; it adds nothing to BasePresenter.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.presenter.BasePresenter;

public interface HomePresenter<T> extends BasePresenter<T> {
}
