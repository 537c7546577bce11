package com.zenvonix.cblib.common.model;

import java.util.Comparator;

/**
 * One skin-condition label of the journal (assets json/zh/TrendTags.json): its text, the text
 * saved with the record (the label itself unless the asset names another), whether it is good or
 * bad, and whether the user picked it.
 */
public class JournalModel {

    public enum Level {
        LevelTypeGood,
        LevelTypeBad
    }

    public String label;
    private String str;
    private Level type;
    private boolean selected;

    public String getStr() {
        return str == null ? label : str;
    }

    public Level getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Good labels first, each group in label order.
     */
    public static class SortComparator implements Comparator<JournalModel> {
        @Override
        public int compare(JournalModel o1, JournalModel o2) {
            int byType = o1.type.compareTo(o2.type);
            return byType != 0 ? byType : o1.label.compareTo(o2.label);
        }
    }
}
