/*
 * Holds one recommended product or feed item, built from server JSON by parseWithJson and
 * parseWithJsonList. It carries brand and product names in two languages, picture and post links,
 * and a favourite flag. Identity rests on id alone: equals and hashCode both read only that field,
 * while keyId is a separate value kept alongside. The display getters prefer the Chinese names and
 * fall back to the English ones.
 */
package com.zenvonix.cblib.common.model;

import android.text.TextUtils;

import com.zenvonix.cblib.common.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 推荐产品数据
 *
 */
public class SkinProduct {


    /**
     * Kinds of item, each with a numeric code.
     */
    public static enum SkinProductType {
        TypeBanner(0),
        TypeMovement(1),
        TypeProduct(2),
        TypeInfo(3);
        private int value = 0;
        private SkinProductType(int value) {
            this.value = value;
        }
        public int value() {
            return this.value;
        }
        /**
         * Overloads the enum's built-in valueOf(String) with a code lookup. Any code outside 0 to
         * 3 maps to TypeProduct rather than failing.
         */
        public static SkinProductType valueOf(int value) {
            switch (value) {
                case 0:return TypeBanner;
                case 1: return TypeMovement;
                case 2: return TypeProduct;
                case 3: return TypeInfo;
                default: return TypeProduct;
            }
        }

    }



    /**
     * Identity used by equals and hashCode, set from the JSON id or by the constructors.
     */
    protected long id;
    private long keyId;                     // SkinCare Data Id
    private String state;
    private String brandEnglishName;
    private String brandChineseName;
    private String productChineseName;
    private String productEnglishName;
    private String pictureUrl;
    private Date lastUpdate;
    private String forSkin;
    private String forAge;
    private Integer postId;
    private String element;
    private String effect;
    private String price;
    private Integer picture;
    private String country;
    /**
     * Not set by parseWithJson, so it stays null until setProductType is called.
     */
    private SkinProductType productType;
    private boolean isFavourite;            // 是否收藏
    private String  cachePath;              // 缓存路径
    private String postUrl;
    private String sellPoint;
    public long getId() {
        return id;
    }


    public SkinProduct(){


    }
    /**
     * The int widens into the long id; keyId stays 0.
     */
    public SkinProduct(int id){
        this.id = id;

    }

    public void setId(long id) {
        this.id = id;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getBrandEnglishName() {
        return brandEnglishName;
    }
    public void setBrandEnglishName(String brandEnglishName) {
        this.brandEnglishName = brandEnglishName;
    }
    public String getBrandChineseName() {
        return brandChineseName;
    }
    public void setBrandChineseName(String brandChineseName) {
        this.brandChineseName = brandChineseName;
    }
    public String getProductChineseName() {
        return productChineseName;
    }
    public void setProductChineseName(String productChineseName) {
        this.productChineseName = productChineseName;
    }
    public String getProductEnglishName() {
        return productEnglishName;
    }
    public void setProductEnglishName(String productEnglishName) {
        this.productEnglishName = productEnglishName;
    }
    public String getPictureUrl() {
        return pictureUrl;
    }
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
    public Date getLastUpdate() {
        return lastUpdate;
    }
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
    public String getForSkin() {
        return forSkin;
    }
    public void setForSkin(String forSkin) {
        this.forSkin = forSkin;
    }
    public String getForAge() {
        return forAge;
    }
    public void setForAge(String forAge) {
        this.forAge = forAge;
    }
    public Integer getPostId() {
        return postId;
    }
    public void setPostId(Integer postId) {
        this.postId = postId;
    }
    public String getElement() {
        return element;
    }
    public void setElement(String element) {
        this.element = element;
    }
    public String getEffect() {
        return effect;
    }
    public void setEffect(String effect) {
        this.effect = effect;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public Integer getPicture() {
        return picture;
    }
    public void setPicture(Integer picture) {
        this.picture = picture;
    }
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public SkinProductType getProductType() {
        return productType;
    }
    public void setProductType(SkinProductType productType) {
        this.productType = productType;
    }
    public boolean isFavourite() {
        return isFavourite;
    }
    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }


    /**
     * Falls back to the English name when the Chinese one is null or empty; the English name may
     * itself be null.
     */
    public String getShowBrandName()
    {
        if (TextUtils.isEmpty(brandChineseName))
            return brandEnglishName;//英文品牌
        else
            return brandChineseName;//中文品牌

    }

    /**
     * Same rule as getShowBrandName, applied to product names.
     */
    public String getShowProductName()
    {
        if (TextUtils.isEmpty(productChineseName))
            return productEnglishName;//英文产品名称
        else
            return productChineseName;//中文产品名称

    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    /**
     * Builds a product from one JSON object. id, country, both brand names, both product names and
     * pictureUrl are required: if any is missing, getInt or getString throws JSONException and no
     * product is returned. state defaults to null, isFavourite to false, and sellPoint to an empty
     * string before GeneralUtil.limitLength. Fields such as forSkin, price and keyId are not read
     * from the JSON.
     */
    public static SkinProduct parseWithJson(JSONObject dict) throws JSONException
    {
        SkinProduct product = new SkinProduct();
        product.id = dict.getInt("id");
        product.state = dict.optString("state", null);
        product.country = dict.getString("country");
        product.brandEnglishName = dict.getString("brandEnglishName");
        product.brandChineseName = dict.getString("brandChineseName");
        product.productChineseName = dict.getString("productChineseName");
        product.productEnglishName = dict.getString("productEnglishName");
        product.pictureUrl = dict.getString("pictureUrl");
        product.isFavourite=dict.optBoolean("isFavourite");
        product.sellPoint = GeneralUtil.limitLength(dict.optString("sellPoint"));
        return product;

    }

    /**
     * Parses every element in order, and each one must be a JSON object. The first element that
     * fails aborts the whole call with its exception, so no partial list is returned.
     */
    public static List<SkinProduct> parseWithJsonList(JSONArray array) throws JSONException
    {
        List<SkinProduct> list = new ArrayList<SkinProduct>();
        for (int i = 0 ; i < array.length(); i++)
        {
            JSONObject dict = (JSONObject)array.get(i);
            if (dict != null)
                list.add(SkinProduct.parseWithJson(dict));
        }

        return list;
    }

    @Override
    public int hashCode(){

        // Matches equals by hashing only id. For a long this folds the high and low 32 bits
        // together, so id 5 hashes to 5.
        return new Long(id).hashCode();
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a SkinProduct, even with
        // the same id.
        if ((obj == null) || (obj.getClass() != SkinProduct.class))
            return false;
        // object must be SkinProduct at this point
        SkinProduct test = (SkinProduct)obj;
        return test.getId() == this.getId() ;
    }



    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Here the label id shows keyId, and productId shows the id field used by equals.
        return "SkinProduct{" +
                "id='" + keyId + '\'' +
                "productId='" + id + '\'' +
                ",brandChineseName='" + brandChineseName + '\'' +
                ", productChineseName='" + productChineseName + '\'' +
                ", forSkin='" + forSkin + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                '}';
    }
}
