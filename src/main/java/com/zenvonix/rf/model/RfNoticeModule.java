/*
 * Plain data holder for a notice with one page, page1, carrying a title, a description and a list
 * of item strings; it has no parsing logic or defaults of its own.
 */
package com.zenvonix.rf.model;

import java.util.List;

public class RfNoticeModule {

    /**
     * Null until set; getters return the stored references as they are.
     */
    private Page1Bean page1;

    public Page1Bean getPage1() {
        return page1;
    }

    public void setPage1(Page1Bean page1) {
        this.page1 = page1;
    }

    public static class Page1Bean {

        private String desc;
        private String title;
        private List<String> item;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getItem() {
            return item;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }
    }
}
