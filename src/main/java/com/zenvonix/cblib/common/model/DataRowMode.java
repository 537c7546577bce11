/*
 * Holds one measured sub-dimension of a skin analysis result and derives what is shown for it:
 * score, level, description, text colour, progress drawables, value range, display name and image
 * type. The constructor routes the raw number by dimension. Water and oil treat it as a 0–100
 * value, which setValue clamps and converts to a score; every other dimension treats it as the
 * score itself, and both paths end in analysisRank. The object can travel through a Parcel, where
 * createFromParcel rebuilds it with the same constructor and then overwrites the stored fields.
 * Circle marks are kept both as Point and radius lists and as "~"-separated strings joined by "|",
 * and setLocation, setRadius and setCircleResult keep the two forms in step.
 */
package com.zenvonix.cblib.common.model;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.model.DataMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.util.ArrayList;
import java.util.List;

public class DataRowMode extends DataMode implements Parcelable,AnalysisInterface{

    private ChildDataDimension dataDimension;
    private GroupDataDimension groupDataDimension;
    /**
     * Raw values behind value; setValue always leaves exactly one entry, and getValue averages
     * only when the list holds more than one.
     */
    private List<Integer> resultValues;
    /**
     * Used only to turn a water average into a score; the oil path calls static methods of the
     * same class instead.
     */
    ResultScoreAnalysis scoreAnalysis=new ResultScoreAnalysis();
    /**
     * Maps a value or score to level, description text, text colour and progress drawable in
     * analysisRank; its static arrays also supply range.
     */
    AnalysisResultMapper2 levelAnalysis=new AnalysisResultMapper2();
    /**
     * Three drawables each, picked by dimension (and by group for oil) in setBackgroundDrawable;
     * the constructor always fills both arrays.
     */
    int[] childProgressBackgrounds;
    int[] childTextBackgrounds;
    /**
     * Starts as grey #808080, and the rank drawable starts as rank1; analysisRank replaces both
     * for the dimensions it maps, so Surface, Dermis and unmatched dimensions keep these defaults.
     */
    int childTextColor;
    private int childProgressDrawable;
    String name2;
    int value;
    /**
     * Last string passed to setCircleResult or built by getCircleResult.
     */
    private String circleResult="";
    /**
     * The group is set first because setResultValues reads it while computing an oil score.
     * dataDimension is set before the switch because setValue and setScore both branch on it. The
     * colour and drawable defaults come before the value so that analysisRank can override them.
     */
    public DataRowMode(GroupDataDimension groupDimension,ChildDataDimension dimension,int resultValue){
        this.groupDataDimension=groupDimension;
        this.childTextColor= Color.parseColor("#808080");
        this.childProgressDrawable= R.drawable.progress_rank1_bg;
        resultValues=new ArrayList<>();
        dataDimension=dimension;
        // Water and oil take resultValue as a raw value, e.g. 130 is clamped to 100 and then
        // scored; every other dimension stores it directly as the score.
        switch (dataDimension){
            case ChildDimensionWater:
            case ChildDimensionOil:
                setValue(resultValue);
                break;
            default:
                setScore(resultValue);
                break;
        }
        // analysis only fills name and name2; the backgrounds and range come after and depend only
        // on dimension and group, not on the value.
        analysis();
        setBackgroundDrawable();
        setRange();
    }
    /**
     * Defaults the group to GroupDimensionMoist, so an oil row built here uses the moist oil
     * score, rank and background choices.
     */
    public DataRowMode(ChildDataDimension dimension,int resultValue) {
        this(GroupDataDimension.GroupDimensionMoist,dimension,resultValue);

    }

    /**
     * Stores the score through the parent, then ranks it for score-based dimensions. Water and oil
     * are skipped because analysisRank reads value rather than score for those two, and setValue
     * drives their rank instead.
     */
    @Override
    public void setScore(int score) {
        super.setScore(score);
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                break;
            default:
                analysisRank();
                break;
        }
    }

    /**
     * With more than one raw value, the integer mean replaces value before it is returned, e.g.
     * [40, 61] gives 101 / 2 = 50. With zero or one entry the stored value is returned as is.
     * Extra entries can only come from callers adding to the list returned by getResultValues.
     */
    public int getValue() {
        if(resultValues.size()>1){
            int sum=0;
            for (Integer value:resultValues) {
                sum+=value;
            }
            value=sum/resultValues.size();
        }
        return value;
    }
    /**
     * Resets only the numbers; level, desc, colours and drawables keep the last ranking until
     * setValue or setScore runs again.
     */
    public void clearValue(){
        resultValues.clear();
        value=0;
        score=0;
    }
    /**
     * Clamps to 0..100 (e.g. -5 becomes 0), then replaces the list with this single value. For
     * water and oil the score is recomputed from it and the rank refreshed; for other dimensions
     * only the stored value changes.
     */
    public void setValue(int value) {
        if(value>100){
            value=100;
        }else if(value<0){
            value=0;
        }
        this.value = value;
        resultValues.clear();
        resultValues.add(value);
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionOil:
                // setResultValues must run before analysisRank so the score matches the new value;
                // the list is never empty here because the value was just added.
                setResultValues();
                analysisRank();
                break;
            default:
                break;
        }
    }

    public String getName2() {
        return name2;
    }

    public ChildDataDimension getDataDimension() {
        return dataDimension;
    }

    /**
     * Only swaps the field; name, backgrounds, range, score and rank stay as computed for the
     * previous dimension.
     */
    public void setDataDimension(ChildDataDimension dataDimension) {
        this.dataDimension = dataDimension;
    }

    /**
     * Returns the live list, so additions by callers change what getValue averages.
     */
    public List<Integer> getResultValues() {
        return resultValues;
    }

    /**
     * Averages the raw values with integer division and converts the mean to a score. Water goes
     * through the scoreAnalysis instance. Oil uses the moist formula when the group is
     * GroupDimensionMoist and the clean-oil formula for any other group. Other dimensions leave
     * score unchanged.
     */
    private void setResultValues() {
        int sum=0;
        for (Integer value:resultValues) {
            sum+=value;
        }
        int avg=sum/resultValues.size();
        switch (dataDimension) {
            case ChildDimensionWater:
                score = scoreAnalysis.getWaterForScore(avg);
                break;
            case ChildDimensionOil:
                if(groupDataDimension==GroupDataDimension.GroupDimensionMoist){
                    score = ResultScoreAnalysis.getOilForScore(avg);
                }else {
                    score = ResultScoreAnalysis.getCleanOilForScore(avg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each array holds three entries. Water and residue share one pattern. For oil, moist puts
     * rank3/high at both ends, while any other group puts it only in the last slot. All remaining
     * dimensions run rank3, rank2, rank1 with high, middle, low text backgrounds.
     */
    private void setBackgroundDrawable() {
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionResidue:
                childProgressBackgrounds = new int[3];
                childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                childProgressBackgrounds[1] = R.drawable.progress_rank1_bg;
                childProgressBackgrounds[2] = R.drawable.progress_rank1_bg;
                childTextBackgrounds = new int[3];
                childTextBackgrounds[0] =  R.drawable.analysis_bar_high_bg;
                childTextBackgrounds[1] =  R.drawable.analysis_bar_low_bg;
                childTextBackgrounds[2] =  R.drawable.analysis_bar_low_bg;
                break;
            case ChildDimensionOil:
                if (groupDataDimension == GroupDataDimension.GroupDimensionMoist) {
                    childProgressBackgrounds = new int[3];
                    childProgressBackgrounds[0] =  R.drawable.progress_rank3_bg;
                    childProgressBackgrounds[1] =  R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[2] =  R.drawable.progress_rank3_bg;
                    childTextBackgrounds = new int[3];
                    childTextBackgrounds[0] = R.drawable.analysis_bar_high_bg;
                    childTextBackgrounds[1] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[2] = R.drawable.analysis_bar_high_bg;
                } else {
                    childProgressBackgrounds = new int[3];
                    childProgressBackgrounds[0] = R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[1] = R.drawable.progress_rank1_bg;
                    childProgressBackgrounds[2] = R.drawable.progress_rank3_bg;
                    childTextBackgrounds = new int[3];
                    childTextBackgrounds[0] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[1] = R.drawable.analysis_bar_low_bg;
                    childTextBackgrounds[2] = R.drawable.analysis_bar_high_bg;

                }
                break;
            default:
                childProgressBackgrounds = new int[3];
                childProgressBackgrounds[0] = R.drawable.progress_rank3_bg;
                childProgressBackgrounds[1] = R.drawable.progress_rank2_bg;
                childProgressBackgrounds[2] = R.drawable.progress_rank1_bg;
                childTextBackgrounds = new int[3];
                childTextBackgrounds[0] =    R.drawable.analysis_bar_high_bg;
                childTextBackgrounds[1] = R.drawable.analysis_bar_middle_bg;
                childTextBackgrounds[2] =   R.drawable.analysis_bar_low_bg;
                break;
        }


    }
    /**
     * Oil checks GroupDimensionClean here, while setResultValues and setBackgroundDrawable check
     * GroupDimensionMoist. A group that is neither therefore takes the clean-oil score and
     * background but the oil range.
     */
    private void setRange() {
        switch (dataDimension) {
            case ChildDimensionWater:
                range= AnalysisResultMapper2.firmness;
                break;
            case ChildDimensionOil:
                if (groupDataDimension == GroupDataDimension.GroupDimensionClean) {
                    range= AnalysisResultMapper2.clean;
                } else {
                    range= AnalysisResultMapper2.oil;
                }
                break;
            case ChildDimensionResidue:
                range= AnalysisResultMapper2.residue;
                break;
            case ChildDimensionBlackHead:
                range= AnalysisResultMapper2.blackChild;
                break;
            case ChildDimensionPigment:
                range= AnalysisResultMapper2.pigment;
                break;
            case ChildDimensionSensitive:
                range= AnalysisResultMapper2.sensitivity;
                break;
            // Skin colour reuses the wrinkle range, and analysisRank likewise uses the wrinkle
            // level, colour and drawable for it.
            case ChildDimensionSkinColor:
                range= AnalysisResultMapper2.wrinkle;
                break;
            case ChildDimensionPore:
                range= AnalysisResultMapper2.pore;
                break;
            default:
                // Dimensions without a mapped range, such as Surface and Dermis, get a new
                // two-element array from 0 to 100.
                range=new float[2];
                range[0]=0;
                range[1]=100;
                break;
        }
    }

    public int[] getChildProgressBackgrounds() {
        return childProgressBackgrounds;
    }

    public int[] getChildTextBackgrounds() {
        return childTextBackgrounds;
    }

    public int getChildTextColor() {
        return childTextColor;
    }

    public int getChildProgressDrawable() {
        return childProgressDrawable;
    }

    /**
     * Names which captured image the dimension is read from; dimensions not listed, including oil
     * and pigment, return an empty string.
     */
    public String getImageType() {
        String imageType="";
        switch (dataDimension) {
            case ChildDimensionWater:
            case ChildDimensionSkinColor:
            case ChildDimensionSurface:
                imageType="white";
                break;
            case ChildDimensionResidue:
            case ChildDimensionBlackHead:
                imageType="uv";
                break;
            case ChildDimensionSensitive:
            case ChildDimensionDermis:
                imageType="polarized";
                break;
            default:
                break;
        }
        return imageType;
    }

    @Override
    public void analysis() {
        analysisName();
    }

    /**
     * Water and oil are ranked by value, all other mapped dimensions by score. Oil in group
     * GroupDimensionClean is classified against the clean range; any other group uses the oil
     * level with the sebum colour and drawable.
     */
    @Override
    public void analysisRank() {
        switch (dataDimension) {
            case ChildDimensionWater:
                level=levelAnalysis.firmnessLevel(value);
                desc =levelAnalysis.waterText(level);
                childTextColor=levelAnalysis.waterColor(level);
                childProgressDrawable=levelAnalysis.waterRankBg(level);
                break;
            case ChildDimensionOil:
                if(groupDataDimension==GroupDataDimension.GroupDimensionClean){
                    level=levelAnalysis.classify(value, AnalysisResultMapper2.clean);
                    desc =levelAnalysis.commonOilText(level);
                    childTextColor=levelAnalysis.oilColor(level);
                    childProgressDrawable=levelAnalysis.oilRankBg(level);
                }else {
                    level=levelAnalysis.oilLevel(value);
                    desc =levelAnalysis.oilText(level);
                    childTextColor=levelAnalysis.sebumColor(level);
                    childProgressDrawable=levelAnalysis.sebumRankBg(level);
                }
                break;
            case ChildDimensionResidue:
                level=levelAnalysis.residueLevel(score);
                desc =levelAnalysis.residueText(score);
                childTextColor=levelAnalysis.residueColor(score);
                childProgressDrawable=levelAnalysis.residueRankBg(score);
                break;
            case ChildDimensionBlackHead:
                level=levelAnalysis.blackChildLevel(score);
                desc =levelAnalysis.blackChildScoreText(score);
                childTextColor=levelAnalysis.blackChildColor(score);
                childProgressDrawable=levelAnalysis.blackChildRankBg(score);
                break;
            case ChildDimensionPigment:
                level=levelAnalysis.pigmentLevel(score);
                desc =levelAnalysis.pigmentText(score);
                childTextColor=levelAnalysis.pigmentColor(score);
                childProgressDrawable=levelAnalysis.pigmentRankBg(score);
                break;
            case ChildDimensionSensitive:
                level=levelAnalysis.sensitivityLevel(score);
                desc =levelAnalysis.sensitivityText(score);
                childTextColor=levelAnalysis.sensitivityColor(score);
                childProgressDrawable=levelAnalysis.sensitivityRankBg(score);
                break;
            case ChildDimensionSkinColor:
                level=levelAnalysis.wrinkleLevel(score);
                // The text index is the gradient index divided by three with integer division, so
                // gradients 0–2 share text 0, 3–5 share text 1, and so on.
                desc =levelAnalysis.skinColorText(levelAnalysis.gradientIndex(score) / 3);
                childTextColor=levelAnalysis.wrinkleColor(score);
                childProgressDrawable=levelAnalysis.wrinkleRankBg(score);
                break;
            case ChildDimensionPore:
                level=levelAnalysis.poreLevel(score);
                desc =levelAnalysis.poreText(score);
                childTextColor=levelAnalysis.poreColor(score);
                childProgressDrawable=levelAnalysis.poreRankBg(score);
                break;
            // Only the level is set, so desc, text colour and drawable keep whatever they held
            // before.
            case ChildDimensionSurface://未添加描述
                level=levelAnalysis.pigmentScoreLevelB(score);
                break;
            case ChildDimensionDermis://未添加描述
                level=levelAnalysis.pigmentGradeLevel(score);
                break;
            // Any other dimension clears the description but keeps the current level, colour and
            // drawable.
            default:
                desc ="";
                break;
        }
    }

    /**
     * Sets name and name2 to the same localised string for each listed dimension. Surface, Dermis
     * and any other dimension leave both untouched, so name2 stays null unless a Parcel set it.
     */
    @Override
    public void analysisName() {
        switch (dataDimension) {
            case ChildDimensionWater:
                name =UiUtils.getString(R.string.common_child_water);
                name2=name;
                break;
            case ChildDimensionOil:
                name =UiUtils.getString(R.string.common_child_oil);
                name2 =UiUtils.getString(R.string.common_child_oil);
                break;
            case ChildDimensionResidue:
                name =UiUtils.getString(R.string.common_child_residue);
                name2 =UiUtils.getString(R.string.common_child_residue);
                break;
            case ChildDimensionBlackHead:
                name =UiUtils.getString(R.string.common_child_blackhead);
                name2 =UiUtils.getString(R.string.common_child_blackhead);
                break;
            case ChildDimensionPigment:
                name =UiUtils.getString(R.string.common_child_pigment);
                name2 =UiUtils.getString(R.string.common_child_pigment);
                break;
            case ChildDimensionSensitive:
                name =UiUtils.getString(R.string.common_child_sensitive);
                name2 =UiUtils.getString(R.string.common_child_sensitive);
                break;
            case ChildDimensionSkinColor:
                name =UiUtils.getString(R.string.common_child_complexion);
                name2=name;
                break;
            case ChildDimensionPore:
                name =UiUtils.getString(R.string.common_child_pore_size);
                name2 =UiUtils.getString(R.string.common_child_pore_size);
                break;
            default:
                break;
        }
    }

    /**
     * Empty; all ranking happens in analysisRank.
     */
    @Override
    public void analysisLevel() {

    }
    /**
     * Reads fields in exactly the order writeToParcel writes them, so both sides must change
     * together.
     */
    public static final Parcelable.Creator<DataRowMode> CREATOR = new Parcelable.Creator<DataRowMode>() {

        public DataRowMode[] newArray(int size) {
            return new DataRowMode[size];
        }

        public DataRowMode createFromParcel(Parcel in) {
            int dimens=in.readInt();
            int value=in.readInt();
            int score=in.readInt();
            int groupDimens=in.readInt();
            ChildDataDimension childDimension=ChildDataDimension.fromValue(dimens);
            DataRowMode dataRowMode;
            // Mirrors the public constructor: water and oil are rebuilt from the raw value, others
            // from the score. This recomputes the score, level and progress drawable, which the
            // Parcel does not carry.
            switch (childDimension){
                case ChildDimensionWater:
                case ChildDimensionOil:
                    dataRowMode = new DataRowMode(GroupDataDimension.fromValue(groupDimens),childDimension, value);
                    break;
                default:
                    dataRowMode = new DataRowMode(GroupDataDimension.fromValue(groupDimens),childDimension, score);
                    break;
            }
            // The stored fields then overwrite what the constructor derived. This includes the
            // second value slot, which sets value directly without clamping or re-ranking.
            dataRowMode.name=in.readString();
            dataRowMode.name2=in.readString();
            dataRowMode.desc =in.readString();
            dataRowMode.open=in.readInt()==1;
            dataRowMode.value=in.readInt();
            dataRowMode.childTextColor=in.readInt();
            dataRowMode.childProgressBackgrounds=in.createIntArray();
            dataRowMode.childTextBackgrounds=in.createIntArray();
            dataRowMode.range=in.createFloatArray();
            dataRowMode.radiusResult=in.readString();
            dataRowMode.locationResult=in.readString();
            dataRowMode.radius= in.readArrayList(Float.class.getClassLoader());
            // readValue returns Object; writeValue stores the list as a generic List and reads it
            // back as an ArrayList, hence the cast.
            dataRowMode.location = (ArrayList<Point>) in.readValue(Point.class.getClassLoader());
            return dataRowMode;
        }
    };

    /**
     * The first four ints are what createFromParcel needs before it can construct the object.
     * value is written twice: once as constructor input and once to restore the field.
     * resultValues, level, the progress drawable and circleResult are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataDimension.getValue());
        dest.writeInt(value);
        dest.writeInt(score);
        dest.writeInt(groupDataDimension.getValue());
        dest.writeString(name);
        dest.writeString(name2);
        dest.writeString(desc);
        dest.writeInt(open?1:0);
        dest.writeInt(value);
        dest.writeInt(childTextColor);
        dest.writeIntArray(childProgressBackgrounds);
        dest.writeIntArray(childTextBackgrounds);
        dest.writeFloatArray(range);
        dest.writeString(radiusResult);
        dest.writeString(locationResult);
        dest.writeList(radius);
        dest.writeValue(location);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getId() {
        return super.getId();
    }
    /**
     * The point and radius lists and their string forms are two views of the same circle marks;
     * the setters below and setCircleResult keep them paired.
     */
    ArrayList<Point> location;
    String locationResult;
    ArrayList<Float> radius;
    String radiusResult;
    /**
     * 点的数据记录
     */
    public ArrayList<Point> getLocation() {
        return location;
    }

    /**
     * Each point is written with 480 added to x and 130 added to y, e.g. (20, 30) becomes
     * "500:160~". An empty list keeps the previous locationResult, and the list must not be null
     * because it is iterated.
     */
    public void setLocation(ArrayList<Point> location) {
        StringBuilder sbLocationResult = new StringBuilder();
        for (Point point:location) {
            sbLocationResult.append( point.x+480).append(":").append(point.y+130).append("~");
        }
        if(sbLocationResult.length()>0){
            locationResult = sbLocationResult.toString();
        }
        this.location = location;
    }

    /**
     * 半径记录
     */
    public ArrayList<Float> getRadius() {
        return radius;
    }

    /**
     * Each radius is written followed by "~", e.g. [1.5, 2.0] gives "1.5~2.0~"; an empty list
     * keeps the previous radiusResult.
     */
    public void setRadius(ArrayList<Float> radius) {
        StringBuilder sbRadiusResult = new StringBuilder();
        for (Float r:radius) {
            sbRadiusResult.append( r ).append("~");
        }
        if(sbRadiusResult.length()>0){
            radiusResult = sbRadiusResult.toString();
        }
        this.radius = radius;
    }

    /**
     * Expects "location|radius"; the bar is escaped because split takes a regular expression. Only
     * a string with exactly two parts updates the lists and strings, but any non-null string is
     * stored as circleResult.
     */
    public void setCircleResult(String result,boolean isShowLocionOffset){
        if(result!=null) {
            String[] resultItems = result.split("\\|");
            if (resultItems != null && resultItems.length == 2) {
                radiusResult = resultItems[1];
                locationResult = resultItems[0];

                // String.split drops trailing empty strings, so "500:160~" yields the single item
                // "500:160". Items without a colon are skipped, and a non-numeric coordinate
                // throws NumberFormatException.
                String[] locationItems = locationResult.split("~");
                if (locationItems != null && locationItems.length > 0) {
                    ArrayList<Point> location = new ArrayList<>();
                    for (int i = 0; i < locationItems.length; i++) {
                        String xy = locationItems[i];
                        String[] xys = xy.split(":");
                        if (xys != null && xys.length > 1) {
                            Point point = new Point();
                            point.x = Integer.parseInt(xys[0]);
                            point.y = Integer.parseInt(xys[1]);
                            // Subtracting the offsets undoes setLocation, so "500:160" returns
                            // (20, 30); without the flag the points keep the offset coordinates.
                            if(isShowLocionOffset) {
                                point.x = point.x - 480;
                                point.y = point.y - 130;
                            }
                            location.add(point);
                        }
                    }
                    this.location = location;
                }

                // Empty items are skipped, and every remaining item must parse as a float.
                String[] radiusItems = radiusResult.split("~");
                if (radiusItems != null && radiusItems.length > 0) {
                    ArrayList<Float> radius = new ArrayList<>();
                    for (String r : radiusItems) {
                        if (r != null && r.length() > 0) {
                            radius.add(Float.parseFloat(r));
                        }
                    }
                    this.radius = radius;
                }
            }
            this.circleResult = result;
        }
    }
    /**
     * Parses without removing the location offsets.
     */
    public void setCircleResult(String result){
        setCircleResult(result, false);
    }
    /**
     * Rebuilds the result from the two strings instead of returning the stored circleResult,
     * adding "|" only when both exist. If only one part is present, the result has no bar, and
     * setCircleResult would store it without parsing it.
     */
    public String getCircleResult() {
        StringBuilder circleResultBuilder=new StringBuilder();
        if(!StringUtils.isEmpty(locationResult)){
            circleResultBuilder.append(locationResult);
        }
        if(!StringUtils.isEmpty(radiusResult)){
            if(circleResultBuilder.length() > 0){
                circleResultBuilder.append("|");
            }
            circleResultBuilder.append(radiusResult);
        }
        circleResult=circleResultBuilder.toString();
        return circleResult;
    }

    /**
     * Lists only the numeric and description fields; names, colours, ranges and circle data are
     * left out.
     */
    @Override
    public String toString() {
        return "DataRowMode{" +
                "dataDimension=" + dataDimension +
                ", resultValues=" + resultValues +
                ", value=" + value +
                ", score=" + score +
                ", desc=" + desc +
                ", parentId=" + parentId +
                '}';
    }
}
