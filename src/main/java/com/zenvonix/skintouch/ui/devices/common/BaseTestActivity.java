/*
 * Holds the state of a skin test session in a base Android activity: the logged-in user, the page
 * index, the water and oil percentages, the test item and place, a map of counters, and lists of
 * TestData grouped by test type. onCreate loads the user from the application. Only when a user is
 * found does it set five counters to 1 and create empty lists under keys 1 and 2. Readers such as
 * getSparseArray and getPlaceForType look up the list under the current testType, so setTestType
 * must pick a key that has a list. onDestroy drops all the grouped lists.
 */
package com.zenvonix.skintouch.ui.devices.common;

import android.os.Bundle;
import android.util.SparseArray;

import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class BaseTestActivity extends BaseActivity {
    public static final int MSG_SHOW_TEST_PAUSE = 0x0;
    public static final int MSG_SHOW_TEST_VERIFY = 0x1;
    public static final int MSG_SHOW_TEST_ANIMATION = 0x2;
    public static final int MSG_SHOW_TEST_NOTICE = 0x3;
    public static final int MSG_SHOW_TEST_UPDATE_PAGE = 0x4;

    private User user;
    private int currentPageIndex;
    private int currentWaterPercent = 0;
    private int currentOilyPercent = 0;

    private int testType;
    private int sampleIndex = 0;
    private int sampleCount = 0;
    private int startValue = 0x1;

    private int skinTestType = 1;// 测试项
    private int skinTestPlace = 0;// 测试位置

    /**
     * Counters keyed by position. count only raises entries that already exist with a non-negative
     * value, so a position removed by clearCount stays absent until it is put again.
     */
    private SparseArray<Integer> counters = new SparseArray<>();
    /**
     * TestData lists keyed by test type. Only keys 1 and 2 ever get lists, and only when a user
     * was found at creation.
     */
    private SparseArray<List<TestData>> testDataByType = new SparseArray<>();

    private void initTests() {
        // With no user, a message is shown and no counters or lists are created, so later lookups
        // of a list by type return null.
        if (getTestUser() == null) {
            UiUtils.showMessage("\u8bf7\u767b\u5f55");
        } else {
            counters.put(11, 1);
            counters.put(14, 1);
            counters.put(13, 1);
            counters.put(12, 1);
            counters.put(15, 1);

            initTestList(1);
            initTestList(2);
        }
    }

    protected void initTestList(int key) {
        List<TestData> dataList = new ArrayList<>();
        testDataByType.put(key, dataList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user must be loaded before initTests runs, because initTests checks it through
        // getTestUser.
        user = BaseApplication.getInstance().findUser();

        initTests();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every list along with its key, so lookups by type return null after this.
        testDataByType.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }

    public User getTestUser() {
        return user;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    /**
     * Returns null when testType has no list, for example the default 0 before setTestType is
     * called.
     */
    public List<TestData> getSparseArray() {
        return testDataByType.get(testType);
    }

    public int getCurrentOilyPercent() {
        return currentOilyPercent;
    }

    public void setCurrentOilyPercent(int currentOilyPercent) {
        this.currentOilyPercent = currentOilyPercent;
    }

    public int getCurrentWaterPercent() {
        return currentWaterPercent;
    }

    public void setCurrentWaterPercent(int currentWaterPercent) {
        this.currentWaterPercent = currentWaterPercent;
    }

    public int getSkinTestType() {
        return skinTestType;
    }

    public void setSkinTestType(int skinTestType) {
        this.skinTestType = skinTestType;
    }

    public int getSkinTestPlace() {
        return skinTestPlace;
    }

    public void setSkinTestPlace(int skinTestPlace) {
        this.skinTestPlace = skinTestPlace;
    }

    public TestData getPlaceTestData(int position) {
        return getPlaceForType(position);
    }

    /**
     * Returns null for any index at or past the end, for example index 3 on a list of size 3. It
     * needs a list to exist under testType.
     */
    public TestData getPlaceForType(int index) {
        return index >= testDataByType.get(testType).size() ? null
                : testDataByType.get(testType).get(index);
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int currentTestType) {
        this.testType = currentTestType;
    }

    public void clearCount() {
        counters.clear();
    }

    public void clearCount(int position) {
        counters.remove(position);
    }

    /**
     * For example, position 11 holding 1 becomes 2. A position with no entry is left absent rather
     * than started at 1.
     */
    public void count(int position) {
        Integer counterValue = counters.get(position);
        if (counterValue != null && counterValue >= 0) {
            counterValue = counterValue + 1;
            counters.put(position, counterValue);
        }
    }

    /**
     * Empties each list in place but keeps its key, so the same lists stay available for new data.
     */
    public void dataClearZero() {
        for (int index = 0; index < testDataByType.size(); index++) {
            Integer key = testDataByType.keyAt(index);
            if (key != null) {
                testDataByType.get(key).clear();
            }
        }
    }

    /**
     * Unlike dataClearZero, this keeps every entry and only calls clearAvgValue on each non-null
     * one.
     */
    public void dataClearAvg() {
        TestData model = null;
        for (int index = 0; index < testDataByType.size(); index++) {
            Integer key = testDataByType.keyAt(index);
            if (key == null) {
                continue;
            }
            List<TestData> dataList = testDataByType.get(key);
            if (dataList == null) {
                continue;
            }
            for (int loop = 0; loop < dataList.size(); loop++) {
                model = dataList.get(loop);
                if (model != null) {
                    model.clearAvgValue();
                }
            }
        }
    }
}
