/*
 * Three horizontal wheels edit the user object in place: age from 10 upward, gender as an index
 * into arrays_sex and skin as a label from arrays_skin. Scrolling a wheel writes to the user when
 * the scroll ends, and the next button reads all three wheels again before calling updateUserInfo.
 * updateUserInfo shows a waiting dialog and posts the fields as string parameters. On success it
 * stores the same user object and passes it on; on error it hides the dialog and shows a toast.
 */
package com.zenvonix.skintouch.ui.login;

import android.os.Bundle;
import com.umeng.analytics.MobclickAgent;
import android.view.View;

import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.settings.PersonalCenterActivity;
import com.zenvonix.skintouch.ui.common.widget.wheelview.ArrayWheelAdapter;
import com.zenvonix.skintouch.ui.common.widget.wheelview.NumericWheelAdapter;
import com.zenvonix.skintouch.ui.common.widget.wheelview.WheelHorizontalView;
import com.zenvonix.skintouch.ui.common.widget.wheelview.WheelScrollListener;
import com.zenvonix.skintouch.ui.common.widget.wheelview.WheelView;

import java.util.HashMap;

/**
 * Collects age, gender and skin type for a user whose profile is incomplete, posts them, then
 * opens the personal center, where the avatar is set.
 */
public class SetGenderAgeActivity extends BaseActivity {
    WheelHorizontalView ageWheel;
    WheelHorizontalView genderWheel;
    WheelHorizontalView skinWheel;
    String [] genderArray;
    String [] skinArray;
    /**
     * Set from UiUtils.getUser() before initView, so every listener below writes into this same
     * object.
     */
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_age_gender);
        // Gender is stored as the position in arrays_sex, so reordering that resource changes the
        // values sent.
        genderArray = getResources().getStringArray(R.array.arrays_sex);
        skinArray = getResources().getStringArray(R.array.arrays_skin);
        user = UiUtils.getUser();
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every wheel again, so the values sent match the screen even without a
                // finished scroll. Age is the index plus 10, so index 0 gives 10 and index 15
                // gives 25.
                user.setAge(ageWheel.getCurrentItem() + 10);
                user.setGender(genderWheel.getCurrentItem());
                user.setSkin(skinArray[skinWheel.getCurrentItem()]);
                updateUserInfo(user);
            }
        });
        ItemTitlebar titlebar = (ItemTitlebar)findViewById(R.id.title_bar);
        titlebar.setClickListener(new ItemTitlebar.OnItemTitleClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                // Leaves without posting, though values already written by the scroll listeners
                // stay in the user object.
                finish();
            }

            @Override
            public void onMenuButtonClick(int index) {
            }
        });
        genderWheel = (WheelHorizontalView) findViewById(R.id.hv_gender);
        ageWheel = (WheelHorizontalView)findViewById(R.id.hv_age);
        skinWheel = (WheelHorizontalView)findViewById(R.id.hv_skin);
        // Values start at 10 and use two-digit text, so position p shows age p + 10; this is why
        // both age reads add 10.
        NumericWheelAdapter ageAdapter = new NumericWheelAdapter(this, 10, 60, "%02d");
        ageAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        ageAdapter.setItemTextResource(R.id.text);
        ageWheel.setViewAdapter(ageAdapter);
        // Index 15 shows 25; user's age changes after a scroll finishes and is read again from
        // the wheel when next is tapped.
        ageWheel.setCurrentItem(15);
        ageWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void scrollingFinished(WheelView wheel) {
                int age = Integer.valueOf(wheel.getCurrentItem() + 10);
                user.setAge(age);
            }
        });
        ArrayWheelAdapter genderAdapter = new ArrayWheelAdapter<>(this, genderArray);
        genderAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        genderAdapter.setItemTextResource(R.id.text);
        genderWheel.setViewAdapter(genderAdapter);
        // Index 0 is the default; the gender sent is the arrays_sex index of the current item.
        genderWheel.setCurrentItem(0);
        genderWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void scrollingFinished(WheelView wheel) {
                int gender = wheel.getCurrentItem();
                user.setGender(gender);
            }
        });
        ArrayWheelAdapter skinAdapter = new ArrayWheelAdapter<>(this, skinArray);
        skinAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        skinAdapter.setItemTextResource(R.id.text);
        skinWheel.setViewAdapter(skinAdapter);
        // Index 2 is the default; skin is read from the wheel like the other wheels.
        skinWheel.setCurrentItem(2);
        skinWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void scrollingFinished(WheelView wheel) {
                int skinType = wheel.getCurrentItem();
                // Skin is stored as the displayed label text, while gender is stored as a number.
                user.setSkin(skinArray[skinType]);
            }
        });
    }

    final void updateUserInfo(final User user) {
        Logger.info("SegGenderAgeActivity", "" + user);
        showWaiting(getString(R.string.set_info_updating_info));
        HashMap<String, String> params = new HashMap<String, String>();
        // Each value becomes text through string concatenation, so a null name or location is sent
        // as the text null, and numbers are sent as decimal text.
        params.put("id", "" + user.getUserID());
        params.put("name", "" + user.getName());
        params.put("age", "" + user.getAge());
        params.put("gender", "" + user.getGender());
        params.put("location", "" + user.getLocation());
        params.put("skinQuality", "" + user.getSkin());
        HttpRequest.post(ApiUrls.getUpdateUserInfoUrl(), params, new HttpRequest.HttpRequestListener(){
            @Override
            public void getHttpResponse(org.json.JSONObject jsoObject, String responseContent) {
                Logger.info("SegGenderAgeActivity ------------------== ", "" + responseContent);
                dismissWaiting();
                // The response body is only logged; the locally edited user is stored as it is and
                // handed to PersonalCenterActivity.
                BaseApplication.getInstance().updateUser(user);
                UiUtils.startActivityWithUser(SetGenderAgeActivity.this, PersonalCenterActivity.class, user);
            }

            @Override
            public void getHttpError(int code, String responseContent) {
                // dismissWaiting and the toast follow the try, so they run whether or not the error
                // body parses.
                try {
                    org.json.JSONObject errorResponse = new org.json.JSONObject(responseContent);
                    String status = errorResponse.optString("status");
                    Logger.info("SegGenderAgeActivity ------------------== ", "status = " + status + ", responseContent = " + responseContent);
                } catch (org.json.JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                dismissWaiting();
                UiUtils.showToast(R.string.set_info_failed_update_info);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
