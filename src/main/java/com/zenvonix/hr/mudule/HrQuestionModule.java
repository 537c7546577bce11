package com.zenvonix.hr.mudule;

import java.util.List;

/**
 * 脱毛前询问
 * Parsed by Gson from the assets file hr/json/<account>/ipl_scheme_ask.json: the hair density
 * question and its options.
 */
public class HrQuestionModule {

    private HairBean hair;

    public HairBean getHair() {
        return hair;
    }

    public static class HairBean {

        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
