/*
 * An activity that runs only the base onCreate, with no layout or content.
 */
package com.zenvonix.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PlacePickerActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
