/*
 * Feeds a GroupListView with country rows grouped under single-character keys, which are loaded
 * once in the constructor. Each filter call rebuilds two parallel lists, letters and groups. Every
 * count, title and child lookup reads both lists by the same group index. Each row is a String
 * array: element 0 is a name, element 1 is a code shown after a plus sign, and element 2 is a code
 * that is searched and can be turned into a locale display name.
 */
package com.zenvonix.user.view.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.PinyinCombiner;
import com.zenvonix.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryCodeAdapter extends GroupListView.GroupAdapter {

	private PinyinCombiner indexer;

	/**
	 * Source rows keyed by group character; filter never changes this map, so filter(null)
	 * restores every row.
	 */
	private HashMap<Character, ArrayList<String[]>> countriesByLetter;
	
	/**
	 * Entry i is the title for groups.get(i); filter replaces both lists together rather than
	 * editing them.
	 */
	private ArrayList<String> letters;
	
	private ArrayList<ArrayList<String[]>> groups;

    /**
     * Read once at construction; when true, child rows show a Locale display name instead of
     * element 0.
     */
    private boolean localizedNames;
	
	public CountryCodeAdapter(GroupListView listView) {
		super(listView);
        localizedNames = GeneralUtil.isLoggedIn();
		countriesByLetter = GeneralUtil.loadCountryGroups();
		buildIndex();
		// An unfiltered pass here fills letters and groups before the list asks for views, since
		// getChild does not guard against null lists.
		filter(null);
	}

	void buildIndex() {
		indexer = new PinyinCombiner();
		
		ArrayList<String> countries = new ArrayList<String>();
		for (Map.Entry<Character, ArrayList<String[]>> entry : countriesByLetter.entrySet()) {
			for (String[] country : entry.getValue()) {
				countries.add(country[0]);
			}
		}
		
		indexer.buildCandidates(countries);
	}

	@Override
	public String getGroupTitle(int groupPosition) {
		return letters.size()==0?null:letters.get(groupPosition).toString();
	}

	/**
	 * Rows match by substring against lowercased element 0 or element 2, but the filter text is
	 * used as given, so "fr" can match while "Fr" cannot. An empty string keeps every row with at
	 * least three elements. Any non-null filter drops shorter rows. Groups left empty are omitted,
	 * which shifts group indices, and groups follow the map's iteration order.
	 */
	public void filter(String filter) {
		letters = new ArrayList<String>();
		groups = new ArrayList<ArrayList<String[]>>();
		
		for (Map.Entry<Character, ArrayList<String[]>> entry : countriesByLetter.entrySet()) {
			ArrayList<String[]> fullGroup = entry.getValue();
			ArrayList<String[]> group = new ArrayList<String[]>();
			
			for (String[] country : fullGroup) {
                if (filter == null || country.length >= 3
						&& (country[0].toLowerCase().contains(filter)
							|| country[2].toLowerCase().contains(filter))) {
					group.add(country);
				}
			}
			
			if (group.size() > 0) {
				letters.add(String.valueOf(entry.getKey()));
				groups.add(group);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getGroupCount() {
		return letters == null ? 0 : letters.size();
	}

	@Override
	public int getChildCount(int groupPosition) {
		// Guards only against unset lists; a groupPosition outside the range of groups still
		// throws.
		if (groups == null || groups.get(groupPosition) == null)
			return 0;
		else
			return groups.get(groupPosition).size();
	}

	@Override
	public String[] getChild(int groupPosition, int childPosition) {
		// Returns null when no groups exist or either position is out of range, because the
		// lookup's exception is swallowed; getChildView then leaves the row's text unchanged.
		String[] country = null;
		if (groups.size() != 0) {
            try {
                country = groups.get(groupPosition).get(childPosition);
            } catch (Throwable t) {
            }
        }
		return country;
	}

	@Override
	public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // Builds a white vertical layout holding the title TextView at child 0 and a 1px divider;
        // setGroupText and the cast below rely on that child order.
        if (convertView == null) {
            LinearLayout ll = new LinearLayout(parent.getContext());
            convertView = ll;
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setBackgroundColor(Color.WHITE);
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            int padding = AppUtils.dpToPx(10.0F);
            tv.setPadding(0,padding,0,padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            ll.addView(tv);
            View vline = new View(parent.getContext());
            vline.setBackgroundColor(Color.parseColor("#E3E3E3"));
            ll.addView(vline,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        String groupTitle=getGroupTitle(groupPosition);
        TextView titleTxt=(TextView)((LinearLayout)convertView).getChildAt(0);
        // Title text is set only when the default language is Chinese, and the title is hidden
        // when it is English; for any other language the reused view keeps its earlier state.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage())){
            titleTxt.setText(groupTitle);
        } else if(Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.US.getLanguage())){
            titleTxt.setVisibility(View.GONE);
        }
		return convertView;
	}

	@Override
	public void setGroupText(View convertView, String title) {
		TextView tv = (TextView) ((LinearLayout)convertView).getChildAt(0);
		tv.setText(title);
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_country, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_country_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.tv_country_code);

            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String[] country = getChild(groupPosition, childPosition);
		if (country != null) {
            if(localizedNames){
                // Element 2 serves as both language and region; getDisplayCountry names that
                // region in the default locale, so "fr" yields the default locale's name for
                // region FR.
                Locale locale=new Locale(country[2],country[2]);
                holder.nameView.setText(locale.getDisplayCountry());
            } else{
                holder.nameView.setText(country[0]);
            }
            // For example, element 1 "44" is shown as "+44".
            holder.codeView.setText("+" + country[1]);
        }
		
		return convertView;
	}

    class ViewHolder {
        TextView nameView;
        TextView codeView;
    }

}
