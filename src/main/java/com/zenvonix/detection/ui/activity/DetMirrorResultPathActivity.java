/*
 * Displays a care path passed in the intent under the key pathMode: the title bar gets its title
 * and each step becomes one inflated view appended to the container in step order.
 * PathStepsBuilder does all the building in its constructor, filling each step's view with the
 * step title, its description and a grid of its reasons, and loadData then adds the finished
 * views. When the extra is missing nothing is added, and a null step list yields no views.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.PathMode;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class DetMirrorResultPathActivity extends CommonActivity {

    private PathMode pathMode;
    /**
     * Only the first entry is read, so every step title gets the same background.
     */
    private int[] stepBackgrounds={R.drawable.mirror_result_purple};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_det_care_path;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData2() {
        findViewById(R.id.mirror_path_more).setOnClickListener(new DetMirrorResultPathClickListener(this));
    }

    @Override
    protected void loadData() {
        PathStepsBuilder pathStepsBuilder;
        LinearLayout v;
        Intent intent = getIntent();
        // A missing extra leaves pathMode null, and the screen then keeps the layout's default
        // content.
        this.pathMode = (PathMode) intent.getParcelableExtra("pathMode");
        if (this.pathMode != null) {
            TitleBar title = (TitleBar) findViewById(R.id.title_bar);
            if (title != null) {
                title.setTitleBarText(this.pathMode.getTitle());
            }
            v = (LinearLayout) findViewById(R.id.container);
            pathStepsBuilder = new PathStepsBuilder(this, this.pathMode.getStep());
            for (ViewGroup stepItem : pathStepsBuilder.getGroups()) {
                v.addView(stepItem);
            }
        }
    }

    final void loadAssetImage(SimpleDraweeView v, String imageName) {
        if (v != null && imageName != null) {
            v.setImageURI(Uri.parse("asset:///" + imageName + ".png"));
        }
    }

    /**
     * The constructor calls createView before any subclass constructor body runs, so a subclass's
     * createView sees its own fields still unset.
     */
    abstract class BaseStepBuilder<T> {
        protected Context context;
        protected View itemView;
        protected List<T> items;

        public BaseStepBuilder(Context context, List<T> items) {
            this.items = items;
            this.context = context;
            createView();
        }

        public abstract View createView();
    }

    class PathStepsBuilder extends BaseStepBuilder<PathMode.PathModeItem> {
        final DetMirrorResultPathActivity outer = DetMirrorResultPathActivity.this;
        private final int columnCount;
        private List<ViewGroup> groups;
        private List<ViewGroup> placeholderGroups;
        private final int spacing;

        public PathStepsBuilder(Context context, List<PathMode.PathModeItem> items) {
            super(context, items);
            this.groups = new ArrayList<>();
            this.placeholderGroups = new ArrayList<>();
            this.spacing = 10;
            this.columnCount = 3;
            AppUtils.dpToPx(10.0f);
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    PathMode.PathModeItem mode = items.get(i);
                    // Inflating with a null parent drops the root's layout_ attributes from the
                    // XML, so the container's default layout params apply when it is added.
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_path_first, null);
                    TextView firstTitle = (TextView) viewGroup.findViewById(R.id.path_first_title);
                    firstTitle.setText(mode.getStepTitle());
                    firstTitle.setBackgroundResource(stepBackgrounds[0]);
                    TextView secondTitle = (TextView) viewGroup.findViewById(R.id.path_second_title);
                    secondTitle.setText(mode.getDescribe());
                    bindReasonGrid((GridView) viewGroup.findViewById(R.id.gv_items), mode.getReason());
                    groups.add(viewGroup);
                }
            }
        }

        private void bindReasonGrid(GridView gv, List<PathMode.ItemModeItem> mReason) {
            if (gv != null && mReason != null) {
                // An empty StateListDrawable draws nothing, so pressing a grid cell shows no
                // selection highlight.
                gv.setSelector(new StateListDrawable());
                gv.setAdapter(new PathSecondAdapter(this, mReason));
            }
        }

        /**
         * Returns the builder's own list in step order, not a copy.
         */
        public List<? extends ViewGroup> getGroups() {
            return this.groups;
        }

        @Override
        public View createView() {
            return this.itemView;
        }
    }
}
