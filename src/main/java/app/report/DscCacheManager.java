/*
 * Reads the list of report entries from a per-language config asset, through an eagerly created
 * singleton.
 */
package app.report;

import android.content.Context;
import android.util.Log;

import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DscCacheManager {

    private static DscCacheManager instance = new DscCacheManager();

    public static DscCacheManager getInstance(){
        return instance;
    }

    public List<String> getReportList(Context context){
        List<String> reportList = null;
        try{
            // The current language picks the folder: "en" reads config/en/config.json.
            String filePath = "config/" + LocaleManager.getInstance().getLanguage() + "/config.json";
            String jsonOfArray= FileUtils.readAssetText(context, filePath);
            JSONObject jsonObject = new JSONObject(jsonOfArray);
            // If report is missing or not an array, this is null and the toString below throws,
            // ending in the catch.
            JSONArray jsonArray = jsonObject.optJSONArray("report");
            Gson gson = new Gson();
            reportList = gson.fromJson(jsonArray.toString(), new ReportListToken(this).getType());
        }catch(Exception ex){
            ex.printStackTrace();
            Log.e("DscCacheManager", "getReportList: " + ex.getMessage());
            reportList = null;
        }
        return reportList;
    }
}
