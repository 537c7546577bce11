/*
 * Parcelable wrapper for a notice page. The outer class carries one Page1Bean, which holds a
 * title, a description and a list of item strings. Writing the outer object writes the page as a
 * nested Parcelable. Reading it back uses Page1Bean's class loader so that the page's own CREATOR
 * is found.
 */
package com.zenvonix.detection.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类名称：MirrorNoticeModule
 * <p>
 * 类描述：镜子注意事项模型
 */
public class MirrorNoticeModule implements Parcelable {

    /**
     * page1 is written to and read from the parcel by this class.
     */
    private Page1Bean page1;

    public Page1Bean getPage1() {
        return page1;
    }

    public void setPage1(Page1Bean page1) {
        this.page1 = page1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes page1, which the Parcel constructor reads back. Any field added must be written and
     * read in the same order on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.page1, flags);
    }

    /**
     * Leaves page1 null. writeParcelable and readParcelable carry a null page through as null.
     */
    public MirrorNoticeModule() {
    }

    protected MirrorNoticeModule(Parcel in) {
        // Needs Page1Bean's class loader, since the page is rebuilt through its own CREATOR.
        this.page1 = in.readParcelable(Page1Bean.class.getClassLoader());
    }

    /**
     * Android finds this field by name when rebuilding the wrapper from a parcel.
     */
    public static final Parcelable.Creator<MirrorNoticeModule> CREATOR = new Parcelable.Creator<MirrorNoticeModule>() {
        @Override
        public MirrorNoticeModule createFromParcel(Parcel source) {
            return new MirrorNoticeModule(source);
        }

        @Override
        public MirrorNoticeModule[] newArray(int size) {
            return new MirrorNoticeModule[size];
        }
    };

    /**
     * Nested Parcelable for one page, written and read as title, then desc, then item.
     */
    public static class Page1Bean implements Parcelable {
        /**
         * title : 理疗镜操作指南
         * desc : 请在正确的环境区域使用理疗镜
         * item : ["光线明亮，避免强光直射","所在区域为无菌环境区域","放于平整地面后在操作","脸湿或有汗时请用毛巾擦干","避免在摇晃的物体上使用","尚无化版，头发不过多","请在正确的环境区域使用理疗镜"]
         */

        private String title;
        private String desc;
        private List<String> item;

        public String getDesc() {
            return desc;
        }

        public List<String> getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Page1Bean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.desc);
            // Pairs with createStringArrayList on read. A null item list comes back as null, and
            // any other list comes back as a new ArrayList.
            dest.writeStringList(this.item);
        }

        /**
         * Reads the three values in the same order writeToParcel wrote them.
         */
        protected Page1Bean(Parcel in) {
            this.title = in.readString();
            this.desc = in.readString();
            this.item = in.createStringArrayList();
        }

        /**
         * Used by readParcelable in the outer class to rebuild the page.
         */
        public static final Creator<Page1Bean> CREATOR = new Creator<Page1Bean>() {
            @Override
            public Page1Bean createFromParcel(Parcel source) {
                return new Page1Bean(source);
            }

            @Override
            public Page1Bean[] newArray(int size) {
                return new Page1Bean[size];
            }
        };
    }
}
