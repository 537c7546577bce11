/*
 * Span that draws covered text in the paint's link colour and turns UnderlineSpan's underline off.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {

  @Override public void updateDrawState(TextPaint ds) {

    ds.setColor(ds.linkColor);
    ds.setUnderlineText(false);
  }
}
