/*
 * Declares an empty marker interface that has no methods.
 */
package com.zenvonix.cblib.common.widget.touch;

public interface Touchable 
{
}
