package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

  public MyRelativeLayout(Context context) {
    super(context);
  }

  public MyRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Both incoming measure specs reach RelativeLayout unchanged, so this view measures the same way
   * as its parent class.
   */
  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int height = 10000; // Some arbitrary number
    // The computed spec is not used; the original height spec is passed on
    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
