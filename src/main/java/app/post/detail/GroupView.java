package app.post.detail;

import com.zenvonix.dsc.model.UgcPostBean;

import java.util.List;

/**
 * showMoreUgcPost receives null when the request fails, so implementations must accept a null
 * list.
 */
public interface GroupView<T> extends GroupLoadingView<T> {

    /**
     * 显示小组的更多主题贴
     * @param result 主题贴列表
     */
    void showMoreUgcPost(List<UgcPostBean> result);

    /**
     * 显示小组详情
     * @param result 小组信息
     */
    void showContent(T result);

    /**
     * 加入小组结果回调
     * @param result 是否成功
     */
    void joinGroupResult(Boolean result);

    /**
     * 退出小组结果回调
     * @param result 是否成功
     */
    void quitGroupResult(Boolean result);
}
