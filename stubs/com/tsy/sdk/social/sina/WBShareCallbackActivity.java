// Stand-in for tsy social-sdk (com.tsy.sdk.social.sina.WBShareCallbackActivity): the Weibo share callback screen;
// the Weibo SDK can't be had, so no answer comes here and the screen closes.
package com.tsy.sdk.social.sina;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
