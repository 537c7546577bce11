/*
 * Holds the comment templates for a trend chart and builds one review sentence from a
 * TrendAnalyzer.ScoreResult. The templates are grouped into three levels, each with up, flat and
 * down variants. The analysis method picks a level from the overall second score and a variant
 * from the sign of the overall first score. It then fills the template with the names of at most
 * two dimensions, taken from the front of the sorted item list.
 */
package com.zenvonix.detection.model;

import com.zenvonix.detection.util.DimensionNames;
import com.zenvonix.detection.util.TrendAnalyzer;

import java.util.List;

/**
 * 趋势图智能点评
 */

public class MirrorTrendAnalysis {

    private OtherModel other;
    private Analysis analysis;

    /**
     * Non-static inner class, so each instance is tied to an enclosing MirrorTrendAnalysis. level1
     * serves second scores above 80, level2 those above 60 up to 80, and level3 the rest.
     */
    public class Analysis {
        Level level1;
        Level level2;
        Level level3;

        @Override
        public String toString() {
            return "Analysis{" +
                    "level1=" + level1 +
                    ", level2=" + level2 +
                    ", level3=" + level3 +
                    '}';
        }
    }

    /**
     * Each string is used as a String.format template with one argument, the joined dimension
     * names.
     */
    public class Level {
        String up;
        String flat;
        String down;

        @Override
        public String toString() {
            return "Level{" +
                    "up='" + up + '\'' +
                    ", flat='" + flat + '\'' +
                    ", down='" + down + '\'' +
                    '}';
        }
    }

    public class OtherModel {
        public String no_test;
        public String no_date;
        public String no_time;

        @Override
        public String toString() {
            return "OtherModel{" +
                    "no_test='" + no_test + '\'' +
                    ", no_date='" + no_date + '\'' +
                    ", no_time='" + no_time + '\'' +
                    '}';
        }
    }

    public Analysis getAnalysis() {
        return analysis;
    }

    /**
     * When no OtherModel is set, returns a new empty one on every call without storing it, so its
     * fields are null and changes made to it are lost.
     */
    public OtherModel getOther() {
        if (other == null) {
            return new OtherModel();
        }
        return other;
    }

    /**
     * Requires analysis and the chosen level to be non-null. Example: secondScore 75 with
     * firstScore -3 selects level2.down. A secondScore of exactly 80 also falls into level2, and
     * exactly 60 falls into level3.
     */
    public String analysis(TrendAnalyzer.ScoreResult scores) {
        // Caps how many dimension names go into the sentence; with three items, only the first two
        // after sorting are named.
        int count = 2;
        if (scores.overall.secondScore > 80) {
            String template = "";
            if (scores.overall.firstScore < 0) {
                template = analysis.level1.down;
            } else if (scores.overall.firstScore > 0) {
                template = analysis.level1.up;
            } else {
                template = analysis.level1.flat;
            }
            // The sort has to run before scores.items is read, because the names come from the
            // front of that list. The object being sorted is the caller's ScoreResult.
            scores.sortBySecondScore();
            List<TrendAnalyzer.DimensionScore> list = scores.items;
            int length = list.size();
            if (length > count) {
                length = count;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(DimensionNames.getDimensionString(list.get(i).dimension)).append("、");
            }
            // Drops the trailing separator: items A and B give "A、B、" and then "A、B". With an
            // empty list nothing is appended or deleted, and the template receives an empty
            // string.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return String.format(template, builder.toString());
        } else if (scores.overall.secondScore > 60 && scores.overall.secondScore <= 80) {
            String template = "";
            if (scores.overall.firstScore < 0) {
                template = analysis.level2.down;
            } else if (scores.overall.firstScore > 0) {
                template = analysis.level2.up;
            } else {
                template = analysis.level2.flat;
            }
            scores.sortBySecondScore();
            List<TrendAnalyzer.DimensionScore> list = scores.items;
            int length = list.size();
            if (length > count) {
                length = count;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(DimensionNames.getDimensionString(list.get(i).dimension)).append("、");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return String.format(template, builder.toString());
        } else {
            String template = "";
            if (scores.overall.firstScore < 0) {
                template = analysis.level3.down;
            } else if (scores.overall.firstScore > 0) {
                template = analysis.level3.up;
            } else {
                template = analysis.level3.flat;
            }
            // The lowest band sorts by the first score instead of the second, so its named
            // dimensions are chosen by a different measure than in the other two bands.
            scores.sortByFirstScore();
            List<TrendAnalyzer.DimensionScore> list = scores.items;
            int length = list.size();
            if (length > count) {
                length = count;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(DimensionNames.getDimensionString(list.get(i).dimension)).append("、");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return String.format(template, builder.toString());
        }
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public void setOther(OtherModel other) {
        this.other = other;
    }

    @Override
    public String toString() {
        return "MirrorTrendAnalysis{" +
                "other=" + other +
                ", analysis=" + analysis +
                '}';
    }
}
