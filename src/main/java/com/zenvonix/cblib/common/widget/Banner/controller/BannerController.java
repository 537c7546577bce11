/*
 * Lets a caller count a banner's pages, read or set the current one and step one page forward or
 * back.
 */
package com.zenvonix.cblib.common.widget.Banner.controller;

/** Turns a banner's pages. */
public interface BannerController {
    int getCount();

    int getCurrentPage();

    void setCurrentPage(int position);

    void nextPage();

    void previousPage();
}
