/*
 * Subclass that fixes the generic type List of UgcPostBean, so getType returns it for Gson
 * deserialization.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.rf.model.UgcPostBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UgcPostTypeToken extends TypeToken<List<UgcPostBean>> {
    final UgcPostListCallback owner;
    UgcPostTypeToken(UgcPostListCallback ugcPostListCallback) {
        this.owner = ugcPostListCallback;
    }
}
