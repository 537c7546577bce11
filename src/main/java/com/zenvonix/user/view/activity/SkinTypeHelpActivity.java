/*
 * Shows a help page of seven skin types, filling each title and description from a
 * language-specific JSON asset. Views are bound in initListeners, and loadData then reads the
 * asset, parses it once into skinTypesJson and copies text into the views. The last entry is shown
 * only to logged-in users.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.user.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SkinTypeHelpActivity extends CommonActivity {
    private TextView dryDescText;
    private TextView oilDescText;
    private TextView neutralDescText;
    private TextView mixDryDescText;
    private TextView mixOilDescText;
    private TextView sensitiveDescText;
    private TextView oilSensitiveDescText;
    private TitleText dryTitle;
    private TitleText oilTitle;
    private TitleText neutralTitle;
    private TitleText mixDryTitle;
    private TitleText mixOilTitle;
    private TitleText sensitiveTitle;
    private TitleText oilSensitiveTitle;

    private JSONObject skinTypesJson;

    /**
     * Returns "" when the JSON is null or the key has no object. optString also gives "" for a
     * missing field, so a bad entry leaves a view blank instead of throwing.
     */
    private String getSkinText(JSONObject json, String key, String fieldName) {
        String result = "";
        if (json != null) {
            JSONObject innerJson = json.optJSONObject(key);
            if (innerJson != null) {
                result = innerJson.optString(fieldName);
            }
        }
        return result;
    }

    @Override
    protected void initListeners() {
        // loadData dereferences every field bound here, so this binding must run before it.
        dryDescText = (TextView) findViewById(R.id.skin_help_dry_text);
        dryTitle = (TitleText) findViewById(R.id.skin_help_dry_title);
        oilDescText = (TextView) findViewById(R.id.skin_help_oil_text);
        oilTitle = (TitleText) findViewById(R.id.skin_help_oil_title);
        neutralDescText = (TextView) findViewById(R.id.skin_help_neutral_text);
        neutralTitle = (TitleText) findViewById(R.id.skin_help_neutral_title);
        mixDryDescText = (TextView) findViewById(R.id.skin_help_mixdry_text);
        mixDryTitle = (TitleText) findViewById(R.id.skin_help_mixdry_title);
        mixOilDescText = (TextView) findViewById(R.id.skin_help_mixoil_text);
        mixOilTitle = (TitleText) findViewById(R.id.skin_help_mixoil_title);
        sensitiveDescText = (TextView) findViewById(R.id.skin_help_sensitive_text);
        sensitiveTitle = (TitleText) findViewById(R.id.skin_help_sensitive_title);
        oilSensitiveDescText = (TextView) findViewById(R.id.skin_help_oil_sensitive_text);
        oilSensitiveTitle = (TitleText) findViewById(R.id.skin_help_oil_sensitive_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_type_help;
    }

    @Override
    protected void loadData() {
        // A non-empty "title" extra replaces the title bar text. Otherwise the layout's title
        // stays.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleBarText(title);
        }

        // only Chinese has its own file, everything else falls back to English
        String language = GeneralUtil.getLanguage();
        if (!"zh".equals(language)) {
            language = "en";
        }
        // For example, a "zh" locale reads "json/zh/skintypes.json", and any other locale reads
        // "json/en/skintypes.json".
        String jsonFileName = "json/" + language + "/skintypes.json";
        String txt = FileUtils.readAssetText(activity, jsonFileName);
        if (txt != null && !txt.isEmpty()) {
            try {
                skinTypesJson = new JSONObject(txt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A missing, empty or unparsable asset leaves skinTypesJson null, so no view is changed
        // and the layout's own text stays.
        if (skinTypesJson == null) {
            return;
        }
        dryTitle.setText(getSkinText(skinTypesJson, "0", "skintype"));
        dryDescText.setText(getSkinText(skinTypesJson, "0", "skindescription"));
        // Keys are not in field order: "1" fills the neutral views and "2" fills the oil views.
        neutralTitle.setText(getSkinText(skinTypesJson, "1", "skintype"));
        neutralDescText.setText(getSkinText(skinTypesJson, "1", "skindescription"));
        oilTitle.setText(getSkinText(skinTypesJson, "2", "skintype"));
        oilDescText.setText(getSkinText(skinTypesJson, "2", "skindescription"));
        mixDryTitle.setText(getSkinText(skinTypesJson, "3", "skintype"));
        mixDryDescText.setText(getSkinText(skinTypesJson, "3", "skindescription"));
        mixOilTitle.setText(getSkinText(skinTypesJson, "4", "skintype"));
        mixOilDescText.setText(getSkinText(skinTypesJson, "4", "skindescription"));
        sensitiveTitle.setText(getSkinText(skinTypesJson, "5", "skintype"));
        sensitiveDescText.setText(getSkinText(skinTypesJson, "5", "skindescription"));
        // When logged out, the whole "6" section is hidden rather than just left empty.
        if (GeneralUtil.isLoggedIn()) {
            oilSensitiveTitle.setText(getSkinText(skinTypesJson, "6", "skintype"));
            oilSensitiveDescText.setText(getSkinText(skinTypesJson, "6", "skindescription"));
        } else {
            findViewById(R.id.skin_help_oil_sensitive).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData2() {
    }
}
