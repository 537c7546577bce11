/*
 * Shows a FAQ menu whose four items each open a separate activity, with a back button that closes
 * this screen. onCreate sets the title, looks up the back button and the items, and attaches one
 * shared listener to all five views.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class FaqActivity extends Activity {

    private View backButton;

    private TextView titleText;

    private View howToUseItem;

    private View notWorkItem;

    private View alwaysVerifyItem;

    private View whenUseItem;

    /**
     * Routes clicks by view id. The back button finishes this activity, and each of the four items
     * starts its own screen through that class's start method.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.second_title_bar_left_btn) {
                FaqActivity.this.finish();
            } else if (id == R.id.about_faq_item_how_use) {
                HowToUseFaqActivity.start(FaqActivity.this);
            } else if (id == R.id.about_faq_item_not_work) {
                WhenNotWorkActivity.start(FaqActivity.this);
            } else if (id == R.id.about_faq_item_always_verify) {
                AlwaysVerifyActivity.start(FaqActivity.this);
            } else if (id == R.id.about_faq_item_when_use) {
                WhenUseActivity.start(FaqActivity.this);
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a Context that is not an Activity,
     * which Android requires for such starts.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(ctx, FaqActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up after setContentView, since findViewById searches the layout
        // it sets.
        setContentView(R.layout.fragment_about_faq_main);
        backButton = findViewById(R.id.second_title_bar_left_btn);
        titleText = (TextView) findViewById(R.id.second_title_bar_center_title);
        // The title comes from a string resource set here at runtime.
        titleText.setText(getString(R.string.about_item_faq));
        howToUseItem = findViewById(R.id.about_faq_item_how_use);
        notWorkItem = findViewById(R.id.about_faq_item_not_work);
        alwaysVerifyItem = findViewById(R.id.about_faq_item_always_verify);
        whenUseItem = findViewById(R.id.about_faq_item_when_use);

        backButton.setOnClickListener(clickListener);
        howToUseItem.setOnClickListener(clickListener);
        notWorkItem.setOnClickListener(clickListener);
        alwaysVerifyItem.setOnClickListener(clickListener);
        whenUseItem.setOnClickListener(clickListener);
    }

}
