/*
 * Gson type token for ArrayList<PlatformModel>, so MeAccountBindCallback can parse a JSON array
 * despite generic type erasure.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.PlatformModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PlatformListTypeToken extends TypeToken<ArrayList<PlatformModel>> {

    final MeAccountBindCallback owner;

    PlatformListTypeToken(MeAccountBindCallback owner) {
        this.owner = owner;
    }

}
