package com.zenvonix.skintouch.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.TitleItem;
import com.zenvonix.skintouch.R;

/**
 * The detail of one skin topic of the result's "more" page: its title and its text, the
 * ds_detail_texts entry at the topic's index (1 clean to 6 girl).
 */
public class TitleItemFragment extends Fragment {

    public static TitleItemFragment newInstance(TitleItem item, Bundle extras) {
        TitleItemFragment fragment = new TitleItemFragment();
        Bundle args = extras != null ? new Bundle(extras) : new Bundle();
        args.putString("title", item.title);
        args.putInt("index", item.index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        String title = getArguments().getString("title");
        int index = getArguments().getInt("index");
        String[] texts = getResources().getStringArray(R.array.ds_detail_texts);
        String text = index >= 1 && index <= texts.length ? texts[index - 1] : "";
        view.setText(title + "\n\n" + text);
        return view;
    }
}
