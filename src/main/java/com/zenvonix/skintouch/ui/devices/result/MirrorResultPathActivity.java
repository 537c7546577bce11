/*
 * Renders one skincare path passed as the "pathMode" parcelable. The title bar shows the path's
 * title, and a PathStepBuilder inflates one card per step with the step title, its description and
 * a wrapped grid of product tiles whose images load from assets. The builder does all inflation in
 * its constructor, so getStepViews only returns the finished list, which onCreate appends to the
 * container in order. When pathMode is null the body stays empty, but the "more" link is still
 * wired.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.detection.model.PathMode;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.AutoLinearLayout;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 镜子--护肤路径单项显示页
 */
public class MirrorResultPathActivity extends BaseActivity{
    String logTag = MirrorResultPathActivity.class.getSimpleName();
    PathMode pathMode;
    /**
     * Card background drawables; the step builder reads only index 0.
     */
    private int[] colorDrawables = {R.drawable.mirror_result_purple, R.drawable.mirror_result_pink, R.drawable.mirror_result_orange, R.drawable.mirror_result_green, R.drawable.mirror_result_cyan, R.drawable.mirror_result_blue};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Null when the extra is absent; the check below then skips all step building.
		pathMode = intent.getParcelableExtra("pathMode");
		setContentView(R.layout.activity_mirror_result_path);
		if (pathMode != null) {
			ItemTitlebar titleBar = (ItemTitlebar)findViewById(R.id.title_bar);
			titleBar.setMiddleText(pathMode.getTitle());

			PathStepBuilder builder = new PathStepBuilder(this, pathMode.getStep());
			List<? extends ViewGroup> stepViews = builder.getStepViews();
			LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.container);
			for (ViewGroup itemview : stepViews) {
				bodyLayout.addView(itemview);
			}
		}

        findViewById(R.id.mirror_path_more).setOnClickListener(new MorePathClickListener(this));
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
       
    }
    
    /**
     * Decodes assets/image/<imgPath>.png into the view, so a path such as x opens image/x.png. An
     * IOException is printed and leaves the view untouched, and the stream is closed whenever it
     * was opened.
     */
    private void loadImage(ImageView imgView, String imgPath){
		InputStream imgStream = null;
    	try {
    		Logger.debug(logTag, "imgPath = "+imgPath);
			imgStream = getAssets().open("image/"+imgPath+".png");
			Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
			imgView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
    	}finally {
    		if(imgStream != null) {
				try {
					imgStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }

    /**
     * Base for builders that turn a list of items into views. The constructor calls getHeaderView,
     * which dispatches to the subclass before the subclass's own field initializers and
     * constructor body run, so an override cannot rely on them.
     */
    abstract class PathStepBuilderBase<T> {
        protected Context context;
        protected View headerView;
        protected List<T> items;
        public PathStepBuilderBase(Context context, List<T> items) {
            this.items = items;
            this.context = context;
            getHeaderView();
        }

        public abstract View getHeaderView();
        public abstract List<? extends ViewGroup> getStepViews();
    }

    /**
     * Builds one inflated card per PathModeItem in list order; a null item list leaves stepViews
     * empty.
     */
    class PathStepBuilder extends PathStepBuilderBase<PathMode.PathModeItem> {
        private List<ViewGroup> stepViews = new ArrayList<>();
        private List<ViewGroup> itemViews = new ArrayList<>();
        /**
         * Margin on every side of each product tile, in dp, converted to pixels in the
         * constructor.
         */
        private final int spacing = 10;//dp
        /**
         * Tiles per row given to each AutoLinearLayout.
         */
        private final int weight = 3;

        public PathStepBuilder(Context context, List<PathMode.PathModeItem> items) {
            super(context, items);
            int spacingValue = UiUtils.dpToPx(spacing);
            if (null != items) {
                for (int i = 0; i < items.size(); i++) {
                    PathMode.PathModeItem item = items.get(i);
                    ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_path_first, null);
                    TextView tvStepName = (TextView) itemView.findViewById(R.id.path_first_title);
                    tvStepName.setText(item.getStepTitle());
                    tvStepName.setBackgroundResource(colorDrawables[0]);
                    //show describeTitle
                    TextView tvDescribeTitle = (TextView) itemView.findViewById(R.id.path_second_title);
                    tvDescribeTitle.setText(item.getDescribe());
                    //show stepItems
                    AutoLinearLayout secondContainer = (AutoLinearLayout) itemView.findViewById(R.id.mirror_second_container);
                    ViewGroup.MarginLayoutParams containerParam = (ViewGroup.MarginLayoutParams) secondContainer.getLayoutParams();
                    // Horizontal space the tiles cannot use: the container's margins and padding
                    // plus the value computeParentWidth returns for it.
                    int offset = containerParam.leftMargin + containerParam.rightMargin +
                            secondContainer.getPaddingLeft() + secondContainer.getPaddingRight() +
                            secondContainer.computeParentWidth(secondContainer, 0);
                    // Tile width is whatever remains after four spacings, split three ways with
                    // integer division. For example, a 1080 px screen, an offset of 60 and spacing
                    // of 30 px give (1080 - 60 - 120) / 3 = 300 px.
                    int unit = (UiUtils.getScreenWidth() - offset - 4 * spacingValue) / 3;
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(unit, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The same params object is shared by every tile added to this card.
                    layoutParams.setMargins(spacingValue, spacingValue, spacingValue, spacingValue);
                    AutoLinearLayout itemContainer = secondContainer;
                    itemContainer.setWeight(weight);
                    addItemViews(item.getReason(), itemContainer, layoutParams);
                    stepViews.add(itemView);
                }
            }
        }

        @Override
        public View getHeaderView() {
            return headerView;
        }

        @Override
        public List<? extends ViewGroup> getStepViews() {
            return stepViews;
        }

        /**
         * Inflates one tile per ItemModeItem, sets its asset image and name, and adds it to
         * parentView with the shared params; a null list adds nothing. Tiles also collect in
         * itemViews, which spans all steps built by this builder.
         */
        public void addItemViews(List<PathMode.ItemModeItem> items, ViewGroup parentView, ViewGroup.LayoutParams layoutParams) {
            if (null != items) {
                ImageView imgPathSecondImage;
                TextView pathSecondName;
                for (int i = 0; i < items.size(); i++) {
                    PathMode.ItemModeItem item = items.get(i);
                    ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_path_second, null);
                    imgPathSecondImage = (ImageView)itemView.findViewById(R.id.path_second_image);

                    loadImage(imgPathSecondImage, item.getImage()); //加载护肤品图片
                    pathSecondName = (TextView)itemView.findViewById(R.id.path_second_name);
                    pathSecondName.setText(item.getName());
                    itemViews.add(itemView);
                    parentView.addView(itemView, layoutParams);
                }
            }
        }
    }
}
