/*
 * Shows a face-part picker and two progress bars for water and oil. Tapping a part sets test type
 * 1 and a numeric place code, then writes the part's name into the place label. showTestData fills
 * the bars from the last reading of a TestData, or zeroes them when given null. The BLE manager
 * singleton and a handler that dispatches through MoistHandlerCallback are held for that callback
 * and the click listeners, which all receive this activity.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.widget.HeadView;
import com.zenvonix.skintouch.ui.common.widget.HeadView.OnPartClickListener;
import com.zenvonix.skintouch.ui.common.widget.ProgressBar.CustomProgressView;
import com.zenvonix.skintouch.ui.devices.common.BaseTestActivity;
import com.umeng.analytics.MobclickAgent;

public class MirrorMoistActivity extends BaseTestActivity implements OnPartClickListener {
	/**
	 * Message codes 1 to 4, public so code outside this class can refer to them.
	 */
	public static final int MSG_SHOW_TEST_VERIFY = 1;
    public static final int MSG_SHOW_TEST_ANIMATION = 2;
    public static final int MSG_SHOW_TEST_PAUSE = 3;
    public static final int MSG_SHOW_TEST_NOTICE = 4;
	
	protected HeadView headView;
    protected Button nextButton;
    protected View bleOfflineLayout;
    protected TextView placeText;

    /**
     * Starts empty, so the label stays blank until a known part is tapped.
     */
    private String placeName = "";
    private CustomProgressView waterProgress,oilProgress;
    
    private static final String TAG = MirrorMoistActivity.class.getSimpleName();
	private com.zenvonix.cblib.xmj.ble.BleManager bleManager ;
	
	// Managing messages by handler
    Handler handler = new Handler( new MoistHandlerCallback(this) );
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mirror_moist);

        bleManager = com.zenvonix.cblib.xmj.ble.BleManager.getInstance();
        // initView must run first because initTests attaches listeners to the views it finds.
        initView();
        initTests();
	}

    private void initTests() {
        headView.setClickListener(this);

        bleOfflineLayout.setOnClickListener(new OfflineClickListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public void initView()
    {
        // These lookups depend on setContentView having already inflated activity_mirror_moist.
        headView = (HeadView) findViewById(R.id.head_view);
        nextButton = (Button) findViewById(R.id.next_btn);
        bleOfflineLayout = findViewById(R.id.ble_offline_layout);

        placeText = (TextView) findViewById(R.id.tv_place);
        waterProgress = (CustomProgressView) findViewById(R.id.water_progress_view);
        oilProgress = (CustomProgressView) findViewById(R.id.oil_progress_view);
    }

    @Override
    public void onClick(TestPartType partType)
    {
        // Every tap sets test type 1 before the part is resolved, even for parts the switch
        // ignores.
        setTestType(1);
        // Place codes: forehead 11, eye 12, cheek 13, nose 14, chin 15.
        switch (partType)
        {
            case TestPartTypeForeHead:
                placeName = getString(R.string.head_forehead);
                setSkinTestPlace(11);
                Logger.info("PLACE_FOREHEAD");
                break;
            case TestPartTypeEye:
                placeName = getString(R.string.head_eyes);
                setSkinTestPlace(12);
                Logger.info("PLACE_EYE");
                break;
            case TestPartTypeCheek:
                placeName = getString(R.string.head_face);
                setSkinTestPlace(13);
                Logger.debug(TAG, "PLACE_RIGHT_CHEEK");
                break;
            case TestPartTypeChin:
                placeName = getString(R.string.head_chin);
                setSkinTestPlace(15);
                Logger.info("PLACE_CHIN");
                break;
            case TestPartTypeNose:
                placeName = getString(R.string.head_nose);
                setSkinTestPlace(14);
                Logger.info("PLACE_NOSE");
	            break;
	        // Any other part type leaves placeName and the place code unchanged, so the label
	        // shows the previous name again.
	        default:
	        	break;
        }
        Logger.debug(TAG, "headClick=" + (Object) null);
        setPlaceText(placeName);
    }

    private void setPlaceText(String place)
    {
        placeText.setText(place);
    }

    private void showTestData(TestData data)
    {
        // Both start at 0, so null data drives both bars to zero.
        float water = 0,oil = 0;
        if(data != null )
        {
        	// With non-null data, getLastValue() must also return a value before water and oil can
        	// be read.
        	water = data.getLastValue().getWater();
        	oil =  data.getLastValue().getOil();
        }
        Logger.info("AAAA",water+"");
        Logger.info("AAAA",oil+"");
        // The float is cast to int, which truncates toward zero: 42.9 shows as 42.
        waterProgress.setProgress((int)water);
        oilProgress.setProgress((int)oil);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }
	
}
