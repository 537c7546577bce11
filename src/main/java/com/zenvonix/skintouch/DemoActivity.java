/*
 * Test screen whose public handlers take a View, as layout click targets do. One handler opens
 * login with a callback that holds this activity, and others start the study group detail or main
 * screen.
 */
package com.zenvonix.skintouch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.user.session.SessionManager;

public class DemoActivity extends AppCompatActivity {

    public void onClick1(View v){
        SessionManager.getInstance().openLogin(this,new DemoLoginCallback(DemoActivity.this));
    }

    public void onClick2(View v){
        AppUtils.startActivity(this, StudyGroupDetailActivity.class);
    }

    public void onClick3(View v){
        AppUtils.startActivity(this, MainActivity.class);
    }

    public void go2Hr(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }

    /**
     * Starts HomeActivity and finishes this one, so pressing back does not return here.
     */
    final void goHome(){
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
