// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SHARE_MEDIA), not served: share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    RENREN, DOUBAN
}
