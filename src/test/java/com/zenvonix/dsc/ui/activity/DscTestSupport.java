package com.zenvonix.dsc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.post.PostFavoriteStore;
import com.zenvonix.cblib.db.user.LoginUserStore;

import org.robolectric.RuntimeEnvironment;

/** The community's tests: a user logged in as the login screens do, the screens' intents and list rows. */
public abstract class DscTestSupport extends AppTestSupport {

    /** Stores a logged-in user as the login screens do. */
    protected static LoginUser logIn(long userId, String name) {
        // The local stores share one database helper, which the first use of each store points
        // at its own application: open the like and collect records first, as a running app has.
        PostFavoriteStore.getInstance(RuntimeEnvironment.getApplication());
        LoginUser user = new LoginUser();
        user.setUserID(userId);
        user.setNickName(name);
        LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    protected static Intent intent(Class<? extends Activity> type, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /** Binds one row of a list as the list would, to tap it. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        android.support.v7.widget.RecyclerView.Adapter adapter = list.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
