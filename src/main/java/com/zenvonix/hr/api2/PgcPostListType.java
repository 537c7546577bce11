/*
 * Gson TypeToken subclass that captures List<PgcPostBean> for PgcPostCallback's parse.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.hr.mudule.PgcPostBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PgcPostListType extends TypeToken<List<PgcPostBean>> {
    final PgcPostCallback owner;

    PgcPostListType(PgcPostCallback owner) {
        this.owner = owner;
    }
}
