/*
 * Captures the generic type List<PostCommentBean> so Gson can read it from getType(); host keeps
 * the creating callback.
 */
package app.http;

import com.zenvonix.dsc.model.PostCommentBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PostCommentListToken extends TypeToken<List<PostCommentBean>> {

    final PostCommentListCallback host;

    PostCommentListToken(PostCommentListCallback host){
        this.host = host;
    }
}
