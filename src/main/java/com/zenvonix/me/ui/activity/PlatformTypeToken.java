/*
 * Gson type token that names PlatformModel as the parse target for ThirdPartyBindCallback's
 * response.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.PlatformModel;
import com.google.gson.reflect.TypeToken;

class PlatformTypeToken extends TypeToken<PlatformModel> {

    final ThirdPartyBindCallback owner;

    PlatformTypeToken(ThirdPartyBindCallback owner) {
        this.owner = owner;
    }

}
