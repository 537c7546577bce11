/*
 * Captures List<UgcPostBean> as a runtime type for Gson; host refers back to the creating
 * callback.
 */
package app.http;

import com.zenvonix.dsc.model.UgcPostBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UgcPostListToken extends TypeToken<List<UgcPostBean>> {

    final UgcPostListCallback host;

    UgcPostListToken(UgcPostListCallback host){
        this.host = host;
    }
}
