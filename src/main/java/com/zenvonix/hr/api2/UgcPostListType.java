/*
 * Gson TypeToken subclass that captures List<UgcPostBean> for UgcPostCallback's parse.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.hr.mudule.UgcPostBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UgcPostListType extends TypeToken<List<UgcPostBean>> {
    final UgcPostCallback owner;

    UgcPostListType(UgcPostCallback owner) {
        this.owner = owner;
    }
}
