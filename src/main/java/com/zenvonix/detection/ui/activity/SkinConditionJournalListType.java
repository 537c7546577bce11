/*
 * Gson TypeToken subclass capturing List<JournalModel> so a JSON array can be parsed into journal
 * entries despite type erasure.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.model.JournalModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SkinConditionJournalListType extends TypeToken<List<JournalModel>>{
    private final DetectionSkinConditionActivity activity;
    SkinConditionJournalListType(DetectionSkinConditionActivity activity){
        this.activity=activity;
    }
}
