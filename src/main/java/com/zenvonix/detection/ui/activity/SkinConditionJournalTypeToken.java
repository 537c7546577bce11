/*
 * Gson TypeToken subclass that records the generic type List<JournalModel>, letting Gson parse a
 * JSON array into journal models.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.model.JournalModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SkinConditionJournalTypeToken extends TypeToken<List<JournalModel>> {
    private final DetectionSkinConditionActivity activity;
    SkinConditionJournalTypeToken(DetectionSkinConditionActivity activity){
        this.activity=activity;
    }
}
