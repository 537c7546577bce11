/*
 * Gson type token for List<SkinProduct>, keeping a reference to the callback that creates it.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SkinProductListTypeToken extends TypeToken<List<SkinProduct>> {
    final SkinProductListCallback owner;

    SkinProductListTypeToken(SkinProductListCallback owner) {
        this.owner = owner;
    }
}
