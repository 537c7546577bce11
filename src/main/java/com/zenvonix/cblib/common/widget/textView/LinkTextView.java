package com.zenvonix.cblib.common.widget.textView;

/**
 * Holder of the link-click callback used by LinkTextHelper and LinkTextBuilder.
 */
public class LinkTextView {

    public interface OnLinkClickListener {
        /** Gets the text of the link that was tapped. */
        void onLinkClick(String text);
    }
}
