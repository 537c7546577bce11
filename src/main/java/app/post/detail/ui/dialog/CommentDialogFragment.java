package app.post.detail.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;
import com.zenvonix.skintouch.dsc.R;

/**
 * The actions on one's own comment: item 0 (delete) goes to the listener, whose screen closes the
 * dialog once the comment is deleted; cancel closes it.
 */
public class CommentDialogFragment extends BaseDialogFragment {

    private OnItemSelectListener actionListener;

    public void setActionListener(OnItemSelectListener listener) {
        actionListener = listener;
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.item_comment_del_dailog, null);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        findView(R.id.tv_del).setOnClickListener(new ItemClickListener(this, 0));
        findView(R.id.tv_cancel).setOnClickListener(new ItemClickListener(this, -1));
    }

    /**
     * Reports the item chosen; -1 is cancel, which only closes the dialog.
     */
    static class ItemClickListener implements View.OnClickListener {
        final CommentDialogFragment dialog;
        final int item;

        ItemClickListener(CommentDialogFragment dialog, int item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (item < 0) {
                dialog.dismiss();
            } else if (dialog.actionListener != null) {
                dialog.actionListener.onItemClick(item);
            }
        }
    }
}
