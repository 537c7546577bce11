/*
 * Fills a skin-type help screen from a JSON asset chosen by the device language. onCreate picks
 * zh, ja or en, reads json/<lang>/skintypes.json and parses it once into skinTypeJson. It then
 * sets a title and a description for each skin-type section through getSkinText, using keys 0 to
 * 6, each of which holds skintype and skindescription strings. The last section is filled only in
 * release builds and is hidden otherwise.
 */
package com.zenvonix.skintouch.ui.login;

import android.os.Bundle;
import com.umeng.analytics.MobclickAgent;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.TitleText;

import java.util.Locale;

public class SkinHelpActivity extends BaseActivity {
    private org.json.JSONObject skinTypeJson;
    private TextView dryText;
    private TextView oilText;
    private TextView neutralText;
    private TextView mixDryText;
    private TextView mixOilText;
    private TextView sensitiveText;
    private TextView oilSensitiveText;
    private TitleText dryTitle;
    private TitleText oilTitle;
    private TitleText neutralTitle;
    private TitleText mixDryTitle;
    private TitleText mixOilTitle;
    private TitleText sensitiveTitle;
    private TitleText oilSensitiveTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_help);
        // Worked example: a device set to French gives fr, so the path becomes
        // json/en/skintypes.json; zh gives json/zh/skintypes.json.
        String lang = Locale.getDefault().getLanguage();
        if(!"zh".equalsIgnoreCase(lang) && !"ja".equalsIgnoreCase(lang)) {
            // Default use English as the content language
            lang = "en";
        }
        String skinTypeJsonContent = FileUtils.readAssetText(UiUtils.getContext(), "json/" + lang +"/skintypes.json");
        // Null or empty content, or an org.json.JSONException, leaves skinTypeJson null. No view is then filled,
        // and the layout keeps its own text.
        if(skinTypeJsonContent != null && !skinTypeJsonContent.isEmpty()) {
            try {
                skinTypeJson = new org.json.JSONObject(skinTypeJsonContent);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        if(skinTypeJson != null) {
            // Views are looked up only when parsing succeeded, so these fields stay null
            // otherwise.
            dryText = (TextView) findViewById(R.id.skin_help_dry_text);
            dryTitle = (TitleText) findViewById(R.id.skin_help_dry_title);
            oilText = (TextView) findViewById(R.id.skin_help_oil_text);
            oilTitle = (TitleText) findViewById(R.id.skin_help_oil_title);
            neutralText = (TextView) findViewById(R.id.skin_help_neutral_text);
            neutralTitle = (TitleText) findViewById(R.id.skin_help_neutral_title);
            mixDryText = (TextView) findViewById(R.id.skin_help_mixdry_text);
            mixDryTitle = (TitleText) findViewById(R.id.skin_help_mixdry_title);
            mixOilText = (TextView) findViewById(R.id.skin_help_mixoil_text);
            mixOilTitle = (TitleText) findViewById(R.id.skin_help_mixoil_title);
            sensitiveText = (TextView) findViewById(R.id.skin_help_sensitive_text);
            sensitiveTitle = (TitleText) findViewById(R.id.skin_help_sensitive_title);
            oilSensitiveText = (TextView) findViewById(R.id.skin_help_oil_sensitive_text);
            oilSensitiveTitle = (TitleText) findViewById(R.id.skin_help_oil_sensitive_title);

            // Keys map to sections in this order: 0 dry, 1 neutral, 2 oil, 3 mixed dry, 4 mixed
            // oil, 5 sensitive. Neutral is key 1 and oil is key 2, which differs from the order of
            // the fields.
            dryTitle.setText(getSkinText(skinTypeJson, "0", "skintype"));
            dryText.setText(getSkinText(skinTypeJson, "0", "skindescription"));
            neutralTitle.setText(getSkinText(skinTypeJson, "1", "skintype"));
            neutralText.setText(getSkinText(skinTypeJson, "1", "skindescription"));
            oilTitle.setText(getSkinText(skinTypeJson, "2", "skintype"));
            oilText.setText(getSkinText(skinTypeJson, "2", "skindescription"));
            mixDryTitle.setText(getSkinText(skinTypeJson, "3", "skintype"));
            mixDryText.setText(getSkinText(skinTypeJson, "3", "skindescription"));
            mixOilTitle.setText(getSkinText(skinTypeJson, "4", "skintype"));
            mixOilText.setText(getSkinText(skinTypeJson, "4", "skindescription"));
            sensitiveTitle.setText(getSkinText(skinTypeJson, "5", "skintype"));
            sensitiveText.setText(getSkinText(skinTypeJson, "5", "skindescription"));
            // Entry 6 is used only in release builds; other builds set the whole section to GONE,
            // so it takes no space.
            if(AppUtils.isRelease()) {
                oilSensitiveTitle.setText(getSkinText(skinTypeJson, "6", "skintype"));
                oilSensitiveText.setText(getSkinText(skinTypeJson, "6", "skindescription"));
            } else {
                findViewById(R.id.skin_help_oil_sensitive).setVisibility(View.GONE);
            }
        }
    }

    private String getSkinText(org.json.JSONObject skinJson, String index, String field) {
        // Returns an empty string when the JSON, the index node or the field is missing, so
        // callers can set text without null checks; optString also turns a non-string value into
        // text.
        String skinText = "";
        if(skinJson != null) {
            org.json.JSONObject node = skinJson.optJSONObject(index);
            if(node != null) {
                skinText = node.optString(field);
            }
        }
        return skinText;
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
