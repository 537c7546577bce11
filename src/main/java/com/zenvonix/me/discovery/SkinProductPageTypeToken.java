/*
 * Gson type token for List<SkinProduct>, keeping a reference to a SkinProductFragment2 instance.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SkinProductPageTypeToken extends TypeToken<List<SkinProduct>> {
    final SkinProductFragment2 fragment;

    SkinProductPageTypeToken(SkinProductFragment2 fragment) {
        this.fragment = fragment;
    }
}
