/*
 * Shows report reasons as one radio group inside a single RecyclerView row. Each bind rebuilds the
 * group from the options list, puts a thin divider between buttons and checks the first one. Every
 * button gets a PositionClickListener built with its index, and setListener supplies the
 * ReportItemClickListener.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.dsc.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<String> options;
    ReportItemClickListener listener = null;
    Context context = null;

    class ReportViewHolder extends RecyclerView.ViewHolder {
        RadioGroup radioGroup;
        public ReportViewHolder(View itemView) {
            super(itemView);
            radioGroup = (RadioGroup) itemView.findViewById(R.id.radio_group);
        }
    }

    public ReportAdapter(Context context, List<String> datas) {
        this.context = context;
        this.options = datas;
        // A null list becomes an empty one, so binding draws no buttons instead of failing.
        if (datas == null) {
            options = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dsc_report, null);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReportViewHolder) {
            ReportViewHolder viewHolder = ((ReportViewHolder)holder);
            RadioGroup radioGroup = viewHolder.radioGroup;
            // Clearing first keeps a rebind from appending a second copy of every button and
            // divider.
            radioGroup.removeAllViews();
            for (int i=0; i<options.size(); i++) {
                String option = options.get(i);
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context)
                        .inflate(R.layout.item_radio_button, null);
                radioButton.setText(option);
                // Each button spans the group's width at a fixed height of 60 dp, which AppUtils
                // converts to pixels.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(60.0F));
                radioButton.setLayoutParams(lp);
                // Each option reports its own index in the list.
                radioButton.setOnClickListener(new PositionClickListener(this, i));
                // A 1-pixel line in list_line2 goes before every button except the first, so three
                // options give button, line, button, line, button.
                if (i > 0) {
                    View line = new View(context);
                    LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    line.setLayoutParams(linearLp);
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.list_line2));
                    radioGroup.addView(line);
                }
                radioGroup.addView(radioButton);
                // The first option starts checked, and with an empty list nothing is checked.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because that row holds the whole option group, even
        // when options is empty.
        return 1;
    }

    public void setListener(ReportItemClickListener listener) {
        this.listener = listener;
    }

    public interface ReportItemClickListener {
        void onItemClick(int position, View v);
    }
}
