/*
 * Builds fixed option lists for product filter menus, plus test ad images and a currency code.
 * Each static getter creates a fresh ArrayList of FilterEntity items. The last constructor
 * argument of each item is a string id counting up from "1" in list order. Display text comes
 * either from string resources through AppUtils.getString2 or from Chinese literals in the code.
 * getCurrency picks its code from the default Locale. The class keeps no mutable state, so the
 * methods are independent and may be called in any order and any number of times.
 */
package com.zenvonix.me.model;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.me.R;
import com.zenvonix.me.widget.FilterEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelUtil {
    /**
     * Category labels stored as Chinese text (scenery, plant, animal, building); they are
     * literals, not resource lookups, so any comparison against them has to match these exact
     * characters.
     */
    public static final String type_scenery = "风景";
    public static final String type_plant = "植物";
    public static final String type_animal = "动物";
    public static final String type_building = "建筑";

    /**
     * 获取广告的测试数据
     */
    public static List<String> getAdData() {
        // A new list is built on every call, so a caller may add, remove or reorder items without
        // changing what the next caller receives.
        List<String> urls = new ArrayList<>();
        urls.add("http://img0.imgtn.bdimg.com/it/u=1270781761,1881354959&fm=21&gp=0.jpg");
        urls.add("http://img0.imgtn.bdimg.com/it/u=2138116966,3662367390&fm=21&gp=0.jpg");
        urls.add("http://img0.imgtn.bdimg.com/it/u=1296117362,655885600&fm=21&gp=0.jpg");
        return urls;
    }

    /**
     * 获取过滤条件：美容功效
     */
    public static List<FilterEntity> getEffectData() {
        // Twenty-eight entries follow. Each passes the same resource text as both of its first two
        // arguments and, as the id, its 1-based position written as a string, so filter_effect_01
        // pairs with "1" and filter_effect_28 with "28". Each resource is looked up twice per
        // entry through AppUtils.getString2, on every call. A new effect should take the next
        // resource suffix and the id "29", keeping ids unique within this list.
        List<FilterEntity> entities = new ArrayList<>();
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_01),
                AppUtils.getString2(R.string.filter_effect_01), "1"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_02),
                AppUtils.getString2(R.string.filter_effect_02), "2"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_03),
                AppUtils.getString2(R.string.filter_effect_03), "3"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_04),
                AppUtils.getString2(R.string.filter_effect_04), "4"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_05),
                AppUtils.getString2(R.string.filter_effect_05), "5"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_06),
                AppUtils.getString2(R.string.filter_effect_06), "6"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_07),
                AppUtils.getString2(R.string.filter_effect_07), "7"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_08),
                AppUtils.getString2(R.string.filter_effect_08), "8"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_09),
                AppUtils.getString2(R.string.filter_effect_09), "9"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_10),
                AppUtils.getString2(R.string.filter_effect_10), "10"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_11),
                AppUtils.getString2(R.string.filter_effect_11), "11"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_12),
                AppUtils.getString2(R.string.filter_effect_12), "12"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_13),
                AppUtils.getString2(R.string.filter_effect_13), "13"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_14),
                AppUtils.getString2(R.string.filter_effect_14), "14"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_15),
                AppUtils.getString2(R.string.filter_effect_15), "15"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_16),
                AppUtils.getString2(R.string.filter_effect_16), "16"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_17),
                AppUtils.getString2(R.string.filter_effect_17), "17"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_18),
                AppUtils.getString2(R.string.filter_effect_18), "18"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_19),
                AppUtils.getString2(R.string.filter_effect_19), "19"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_20),
                AppUtils.getString2(R.string.filter_effect_20), "20"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_21),
                AppUtils.getString2(R.string.filter_effect_21), "21"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_22),
                AppUtils.getString2(R.string.filter_effect_22), "22"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_23),
                AppUtils.getString2(R.string.filter_effect_23), "23"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_24),
                AppUtils.getString2(R.string.filter_effect_24), "24"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_25),
                AppUtils.getString2(R.string.filter_effect_25), "25"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_26),
                AppUtils.getString2(R.string.filter_effect_26), "26"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_27),
                AppUtils.getString2(R.string.filter_effect_27), "27"));
        entities.add(new FilterEntity(AppUtils.getString2(R.string.filter_effect_28),
                AppUtils.getString2(R.string.filter_effect_28), "28"));

        return entities;
    }


    /**
     * 获取过滤条件：原产地
     */
    public static List<FilterEntity> getFilterData() {
        // Origin countries use the two-argument constructor with Chinese literals for China, the
        // United States, the United Kingdom, Germany, Spain and Italy, with ids "1" to "6" in that
        // order. Unlike the effect list, these names come from no string resource, so they stay in
        // Chinese whatever resources are loaded.
        List<FilterEntity> entities = new ArrayList<>();
        entities.add(new FilterEntity("中国", "1"));
        entities.add(new FilterEntity("美国", "2"));
        entities.add(new FilterEntity("英国", "3"));
        entities.add(new FilterEntity("德国", "4"));
        entities.add(new FilterEntity("西班牙", "5"));
        entities.add(new FilterEntity("意大利", "6"));

        return entities;
    }

    /**
     * 获取过滤条件：价格
     */
    public static List<FilterEntity> getPriceData() {
        // Each price band pairs a key written as low-high with a label that appends the character
        // 元, plus its id. The last band's key "2000-" has no upper bound, and its label reads as
        // 2000 and above, so code that reads the key must allow a missing upper number.
        List<FilterEntity> entities = new ArrayList<>();
        entities.add(new FilterEntity("0-200", "0-200元", "1"));
        entities.add(new FilterEntity("200-500", "200-500元", "2"));
        entities.add(new FilterEntity("500-800", "500-800元", "3"));
        entities.add(new FilterEntity("800-1200", "800-1200元", "4"));
        entities.add(new FilterEntity("1200-2000", "1200-2000元", "5"));
        entities.add(new FilterEntity("2000-", "2000元以上", "6"));

        return entities;
    }

    /**
     * 获取过滤条件：肤质
     */
    public static List<FilterEntity> getSkinData() {
        List<FilterEntity> entities = new ArrayList<>();

        // Skin types pair a fixed English key (dry, oil, neutral, mixDry, mixOil, sensitive) with
        // a label from filter_skin_type_01 to 06 and ids "1" to "6". The keys stay the same
        // whatever text the resources hold, so they, not the labels, are what can be compared.
        entities.add(new FilterEntity("dry", AppUtils.getString2(R.string.filter_skin_type_01),
                "1"));
        entities.add(new FilterEntity("oil", AppUtils.getString2(R.string.filter_skin_type_02),
                "2"));
        entities.add(new FilterEntity("neutral", AppUtils.getString2(R.string.filter_skin_type_03),
                "3"));
        entities.add(new FilterEntity("mixDry", AppUtils.getString2(R.string.filter_skin_type_04),
                "4"));
        entities.add(new FilterEntity("mixOil", AppUtils.getString2(R.string.filter_skin_type_05),
                "5"));
        entities.add(new FilterEntity("sensitive", AppUtils.getString2(R.string.filter_skin_type_06),
                "6"));

        return entities;
    }

    /**
     * 获取过滤条件：类型
     */
    public static List<FilterEntity> getTypeData() {
        List<FilterEntity> entities = new ArrayList<>();
        // Product types reuse the id string as their key, so key and id are both "1" through "10";
        // only the label, from filter_skin_products_type_01 to 10, differs.
        entities.add(new FilterEntity("1", AppUtils.getString2(R.string.filter_skin_products_type_01),
                "1"));
        entities.add(new FilterEntity("2", AppUtils.getString2(R.string.filter_skin_products_type_02),
                "2"));
        entities.add(new FilterEntity("3", AppUtils.getString2(R.string.filter_skin_products_type_03),
                "3"));
        entities.add(new FilterEntity("4", AppUtils.getString2(R.string.filter_skin_products_type_04),
                "4"));
        entities.add(new FilterEntity("5", AppUtils.getString2(R.string.filter_skin_products_type_05),
                "5"));
        entities.add(new FilterEntity("6", AppUtils.getString2(R.string.filter_skin_products_type_06),
                "6"));
        entities.add(new FilterEntity("7", AppUtils.getString2(R.string.filter_skin_products_type_07),
                "7"));
        entities.add(new FilterEntity("8", AppUtils.getString2(R.string.filter_skin_products_type_08),
                "8"));
        entities.add(new FilterEntity("9", AppUtils.getString2(R.string.filter_skin_products_type_09),
                "9"));
        entities.add(new FilterEntity("10", AppUtils.getString2(R.string.filter_skin_products_type_10),
                "10"));
        return entities;

    }

    /**
     * 获取过滤条件：排序
     */
    public static List<FilterEntity> getSortData() {
        List<FilterEntity> entities = new ArrayList<>();
        // Two sort options in Chinese: high to low with id "1", and low to high with id "2".
        entities.add(new FilterEntity("排序从高到低", "1"));
        entities.add(new FilterEntity("排序从低到高", "2"));
        return entities;

    }

    /**
     * 根据系统语言和地区获取货币
     */
    public static String getCurrency() {
        // The result depends only on the default Locale at call time, and both checks ignore case.
        // Language zh with country HK gives HKD. Language zh with any other country, for example
        // zh_TW or zh_CN, gives CNY. Language ja gives JPY, and every other language, such as
        // en_GB, falls through to USD.
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        if (language.equalsIgnoreCase("zh")) {    // 中文
            if (country.equalsIgnoreCase("HK")) {
                return "HKD";
            } else {
                return "CNY";
            }
        } else if (language.equalsIgnoreCase("ja")) {
            return "JPY";
        } else {
            return "USD";
        }
    }
}
