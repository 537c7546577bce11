/*
 * Reads the country list from the region.json asset and turns each entry of its countryList array
 * into a CountryModel with Gson.
 */
package com.zenvonix.user.util;

import android.content.Context;

import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.user.model.bean.CountryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryLoader {
    public static List<CountryModel> loadCountries(Context context){
        List<CountryModel> list = new ArrayList<CountryModel>();
        // Any failure, including a missing countryList or an empty list, is printed and the
        // entries parsed so far are returned, so callers can get an empty list but never null.
        try{
            JSONObject rootJson = new JSONObject(FileUtils.readAssetText(context, "login/cn/region.json"));
            JSONArray listJson = rootJson.optJSONArray("countryList");
            for(int i=0; i<listJson.length(); i++){
                JSONObject itemJson = listJson.optJSONObject(i);
                CountryModel model = new Gson().fromJson(itemJson.toString(), CountryModel.class);
                list.add(model);
            }
            if(list.size() == 0){
                throw new Exception("ls is empty!");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        Logger.info("ProvinceInfoUtils", list.size()+"");
        return list;
    }
}
