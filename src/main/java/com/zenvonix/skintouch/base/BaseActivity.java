package com.zenvonix.skintouch.base;

import com.zenvonix.cblib.common.activity.CommonActivity;

public abstract class BaseActivity extends CommonActivity {


}
