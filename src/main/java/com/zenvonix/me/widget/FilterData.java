/*
 * Serializable container for the four option lists of the filter bar: price, skin, type and
 * effect. FilterView reads each list through its getter when the matching tab opens and hands it
 * straight to a new FilterAdapter; the setters store the caller's list reference as it is.
 */
package com.zenvonix.me.widget;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {
    private List<FilterEntity> priceList;
    private List<FilterEntity> skinList;
    private List<FilterEntity> typeList;
    private List<FilterEntity> effectList;

    public List<FilterEntity> getPriceList() {
        return priceList;
    }

    public List<FilterEntity> getSkinList() {
        return skinList;
    }

    public List<FilterEntity> getTypeList() {
        return typeList;
    }

    public List<FilterEntity> getEffectList() {
        return effectList;
    }

    public void setPriceList(List<FilterEntity> priceList) {
        this.priceList = priceList;
    }

    public void setSkinList(List<FilterEntity> skinList) {
        this.skinList = skinList;
    }

    public void setTypeList(List<FilterEntity> typeList) {
        this.typeList = typeList;
    }

    public void setEffectList(List<FilterEntity> effectList) {
        this.effectList = effectList;
    }
}
