/*
 * Named TypeToken subclass whose getType gives DscHomeCallback's Gson parse the DscHomeBean type.
 */
package app.post.detail;

import com.zenvonix.dsc.model.DscHomeBean;
import com.google.gson.reflect.TypeToken;

class DscHomeTypeToken extends TypeToken<DscHomeBean>{
    final DscHomeCallback callback;
    DscHomeTypeToken(DscHomeCallback c) {
        super();
        callback = c;
    }
}
