/*
 * UnderlineSpan subclass with no overrides, so it underlines text exactly like UnderlineSpan.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.text.style.UnderlineSpan;

public class MyClickSpan extends UnderlineSpan {
}
