/*
 * Marker presenter type for group screens; it adds nothing to BasePresenter.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.presenter.BasePresenter;

public interface GroupPresenter<T> extends BasePresenter<T> {
}
