/*
 * Flattens the country groups into one list where a section of n countries spans n + 1 positions,
 * its title row first. filter rebuilds the parallel titles and sections lists, and refresh must
 * follow for the list to redraw. getSectionStart and toSectionItem convert between list positions
 * and section/item pairs, which GroupListView uses for selection and clicks.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Countries grouped by first letter (the country_group_a … z arrays): one title row per letter
 * followed by its countries. filter keeps the countries whose name (field 0) or code (field 2)
 * contains the text, case-insensitively; a null filter keeps all.
 */
class IndexAdapter extends BaseAdapter {
    final GroupListView listView;
    /**
     * Sections follow the HashMap's iteration order, not the alphabet, so letters may appear in
     * any order.
     */
    private final HashMap<Character, ArrayList<String[]>> countriesByLetter;
    /**
     * titles.get(i) is the letter heading sections.get(i); both are filled together, and only for
     * letters with at least one match.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<ArrayList<String[]>> sections = new ArrayList<>();

    IndexAdapter(GroupListView listView) {
        this.listView = listView;
        this.countriesByLetter = GeneralUtil.loadCountryGroups();
        filter(null);
    }

    void filter(String text) {
        titles.clear();
        sections.clear();
        // Lower-cased once with the default locale, matching how each name and code is lower-cased
        // below.
        String lower = text == null ? null : text.toLowerCase();
        for (Map.Entry<Character, ArrayList<String[]>> entry : countriesByLetter.entrySet()) {
            ArrayList<String[]> kept = new ArrayList<>();
            for (String[] country : entry.getValue()) {
                if (lower == null || country[0].toLowerCase().contains(lower)
                        || (country.length > 2 && country[2].toLowerCase().contains(lower))) {
                    kept.add(country);
                }
            }
            if (!kept.isEmpty()) {
                titles.add(String.valueOf(entry.getKey()));
                sections.add(kept);
            }
        }
    }

    void refresh() {
        notifyDataSetChanged();
    }

    int getSectionCount() {
        return titles.size();
    }

    String getSectionTitle(int section) {
        return titles.get(section);
    }

    /** The country at item of section, or null when out of range. */
    String[] getItem(int section, int item) {
        if (section < 0 || section >= sections.size() || item < 0 || item >= sections.get(section).size()) {
            return null;
        }
        return sections.get(section).get(item);
    }

    /** List position of a section's title row. */
    int getSectionStart(int section) {
        int position = 0;
        // Adds each earlier section's rows plus its title; with sizes 3 and 2, section 2 starts at
        // (3+1)+(2+1) = 7. A section past the end gives the count of all rows.
        for (int i = 0; i < section && i < sections.size(); i++) {
            position += sections.get(i).size() + 1;
        }
        return position;
    }

    /** {section, item} of a list position; item is -1 for a title row. */
    int[] toSectionItem(int position) {
        for (int i = 0; i < sections.size(); i++) {
            // Subtracts each section's span in turn; with sizes 3 and 2, position 5 skips the
            // first span of 4 and lands at 1 in section 1, giving {1, 0}. Offset 0 within a span
            // is the title, so its item is -1.
            int size = sections.get(i).size() + 1;
            if (position < size) {
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        // Positions past the last row give {-1, -1}.
        return new int[]{-1, -1};
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ArrayList<String[]> section : sections) {
            count += section.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] place = toSectionItem(position);
        // Title rows return their letter and country rows their field array.
        return place[1] < 0 ? (place[0] < 0 ? null : titles.get(place[0])) : getItem(place[0], place[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int[] place = toSectionItem(position);
        if (place[1] < 0) {
            view.setText(titles.get(place[0]));
        } else {
            String[] country = getItem(place[0], place[1]);
            view.setText(country.length > 1 ? country[0] + "  +" + country[1] : country[0]);
        }
        return view;
    }
}
