/*
 * Footer view with a progress bar and a text line, inflated from a shared layout and switched by a
 * numeric status. initViews inflates the layout, finds both children, attaches a
 * LoadMoreClickListener built with this footer to the text, and starts in SHOW_NODATA. Callers
 * then drive the display through setStatus and read it back with getStatus.
 */
package com.zenvonix.cblib.common.widget.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.R;

public class FooterView extends LinearLayout {
    public final static int HIDDEN = 0;
    public final static int SHOW_NODATA = 1;
    public final static int LOADING = 2;
    public final static int LOADING_NODATA = 3;

    private int status;
    private ProgressBar loadingView;
    private TextView footerText;
    private Context context;
    View.OnClickListener clickListener;
    public  FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    public int getStatus(){
        return status;
    }
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // The listener is kept in a package-visible field as well as being handed to the base
        // view.
        this.clickListener = clickListener;
        super.setOnClickListener(this.clickListener);
    }
    public void setStatus(int status){
        this.status = status;
        // A value outside the four constants is still stored but changes no visibility.
        switch (status){
            case HIDDEN:
                // Only the footer is hidden; child visibilities stay as they were and show again
                // with the next visible status.
                setVisibility(View.GONE);
                break;
            case LOADING:{
                loadingView.setVisibility(View.VISIBLE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText(getContext().getString(R.string.loading_more));
                setVisibility(View.VISIBLE);
                break;
            }
            case SHOW_NODATA:{
                // Same result as LOADING_NODATA: progress bar gone, text shown with the
                // loading_more string.
                loadingView.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                footerText.setText(getContext().getString(R.string.loading_more));
                break;
            }
            case LOADING_NODATA: {
                loadingView.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                footerText.setText(getContext().getString(R.string.loading_more));
                break;
            }
        }
    }
    private void initViews(){
        LayoutInflater.from(context).inflate(R.layout.view_more_loader,this,true);
        loadingView = (ProgressBar) this.findViewById(R.id.footer_loading);
        footerText = (TextView) this.findViewById(R.id.footview_text);
        footerText.setOnClickListener(new LoadMoreClickListener(this));
        // Must follow the two lookups, since setStatus touches both children.
        setStatus(SHOW_NODATA);
    }
}
