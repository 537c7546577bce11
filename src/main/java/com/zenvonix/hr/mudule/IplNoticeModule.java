/*
 * Models notice text loaded from JSON: one page with a title, a description and a list of item
 * strings. HrJsonUtil.loadNoticeModule fills it through Gson, which matches the field names page1,
 * title, desc and item to JSON keys, so renaming a field changes which key is read. Both classes
 * implement Parcelable, and the page bean carries its three fields through a parcel.
 */
package com.zenvonix.hr.mudule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * IPL须知
 * 本实体类是用于解析IPL须知json数据
 */
public class IplNoticeModule implements Parcelable {

    /**
     * Gson fills this from the JSON key page1; it stays null when that key is absent.
     */
    private Page1Bean page1;

    public Page1Bean getPage1() {
        return page1;
    }

    public void setPage1(Page1Bean page1) {
        this.page1 = page1;
    }

    public static class Page1Bean implements Parcelable {
        private String title;
        private String desc;
        /**
         * Read back with createStringArrayList, so a null list written by writeStringList comes
         * back as null.
         */
        private List<String> item;

        public Page1Bean() {

        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<String> getItem() {
            return item;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title, desc and then item, the order the Parcel constructor reads them in.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeStringList(this.item);
        }

        protected Page1Bean(Parcel in) {
            this.title = in.readString();
            this.desc = in.readString();
            this.item = in.createStringArrayList();
        }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }

    protected IplNoticeModule(Parcel in) {

    }

    public static final Creator<IplNoticeModule> CREATOR = new Creator<IplNoticeModule>() {
        @Override
        public IplNoticeModule createFromParcel(Parcel source) {
            return new IplNoticeModule(source);
        }

        @Override
        public IplNoticeModule[] newArray(int size) {
            return new IplNoticeModule[size];
        }
    };


    /**
     * Public no-arg constructor that Gson calls before setting fields by reflection.
     */
    public IplNoticeModule() {

    }
}
