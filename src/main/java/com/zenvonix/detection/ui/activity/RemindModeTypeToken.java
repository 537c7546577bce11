/*
 * Gson TypeToken subclass capturing DetectionRemindMode as the target type for parsing the
 * reminder response.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.detection.model.DetectionRemindMode;
import com.google.gson.reflect.TypeToken;

class RemindModeTypeToken extends TypeToken<DetectionRemindMode>{
    final RemindModeResponseCallback callback;
    RemindModeTypeToken(RemindModeResponseCallback callback){
        this.callback=callback;
    }
}
