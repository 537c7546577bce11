/*
 * Builds the ordered list of entries for the profile menu. Each SettingsMode pairs a localized
 * label from resources with an icon and the activity class it opens, and every entry takes 0 as
 * its last argument. A new list is built on each call, so callers may change it freely.
 */
package com.zenvonix.me.data;

import android.content.Context;

import com.zenvonix.cblib.common.model.SettingsMode;
import com.zenvonix.detection.ui.activity.AllRecordActivity;
import com.zenvonix.detection.ui.activity.SkinDetailTrendTraceActivity;
import com.zenvonix.me.R;
import com.zenvonix.me.ui.activity.MeCollectionActivity;
import com.zenvonix.me.ui.activity.MePostActivity;
import com.zenvonix.me.ui.activity.MyGroupActivity;
import com.zenvonix.me.ui.activity.MyMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuItems {

    public static List<SettingsMode> buildMenuItems(Context context) {
        // The order of the add calls below is the order of the menu: messages, groups, posts,
        // collections, then the two mirror entries.
        List<SettingsMode> items = new ArrayList<>();
        items.add(new SettingsMode(context.getString(R.string.me_my_message), R.drawable.me_message, MyMsgActivity.class, 0));
        items.add(new SettingsMode(context.getString(R.string.me_my_group), R.drawable.me_group, MyGroupActivity.class, 0));
        items.add(new SettingsMode(context.getString(R.string.me_my_post), R.drawable.me_post, MePostActivity.class, 0));
        items.add(new SettingsMode(context.getString(R.string.me_my_collection), R.drawable.my_collection, MeCollectionActivity.class, 0));

        // The last two entries open activities from the detection package rather than this
        // module's own screens.
        items.add(new SettingsMode(context.getString(R.string.me_my_mirror_log), R.drawable.me_my_mirror_log, AllRecordActivity.class, 0));
        items.add(new SettingsMode(context.getString(R.string.me_my_mirror_trend), R.drawable.me_my_mirror_trend, SkinDetailTrendTraceActivity.class, 0));
        return items;
    }
}
