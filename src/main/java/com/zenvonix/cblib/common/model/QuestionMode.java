package com.zenvonix.cblib.common.model;

import java.util.List;

/** A care-plan question read from its JSON file: the options the user picks from. */
public class QuestionMode {
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        private String text;
        private String desc;

        /** What choosing the option says about the user. */
        public String getDesc() {
            return desc;
        }
    }
}
