/*
 * Demo home screen that does all its setup in onCreate. It inserts a header and a button into the
 * content container, then attaches a detection fragment and a course fragment, each looked up by
 * class name through Router. Finally it starts a PK data download. The listener, data and load
 * hooks inherited from CommonActivity are left empty.
 */
package com.zenvonix.skintouch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.pk.PkDataLoader;
import com.zenvonix.detection.ui.view.DetectionMainView;

import org.loader.router.Router;

public class MainActivity extends CommonActivity {

    private final String TAG = MainActivity.class.getSimpleName();

    private ViewGroup contentContainer;
    private View headerView;
    private View detectionViewRoot;
    private DetectionMainView detectionView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        contentContainer = (ViewGroup) findViewById(R.id.content_container);
        detectionView = new DetectionMainView(MainActivity.this);
        detectionViewRoot = detectionView.getRootView();
        headerView = getLayoutInflater().inflate(R.layout.demo_home_header, null, false);
        // Inserting at index 0 places the header above whatever the layout already holds.
        contentContainer.addView(headerView, 0);

        View btn1 = getLayoutInflater().inflate(R.layout.demo_home_button, null, false);
        // Index 2 needs at least two children once the header is in, so the layout must already
        // contain one; an index larger than the child count makes addView throw.
        contentContainer.addView(btn1, 2);


        FragmentManager fm = getSupportFragmentManager();
        // Looking in the container first reuses a fragment that the FragmentManager restored after
        // recreation, instead of adding a second copy.
        Fragment fDetection = fm.findFragmentById(R.id.detection_data_container);
        if (fDetection == null) {
            // Router.inject returns the object for the given class name; a null result skips the
            // add below.
            fDetection = (Fragment) Router.inject("com.zenvonix.detection.ui.fragment.DetectionItemFragment");
        }
        if (fDetection != null && !fDetection.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.detection_data_container, fDetection)
                    .commit();
        }
        Fragment fCourse = fm.findFragmentById(R.id.course_container);
        if (fCourse == null) {
            fCourse = (Fragment) Router.inject("com.zenvonix.course.ui.fragment.CourseListFragment");
        }
        if (fCourse != null && !fCourse.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.course_container, fCourse)
                    .commit();
        }
        PkDataLoader pkLoader = new PkDataLoader();
        // The download starts on every onCreate, including after a configuration change.
        pkLoader.download();
    }

    @Override
    protected void loadData() {

    }
}
