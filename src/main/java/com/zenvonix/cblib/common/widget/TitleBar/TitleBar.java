/*
 * Builds a title bar from an inflated layout holding a navigation text, a title, a menu and a
 * sub-menu text, plus a divider and a title container. Each constructor sends its XML attributes
 * through initAttributes, which copies them into fields and then calls initViews. initViews
 * applies whatever text, icon, color and size were set and leaves the rest as the layout defines
 * them. After that, the setters change the same views directly, and the getters expose them so
 * callers can adjust them further.
 */
package com.zenvonix.cblib.common.widget.TitleBar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.R;

public class TitleBar extends RelativeLayout
{
    private Context context;
    private TextView tvTitle;
    private TextView tvNavigation;
    private TextView tvMenu;
    private TextView tvSubMenu;
    private View divideView;
    private ViewGroup flTitle;

    private String navText;
    private Drawable navIcon;
    private int titleTextColor;
    private int titleTextSize;
    private String titleText;
    private Drawable titleIcon;
    private String menuText;
    private Drawable menuIcon;
    private String subMenuText;
    private Drawable subMenuIcon;

    public TitleBar(Context context) {
        super(context);
        initAttributes(context,null,0);
    }
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs,0);
    }
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs,defStyleAttr);
    }
    @TargetApi(21)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context,attrs,defStyleAttr);
    }

    /**
     * This must fill the fields before initViews runs, because initViews only reads those fields.
     * With a null AttributeSet, as in the one-argument constructor, every field keeps its Java
     * default (null or 0). The bar then shows the inflated layout unchanged.
     */
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        this.context = context;
        if(attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
            navText = a.getString(R.styleable.TitleBar_navText);
            navIcon = a.getDrawable(R.styleable.TitleBar_navIcon);
            titleTextColor = a.getColor(R.styleable.TitleBar_titleBarTextColor, 0);
            // getDimension returns pixels, and the cast truncates them, so 17.6px becomes 17. The
            // default of -1 marks a size that was not set, and initViews skips it.
            titleTextSize = (int)a.getDimension(R.styleable.TitleBar_titleBarTextSize, -1);
            titleText = a.getString(R.styleable.TitleBar_titleBarText);
            titleIcon = a.getDrawable(R.styleable.TitleBar_titleBarIcon);
            menuText = a.getString(R.styleable.TitleBar_titleBarMenuText);
            menuIcon = a.getDrawable(R.styleable.TitleBar_titleBarMenuIcon);
            subMenuText = a.getString(R.styleable.TitleBar_titleBarSubMenuText);
            subMenuIcon = a.getDrawable(R.styleable.TitleBar_titleBarSubMenuIcon);

            // Recycling returns the TypedArray for reuse, so no value may be read from it after
            // this line.
            a.recycle();
        }

        initViews(context);
    }

    private void initViews(Context context){
        // Passing this as the root attaches the inflated layout as children of the bar and returns
        // the bar itself, so each findViewById below searches inside this title bar.
        View titleBar = View.inflate(context, R.layout.layout_title_bar,this);
        tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);
        tvNavigation = (TextView) titleBar.findViewById(R.id.tv_nav);
        tvMenu = (TextView) titleBar.findViewById(R.id.tv_menu);
        tvSubMenu = (TextView) titleBar.findViewById(R.id.tv_sub_menu);
        divideView = titleBar.findViewById(R.id.view_divide);
        flTitle = (ViewGroup) titleBar.findViewById(R.id.fl_title);

        // Setting text removes any compound drawable the inflated layout put on the view. An icon
        // attribute applied further down then puts an icon back on the left, so text and icon can
        // show together.
        if(!TextUtils.isEmpty(navText)) {
            tvNavigation.setText(navText);
            tvNavigation.setCompoundDrawables(null, null, null , null);
        }
        if(!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
            tvTitle.setCompoundDrawables(null, null, null , null);
        }
        // 0 means no title color was set
        if(titleTextColor != 0){
            tvTitle.setTextColor(titleTextColor);
        }
        if(titleTextSize > 0){
            // The size is given in raw pixels because it was already converted from the XML
            // dimension, so it is not scaled a second time.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
        }
        if(!TextUtils.isEmpty(menuText)) {
            tvMenu.setText(menuText);
            tvMenu.setCompoundDrawables(null, null,null , null);
        }

        if(navIcon != null){
            tvNavigation.setCompoundDrawablesWithIntrinsicBounds(navIcon, null,null, null);
        }
        if(menuIcon != null){
            tvMenu.setCompoundDrawablesWithIntrinsicBounds(menuIcon, null,null, null);
        }
        if(!TextUtils.isEmpty(subMenuText)) {
            tvSubMenu.setText(subMenuText);
            tvSubMenu.setCompoundDrawables(null, null,null , null);
        }
        if(subMenuIcon != null){
            tvSubMenu.setCompoundDrawablesWithIntrinsicBounds(subMenuIcon, null,null, null);
        }
    }

    public View getDivideView(){
        return divideView;
    }

    public TextView getMenuView(){
        return tvMenu;
    }

    public TextView getSubMenuView(){
        return tvSubMenu;
    }

    public TextView getTvNavigation(){
        return tvNavigation;
    }

    public TextView getTvTitle(){
        return tvTitle;
    }

    /**
     * The argument is passed to setBackgroundColor, so it is treated as a color value, not as a
     * resource id.
     */
    public void setTitleBarBg(int resid) {
        if (this.flTitle != null) {
            this.flTitle.setBackgroundColor(resid);
        }
    }

    /**
     * A positive resource id loads that drawable on the left of the menu text. Zero or a negative
     * value clears all of the menu view's compound drawables.
     */
    public void setTitleBarMenuDrawable(int drawable) {
        if(drawable > 0) {
            this.tvMenu.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), drawable), null, null, null);
        }else{
            this.tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * A value of -1 hides the menu view. Any other value is used as a string resource id, and the
     * view is made visible again.
     */
    public void setTitleBarMenuText(int text) {
        if(text==-1){
            this.tvMenu.setVisibility(View.GONE);
        }else {
            this.tvMenu.setVisibility(View.VISIBLE);
            this.tvMenu.setText(text);
        }
    }

    /**
     * The resource becomes the whole background of the menu view, not a compound drawable beside
     * its text.
     */
    public void setTitleBarRightIncon(int inconRsid) {
        this.tvMenu.setBackgroundResource(inconRsid);
    }

    /**
     * This loads the drawable through the context stored by initAttributes, not through
     * getContext().
     */
    public void setTitleBarSubMenuIcon(int drawable) {
        this.tvSubMenu.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null);
    }

    public void setTitleBarSubMenuText(int text) {
        this.tvSubMenu.setText(text);
    }

    public void setTitleBarText(int text) {
        this.tvTitle.setText(text);
    }

    public void setTitleBarText(String text) {
        this.tvTitle.setText(text);
    }

    public void setMenuOnClickListener(View.OnClickListener onClickListener){
        tvMenu.setOnClickListener(onClickListener);
    }

    public void setMenuVisible(int visibility){
        tvMenu.setVisibility(visibility);
    }

    /**
     * A positive id shows that text with no icon. Zero or a negative value empties the text and
     * restores the navIcon from XML; when none was set that icon is null, so the view ends up
     * empty.
     */
    public void setNavText(int resId){
        if(resId > 0){
            tvNavigation.setText(resId);
            tvNavigation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            tvNavigation.setText("");
            tvNavigation.setCompoundDrawablesWithIntrinsicBounds(navIcon, null, null, null);
        }
    }

    public void setNavigationOnClickListener(View.OnClickListener onClickListener){
        tvNavigation.setOnClickListener(onClickListener);
    }

    public void setSubMenuOnClickListener(View.OnClickListener onClickListener){
        tvSubMenu.setOnClickListener(onClickListener);
    }

    public void setSubMenuVisible(int visibility){
        tvSubMenu.setVisibility(visibility);
    }
}
