/*
 * Empty subclass whose behaviour all comes from WBShareCallbackActivity.
 */
package com.zenvonix.skintouch;

import com.tsy.sdk.social.sina.WBShareCallbackActivity;

public class WBShareActivity extends WBShareCallbackActivity {
}
