/*
 * Marker presenter type for PGC screens; it adds nothing to BasePresenter.
 */
package app.post.detail;

import com.zenvonix.cblib.ui.presenter.BasePresenter;

public interface PgcPresenter<T> extends BasePresenter<T> {
}
