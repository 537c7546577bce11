/*
 * Builds search keys for strings: for each item, every full pinyin spelling and every string of
 * initial letters, taken from the per-character readings in the static pinyinMap. Each map entry
 * is a list of maps whose "yin" value is one reading of the character. Candidate looks up every
 * character, and combine walks all combinations of readings into two sets. When the map is null or
 * empty, each candidate keeps empty lists.
 */
package com.zenvonix.cblib.common.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class PinyinCombiner {

    private ArrayList<Candidate> candidates;

    private static HashMap<String, Object> pinyinMap;

    public void buildCandidates(ArrayList<String> items) {
        // Each call replaces the previous candidates.
        candidates = new ArrayList<>();

        for (String s : items) {
            final Candidate candidate = new Candidate(s, pinyinMap);
            candidates.add(candidate);
        }
    }

    private static class Candidate {

        private String text;

        private ArrayList<String> pinyin;

        private ArrayList<String> firstLetters;

        public Candidate(String text, HashMap<String, Object> map) {
            this.text = text;
            pinyin = new ArrayList<>();
            firstLetters = new ArrayList<>();
            computePinyin(map);
        }

        private void computePinyin(HashMap<String, Object> map) {
            if (map == null || map.size() == 0) {
                return;
            }

            final char[] chars = text.toCharArray();
            final ArrayList<String[]> words = new ArrayList<>();

            for (char ch : chars) {
                // A character with no entry gives an empty readings array; combine then completes
                // no path, and the whole candidate gets no spellings.
                final ArrayList<HashMap<String, String>> codeList = (ArrayList<HashMap<String, String>>) map.get(ch + "");
                final int count = codeList == null ? 0 : codeList.size();
                final String[] ss = new String[count];

                for (int i = 0; i < count; i++) {
                    final HashMap<String, String> yin = codeList.get(i);
                    String s = yin.get("yin");
                    // A "none" reading becomes empty, so that character adds nothing to either
                    // key.
                    if ("none".equals(s)) {
                        s = "";
                    }
                    ss[i] = s;
                }

                words.add(ss);
            }

            final HashSet<String> pinyinSet = new HashSet<>();
            final HashSet<String> firstLatterSet = new HashSet<>();
            combine("", "", pinyinSet, firstLatterSet, words);
            pinyin.addAll(pinyinSet);
            firstLetters.addAll(firstLatterSet);
        }

        @Override
        public String toString() {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("text", text);
            map.put("pinyin", pinyin);
            map.put("firstLatters", firstLetters);
            return map.toString();
        }

        /**
         * Builds the Cartesian product of readings by recursion on copies of the remaining list.
         * E.g. readings [a] then [b, c] give the spellings ab and ac and the initials ab and ac.
         * The sets remove duplicates.
         */
        private void combine(String py, String s, HashSet<String> pinyinSet, HashSet<String> firstLatterSet, ArrayList<String[]> ss) {
            if (ss.size() > 0) {
                final String[] yins = ss.get(0);
                final ArrayList<String[]> rest = new ArrayList<>();
                rest.addAll(ss);
                rest.remove(0);

                for (String yin : yins) {
                    if (yin.length() > 0) {
                        combine(py + yin, s + yin.charAt(0), pinyinSet, firstLatterSet, rest);
                    } else {
                        combine(py, s, pinyinSet, firstLatterSet, rest);
                    }
                }
            } else {
                // The end of one full path through the readings.
                pinyinSet.add(py);
                firstLatterSet.add(s);
            }

        }
    }
}
