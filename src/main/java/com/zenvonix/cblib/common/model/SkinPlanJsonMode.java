/*
 * Mirrors a skin plan configuration as a list of plan units, each with a type code, a name, a
 * disabled flag and a list of option units. The whole tree passes through Android parcels by
 * nested writeValue and readValue calls. getPlanUnit looks a unit up by SkinPlanType code,
 * getDefaultUnit takes the first unit, and PlanUnitComarator orders enabled units ahead of
 * disabled ones.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.SkinPlanType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * SkinPlanJsonMode: 护肤计划json的Mode
 */
public class SkinPlanJsonMode implements Parcelable{
    public List<PlanUnit> lsPlans;


    /**
     * Raw Comparator that casts both sides to PlanUnit, so sorting a list that holds anything else
     * throws ClassCastException.
     */
    public static class PlanUnitComarator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            PlanUnit unit1 = (PlanUnit)lhs;
            PlanUnit unit2 = (PlanUnit)rhs;
            // Enabled units score -1 and disabled ones 1, so enabled against disabled gives -1.
            // Two units in the same group compare as 0, and a stable sort keeps their earlier
            // order.
            int nInt1 = 1;
            int nInt2 = 1;

            if (!unit1.disable)
                nInt1 = -1;
            if (!unit2.disable)
                nInt2 = -1;
            return ((nInt1 < nInt2) ?
                    -1 : ((nInt1 == nInt2) ? 0 : 1));
        }
    }


    public static class PlanUnit implements Parcelable{
        public boolean disable;
        public int     planType;
        public String  typeName;
        public List<OptionUnit> allOptions;
        /**
         * @see Object#toString()
         */
        @Override
        public String toString() {
            return "PlanUnit{" + "typeName='" + typeName + '\'' + '}';
        }

        public static final Creator<PlanUnit> CREATOR = new Creator<PlanUnit>() {

            @Override
            public PlanUnit createFromParcel(Parcel source) {
                PlanUnit unit = new PlanUnit();
                unit.disable = (source.readInt() == 1);
                unit.planType = source.readInt();
                unit.typeName = source.readString();
                // readValue rebuilds the list that writeValue wrote, and the OptionUnit class
                // loader lets it find the OptionUnit creator for each element.
                unit.allOptions = (ArrayList) source.readValue(OptionUnit.class.getClassLoader());
                return unit;
            }

            @Override
            public PlanUnit[] newArray(int size) {
                return new PlanUnit[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here must match createFromParcel above: disabled flag, type, name, options.
            dest.writeInt(disable?1:0);
            dest.writeInt(planType);
            dest.writeString(typeName);
            dest.writeValue(allOptions);
        }
    }


    public static class OptionUnit implements Parcelable{
        public String options;
        public String number;
        public String icon_default; //置灰的图片icon
        public String icon_cur;     //选中的icon


        public static final Creator<OptionUnit> CREATOR = new Creator<OptionUnit>() {

            @Override
            public OptionUnit createFromParcel(Parcel source) {
                OptionUnit unit = new OptionUnit();
                unit.options = source.readString();
                unit.number = source.readString();
                unit.icon_default = source.readString();
                unit.icon_cur = source.readString();
                return unit;
            }

            @Override
            public OptionUnit[] newArray(int size) {
                return new OptionUnit[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings, read back in this same order by the creator above.
            dest.writeString(options);
            dest.writeString(number);
            dest.writeString(icon_default);
            dest.writeString(icon_cur);
        }
    }

    public static final Creator<SkinPlanJsonMode> CREATOR = new Creator<SkinPlanJsonMode>() {

        @Override
        public SkinPlanJsonMode createFromParcel(Parcel source) {
            SkinPlanJsonMode mode = new SkinPlanJsonMode();
            // Same pattern one level up: the PlanUnit class loader lets readValue rebuild each
            // PlanUnit, and a null list comes back null.
            mode.lsPlans = (List) source.readValue(PlanUnit.class.getClassLoader());
            return mode;
        }

        @Override
        public SkinPlanJsonMode[] newArray(int size) {
            return new SkinPlanJsonMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lsPlans);
    }

    /**
     * 获取第一个plan
     */
    public PlanUnit getDefaultUnit(){
        // Returns null for a missing or empty list, so callers must check before use.
        if (lsPlans==null ||
                lsPlans.size()==0)
            return null;
        return lsPlans.get(0);
    }

    public PlanUnit getPlanUnit(SkinPlanType type){
        if (lsPlans==null)
            return null;
        // Returns the first unit whose planType equals the type's code, or null when none match.
        // type must be non-null once the list has entries.
        for (PlanUnit unit : lsPlans){
            if (unit.planType == type.getCode())
                return unit;
        }
        return null;
    }
}
