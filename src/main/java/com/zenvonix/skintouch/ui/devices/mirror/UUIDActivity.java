/*
 * Lays out a text field with get and set buttons and attaches a listener to each button. The
 * listeners receive this activity, and the UUID reading and writing happen inside those listener
 * classes.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

public class UUIDActivity extends BaseActivity
{
	EditText uuidEditText;
	Button getUuidButton, setUuidButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uuid);

        // These lookups require activity_uuid to have been set as the content view just before.
        uuidEditText = (EditText) findViewById(R.id.et_uuid);
        getUuidButton = (Button) findViewById(R.id.btn_get_uuid);
        setUuidButton = (Button) findViewById(R.id.btn_set_uuid);
        
        getUuidButton.setOnClickListener(new GetUuidClickListener(this));
        setUuidButton.setOnClickListener(new SetUuidClickListener(this));
	}
	

}
