/*
 * Marker presenter type for UGC screens; it extends BasePresenter without a type argument.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.presenter.BasePresenter;

public interface UgcPresenter<T> extends BasePresenter {
}
