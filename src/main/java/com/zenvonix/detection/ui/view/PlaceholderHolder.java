/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.zenvonix.detection.ui.view;

class PlaceholderHolder {
}
