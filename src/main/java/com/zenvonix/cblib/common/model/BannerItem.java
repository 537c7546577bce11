package com.zenvonix.cblib.common.model;

/**
 * One banner page: the product id, its picture, a title and a subtitle.
 */
public class BannerItem {
    private final String id;
    private final String imageUrl;
    private final String title;
    private final String subTitle;

    public BannerItem(String id, String imageUrl, String title, String subTitle) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subTitle = subTitle;
    }
}
