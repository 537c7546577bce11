/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvonix.cblib.common.slideback;

class SlideBackFlags {

}
