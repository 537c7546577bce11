/*
 * Gson type token whose subclassing fixes GoupJoinMode as the parse target for
 * GroupJoinModeCallback.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.GoupJoinMode;
import com.google.gson.reflect.TypeToken;

class GroupJoinModeTypeToken extends TypeToken<GoupJoinMode> {

    final GroupJoinModeCallback owner;

    GroupJoinModeTypeToken(GroupJoinModeCallback owner) {
        this.owner = owner;
    }

}
