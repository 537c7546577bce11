/*
 * Gives Gson the QuestionMode type through a TypeToken subclass, which captures the type parameter
 * at runtime.
 */
package com.zenvonix.rf.cache;

import com.zenvonix.cblib.common.model.QuestionMode;
import com.google.gson.reflect.TypeToken;

class NursePlanTypeToken extends TypeToken<QuestionMode> {
    final  RfCacheManager owner;
    NursePlanTypeToken(RfCacheManager owner) {
        this.owner = owner;
    }
}
