// Stand-in for the old Weibo share SDK 3.x/4.x (com.sina.weibo.sdk.api.share.BaseResponse), not served: the answer
// of the Weibo app to a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
