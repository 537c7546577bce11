/*
 * Lets a widget decide whether a touch point falls inside its area.
 */
package com.zenvonix.cblib.common.widget.touch;

public interface TouchChecker
{
	/*
	 * 判断触摸位置在某块区域内
	 * */
	boolean isInTouchArea(int x, int y, int w, int h);
}
