/*
 * Models a nursing plan as a Parcelable and Serializable bean. It holds schedule data, a weekday
 * list numbered 0 for Sunday through 6 for Saturday, and two nested maps: skin-assessment answers
 * keyed by question id and per-part nursing details keyed by part code. setSkinAssessList(Map,
 * boolean) turns raw answers into the total score and, on request, into four PartNurseDetail
 * entries whose gear and key-part flag come from RFResultLevelAnalysis. The schedule methods
 * compare the weekday list with the current Calendar date to report the next nursing date, whether
 * today is a nursing day, and a 90-day count. Parceling writes and reads fields in one fixed order
 * and carries only part of the state.
 */
package com.zenvonix.rf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.util.RFResultLevelAnalysis;
import com.zenvonix.rf.util.RFUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 射频护理计划
 */
public class RfNursePlan implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts at -1 and keeps that value until setNursePlanId is called.
     */
    private int nursePlanId = -1;
    private int totalScore;
    private int nurseType;  /*0：治疗期 1：护理期*/
    private int oneWeekNurseCount;  /*每周护理次数*/
    private int distNextNurse;  /*距离下次护理*/
    private boolean isRemind;       /*是否提醒 true：是 false：否*/
    private Date remindTime; /*护理提醒时间*/
    private Date beginDate;   /*护理开始时间*/
    private Date endDate;   /*护理结束时间*/
    /**
     * Defaults to true; isNurseEmpty treats a plan with this false the same as a null plan.
     */
    private boolean enable = true;
    /**
     * Values run from 0 for Sunday to 6 for Saturday (Calendar.DAY_OF_WEEK minus 1), and the order
     * of entries matters to getNextNurseDate.
     */
    private List<Integer> nurseDayOfWeekList; /*需要护理的星期几*/
    /**
     * Maps question id to answer value; setSkinAssessList rebuilds it together with skinAssessList
     * and feeds it to the score methods, and it is not parceled.
     */
    private Map<Integer, Integer> assessAnswerSparse = new HashMap<>();

    /**
     * Created with each instance, including a parceled copy, because it is neither parceled nor
     * reset.
     */
    private RFResultLevelAnalysis resultLevelAnalysis = new RFResultLevelAnalysis();
    /**
     * Maps part code to detail, so getPartNurseDetail looks entries up by RFNursingPart code.
     */
    private Map<Integer, PartNurseDetail> partNurseDetailList = new HashMap<>();
    /**
     * Maps question id to SkinAssess; the one-argument setter never replaces it with null.
     */
    private Map<Integer, SkinAssess> skinAssessList = new HashMap<>();

    public RfNursePlan() {
    }

    /**
     * Maps item 0 to 6 onto Calendar.DAY_OF_WEEK 1 to 7 (Sunday to Saturday) in the current week,
     * or in the following week when next is true, and keeps the current time of day. Example: on a
     * Wednesday, item 5 with next false gives this Friday, and with next true gives the Friday a
     * week later.
     */
    public static Date getDateForDayOfWeek(int item, boolean next) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.WEEK_OF_MONTH, next ? cal.get(Calendar.WEEK_OF_MONTH) + 1 :
                cal.get(Calendar.WEEK_OF_MONTH));
        cal.set(Calendar.DAY_OF_WEEK, item + 1);
        return cal.getTime();
    }

    /**
     * Null and disabled plans are treated alike, so callers need only one check.
     */
    public static boolean isNurseEmpty(RfNursePlan nursePlan) {
        return null == nursePlan || !nursePlan.isEnable();
    }

    public Map<Integer, Integer> getAssessAnswerSparse() {
        return assessAnswerSparse;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public int getDistNextNurse() {
        return distNextNurse;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returns "" when no days are set or the plan is finished. With isFuture false and isRepeat
     * true it returns today. With both true on a nursing day it takes the repeat branch below. Otherwise it picks
     * the first listed day after today in this week, falling back to the first list entry in the
     * next week.
     */
    public String getNextNurseDate(boolean isFuture, boolean isRepeat) {
        //1 判断完成护理未
        if (null == nurseDayOfWeekList || nurseDayOfWeekList.size() <= 0 || isFinish()) {
            return "";
        }
        //2 判断是否本周
        if (!isFuture && isRepeat) {
            //3 获取今天
            Calendar calendar = Calendar.getInstance();
            Date today = calendar.getTime();
            return DateFormats.dateFormat.format(today);
        }
        //4 获取今天是星期几
        int todayWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Converts Calendar's 1 (Sunday) to 7 (Saturday) into the 0 to 6 numbering used by the day
        // list.
        todayWeek = todayWeek - 1;
        int nextDay = 0;
        if (isFuture && isRepeat && nurseDayOfWeekList.contains(todayWeek)) {
            //未来循环日期
            int todayIdx = nurseDayOfWeekList.indexOf(todayWeek);
            // unReach is true while today's entry is not the last one in list order, so the
            // following entry still falls in this week; otherwise the index wraps to entry 0 in
            // the next week. Example: with list [1, 3, 5] on Wednesday (3), index 1 gives entry 5,
            // this Friday; on Friday, index 2 wraps to entry 1, next week's Monday.
            boolean unReach = todayIdx + 1 < nurseDayOfWeekList.size();
            nextDay = nurseDayOfWeekList.get((todayIdx + 1) % nurseDayOfWeekList.size());
            Date nextDayDate = getDateForDayOfWeek(nextDay, !unReach);
            return DateFormats.dateFormat.format(nextDayDate);
        }
        //是否可以本周继续
        nextDay = -1;
        // Scans weekday numbers upward from tomorrow, so it finds the smallest listed day after
        // today whatever the list order, and today itself is skipped. Example: list [5, 1] on
        // Tuesday (2) gives Friday of this week.
        for (int i = 0; i < 7; i++) {
            if (i > todayWeek) {
                int tIdx = nurseDayOfWeekList.indexOf(i);
                if (tIdx != -1) {
                    nextDay = i;
                    break;
                }
            }
        }
        // When no later day exists this week, the first list entry, not the smallest, is used for
        // next week. Example: list [5, 1] on Saturday gives next week's Friday.
        boolean nextWeek = nextDay == -1;
        if (nextWeek) {
            nextDay = nurseDayOfWeekList.get(0);
        }
        Date nextDayDate = getDateForDayOfWeek(nextDay, nextWeek);
        return DateFormats.dateFormat.format(nextDayDate);
    }


    public List<Integer> getNurseDayOfWeekList() {
        return nurseDayOfWeekList;
    }

    /**
     * Joins weekday names from the calendar_weekdays array, indexed directly by each day value,
     * with "、" between them, then deletes the trailing separator. Returns "" when the day list or
     * partNurseDetailList is null, or when the list is empty.
     */
    public String getNurseDayOfWeekListStr() {
        StringBuilder nursedStr = new StringBuilder("");
        String[] weekDay = AppUtils.getStringArray(R.array.calendar_weekdays);
        if (null != partNurseDetailList && null != nurseDayOfWeekList) {
            for (int day : nurseDayOfWeekList) {
                nursedStr.append(weekDay[day]).append("、");
            }
        }
        if (nursedStr.length() > 0) {
            nursedStr.deleteCharAt(nursedStr.length() - 1);
        }
        return nursedStr.toString();
    }

    public int getNursePlanId() {
        return nursePlanId;
    }

    public int getNurseType() {
        return nurseType;
    }

    /**
     * Only 0 maps to the treatment-period string; any other value shows the nursing-period string.
     */
    public String getNurseTypeStr() {
        return AppUtils.getString2((nurseType == 0) ? R.string.rf_treatment_period : R.string.rf_nursing_period);
    }

    public int getOneWeekNurseCount() {
        return oneWeekNurseCount;
    }

    public String getOneWeekNurseCountStr() {
        // oneWeekNurseCount follows the list size through setNurseDayOfWeekList, or holds the
        // parceled value, and is passed through StringUtils.getNumberName into the
        // rf_treatment_period_date template.
        return String.format(AppUtils.getString2(R.string.rf_treatment_period_date), StringUtils.getNumberName(AppUtils.getContext(), oneWeekNurseCount));
    }

    /**
     * Returns null when the map is null or has no entry for the part's code.
     */
    public PartNurseDetail getPartNurseDetail(RFNursingPart part) {
        if (null != partNurseDetailList) {
            return partNurseDetailList.get(part.getCode());
        } else {
            return null;
        }
    }

    public Map<Integer, PartNurseDetail> getPartNurseDetailList() {
        return partNurseDetailList;
    }

    public Date getRemindTime() {
        return remindTime;
    }

    public String getRemindTimeStr() {
        // Formats remindTime with the time-only format, or returns "" when it is unset.
        return (null != remindTime) ? DateFormats.timeFormat.format(remindTime) : "";
    }

    public Map<Integer, SkinAssess> getSkinAssessList() {
        return skinAssessList;
    }

    /**
     * Counts the days in the 90-day span starting at beginDate (idx 0 is beginDate itself) whose
     * weekday is in the day list, and needs a non-null list. Example: list [1, 3, 5] with a Monday
     * start spans 12 full weeks (36 matches) plus Monday to Saturday (3 more), giving 39.
     */
    public int getTotalDays() {
        int totalDays = 0;
        //倒计时 3个月 总共90天
        for (int idx = 0; idx < 90; idx++) {
            Date currentDay = DateUtils.addDays(beginDate, idx);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDay);
            int currentDayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK minus 1 lines up with the list's 0 (Sunday) to 6 numbering.
            if (nurseDayOfWeekList.indexOf(currentDayWeek - 1) != -1) {
                totalDays++;
            }
        }
        return totalDays;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * True only once the current time is strictly after endDate, comparing full timestamps; a null
     * endDate never counts as finished.
     */
    public boolean isFinish() {
        if (null != endDate) {
            Calendar calendar = Calendar.getInstance();
            return calendar.getTime().compareTo(endDate) > 0;
        }
        return false;
    }

    /**
     * True when today's weekday, numbered 0 (Sunday) to 6, appears in the list; always false when
     * partNurseDetailList is null.
     */
    public boolean isNursingDay() {
        int todayWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        todayWeek = todayWeek - 1;
        if (null != partNurseDetailList && null != nurseDayOfWeekList && nurseDayOfWeekList.size() > 0) {
            for (int day : nurseDayOfWeekList) {
                if (todayWeek == day) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setDistNextNurse(int distNextNurse) {
        this.distNextNurse = distNextNurse;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Keeps oneWeekNurseCount equal to the list size, so duplicates count twice; a null list
     * leaves the previous count in place.
     */
    public void setNurseDayOfWeekList(List<Integer> nurseDayOfWeekList) {
        this.nurseDayOfWeekList = nurseDayOfWeekList;
        if (null != nurseDayOfWeekList) {
            this.oneWeekNurseCount = nurseDayOfWeekList.size();
        }
    }

    public void setNursePlanId(int nursePlanId) {
        this.nursePlanId = nursePlanId;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    /**
     * Accepts null, after which getPartNurseDetail returns null; setSkinAssessList with
     * isNurseDetailing true needs this map non-null because it clears it.
     */
    public void setPartNurseDetailList(Map<Integer, PartNurseDetail> partNurseDetailList) {
        this.partNurseDetailList = partNurseDetailList;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setRemindTime(Date remindTime) {
        this.remindTime = remindTime;
    }

    public void setSkinAssessList(Map<Integer, SkinAssess> skinAssessList) {
        // A null argument is ignored, so the field keeps its current map.
        if (null != skinAssessList) {
            this.skinAssessList = skinAssessList;
        }
    }

    /**
     * Rebuilds both answer maps from the given question-id-to-value entries, then sets totalScore
     * from all answers. Null or empty input leaves every field unchanged. With isNurseDetailing
     * true it also replaces partNurseDetailList with exactly four parts: cheek, forehead, eyes and
     * neck.
     */
    public void setSkinAssessList(Map<Integer, Integer> assessAnswers, boolean isNurseDetailing) {
        if (null != assessAnswers && assessAnswers.size() > 0) {
            // Clearing first means answers missing from the new map do not linger from an earlier
            // call.
            skinAssessList.clear();
            assessAnswerSparse.clear();
            for (Map.Entry<Integer, Integer> entry : assessAnswers.entrySet()) {
                SkinAssess skinAssess = new SkinAssess();
                skinAssess.setQuestionId(entry.getKey());
                skinAssess.setValue(entry.getValue());
                assessAnswerSparse.put(skinAssess.getQuestionId(), skinAssess.getValue());
                skinAssessList.put(skinAssess.getQuestionId(), skinAssess);
            }
            this.totalScore = resultLevelAnalysis.totalScore(this.assessAnswerSparse);
            if (isNurseDetailing) {
                //计算各个部位的得分
                partNurseDetailList.clear();
                int cheekValueLevel = resultLevelAnalysis.scoreWrinkleFace(assessAnswerSparse.get(RFQuestionType.QuestionTypeWrinkleFace.getCode()));
                int foreheadValueLevel = resultLevelAnalysis.scoreWrinkleForehead(assessAnswerSparse.get(RFQuestionType.QuestionTypeWrinkleForehead.getCode()));
                int eyesValueLevel = resultLevelAnalysis.scoreWrinkleEyes(assessAnswerSparse.get(RFQuestionType.QuestionTypeWrinkleEyes.getCode()));
                int neckValueLevel = resultLevelAnalysis.scoreWrinkleNeck(assessAnswerSparse.get(RFQuestionType.QuestionTypeWrinkleNeck.getCode()));

                // The constructor sets nurseLength and nurseHead from the part code before the
                // computed gear is applied.
                PartNurseDetail cheekDetail = new PartNurseDetail(RFNursingPart.RFNursingCheekPart.getCode(),
                        resultLevelAnalysis.levelForPart(RFNursingPart.RFNursingCheekPart, cheekValueLevel, assessAnswerSparse.get(RFQuestionType.QuestionTypeSensitive.getCode())));
                //重点护理部位判断
                cheekDetail.setKeyPointPart(cheekValueLevel >= 5);
                //额头
                PartNurseDetail foreheadDetail = new PartNurseDetail(RFNursingPart.RFNursingForeheadPart.getCode(),
                        resultLevelAnalysis.levelForPart(RFNursingPart.RFNursingForeheadPart, foreheadValueLevel, assessAnswerSparse.get(RFQuestionType.QuestionTypeSensitive.getCode())));
                foreheadDetail.setKeyPointPart(foreheadValueLevel >= 5);
                //眼部
                PartNurseDetail eyesDetail = new PartNurseDetail(RFNursingPart.RFNursingEyesPart.getCode(),
                        resultLevelAnalysis.levelForPart(RFNursingPart.RFNursingEyesPart, eyesValueLevel, assessAnswerSparse.get(RFQuestionType.QuestionTypeSensitive.getCode())));
                eyesDetail.setKeyPointPart(eyesValueLevel >= 5);
                //颈部
                PartNurseDetail neckDetail = new PartNurseDetail(RFNursingPart.RFNursingNeckPart.getCode(),
                        resultLevelAnalysis.levelForPart(RFNursingPart.RFNursingNeckPart, neckValueLevel, assessAnswerSparse.get(RFQuestionType.QuestionTypeSensitive.getCode())));
                neckDetail.setKeyPointPart(neckValueLevel >= 5);
                // Keyed by partId so that getPartNurseDetail finds each entry by its RFNursingPart
                // code.
                partNurseDetailList.put(cheekDetail.getPartId(), cheekDetail);
                partNurseDetailList.put(foreheadDetail.getPartId(), foreheadDetail);
                partNurseDetailList.put(eyesDetail.getPartId(), eyesDetail);
                partNurseDetailList.put(neckDetail.getPartId(), neckDetail);
            }
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Creator<RfNursePlan> CREATOR = new Creator<RfNursePlan>() {
        @Override
        public RfNursePlan createFromParcel(Parcel in) {
            return new RfNursePlan(in);
        }

        @Override
        public RfNursePlan[] newArray(int size) {
            return new RfNursePlan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. remindTime, beginDate,
        // endDate and assessAnswerSparse are not written, so a parceled copy has null dates and an
        // empty answer map.
        dest.writeInt(nursePlanId);
        dest.writeInt(totalScore);
        dest.writeInt(nurseType);
        dest.writeInt(oneWeekNurseCount);
        dest.writeInt(distNextNurse);
        // Each boolean travels as one byte, 1 or 0.
        dest.writeByte((byte) (isRemind ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        // writeList and writeMap carry the nested SkinAssess and PartNurseDetail values as
        // Parcelables.
        dest.writeList(nurseDayOfWeekList);
        dest.writeMap(partNurseDetailList);
        dest.writeMap(skinAssessList);
    }

    /**
     * Field initializers run first, so assessAnswerSparse and resultLevelAnalysis are fresh
     * objects here and the three dates stay null.
     */
    protected RfNursePlan(Parcel in) {
        nursePlanId = in.readInt();
        totalScore = in.readInt();
        nurseType = in.readInt();
        oneWeekNurseCount = in.readInt();
        distNextNurse = in.readInt();
        isRemind = in.readByte() != 0;
        enable = in.readByte() != 0;
        // Reads lists and maps back using the element classes' loaders so that the nested
        // Parcelable CREATORs can be found.
        nurseDayOfWeekList = in.readArrayList(Integer.class.getClassLoader());
        partNurseDetailList = in.readHashMap(PartNurseDetail.class.getClassLoader());
        skinAssessList = in.readHashMap(SkinAssess.class.getClassLoader());
    }

    /**
     * Holds one answered question: a question id and an integer value read by the scorer, plus a
     * separate id and answer text that setSkinAssessList does not fill.
     */
    public static class SkinAssess implements Serializable, Parcelable {
        private static final long serialVersionUID = 1L;
        //问卷题目
        int userSkinAssessId;
        int questionId;
        int value;
        String answer;

        public SkinAssess() {
        }

        public String getAnswer() {
            return answer;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getUserSkinAssessId() {
            return userSkinAssessId;
        }

        public int getValue() {
            return value;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setUserSkinAssessId(int userSkinAssessId) {
            this.userSkinAssessId = userSkinAssessId;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor below.
            dest.writeInt(userSkinAssessId);
            dest.writeInt(questionId);
            dest.writeInt(value);
            dest.writeString(answer);
        }

        protected SkinAssess(Parcel in) {
            userSkinAssessId = in.readInt();
            questionId = in.readInt();
            value = in.readInt();
            answer = in.readString();
        }

        public static final Creator<SkinAssess> CREATOR = new Creator<SkinAssess>() {
            @Override
            public SkinAssess createFromParcel(Parcel in) {
                return new SkinAssess(in);
            }

            @Override
            public SkinAssess[] newArray(int size) {
                return new SkinAssess[size];
            }
        };
    }

    /**
     * Holds the nursing detail for one part: setPartId derives nurseLength and nurseHead,
     * nurseTime drives progress, and gear and the key-part flag come from assessment scoring.
     */
    public static class PartNurseDetail implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;
        //护理本身详细
        int partId;
        int userNursePlanId;
        /**
         * Stays "F" until setPartId or JSON replaces it.
         */
        String nurseHead = "F";
        int nurseCount;   /*护理次数*/
        /**
         * The default of 2 is overwritten by the constructor's gear argument.
         */
        int gear = 2;/*默认档位*/
        int nurseTime = 0;    /*护理时间*/
        int nurseLength;  /*护理长度*/
        boolean isKeyPointPart;

        /**
         * setPartId runs first to set nurseLength and nurseHead, then the gear is applied.
         */
        public PartNurseDetail(int partId, int gear) {
            setPartId(partId);
            setGear(gear);
        }

        public void addNurseCount() {
            this.nurseCount++;
        }

        /**
         * Reports finished once progress exceeds 0.6666667. Example: nurseTime 90 on a part size
         * of 120 gives 0.75, which is finished, while 60 gives 0.5, which is not.
         */
        public boolean checkFinish() {
            return getNurseProgress() > 0.6666667F;
        }

        public int getGear() {
            return gear;
        }

        public int getNurseCount() {
            return nurseCount;
        }

        public String getNurseHead() {
            return nurseHead;
        }

        public int getNurseLength() {
            // Integer division by 60 drops the remainder; for example, 150 gives 2.
            return nurseLength / 60;
        }

        public float getNurseProgress() {
            // Divides nurseTime by the part size RFUtils returns for this partId. A zero size
            // gives Infinity for a positive nurseTime, which counts as finished, or NaN for zero,
            // which does not.
            int lengthMax = RFUtils.getPartSizePxByIndex(partId);
            return ((nurseTime * 1.0f) / lengthMax);
        }

        public int getNurseTime() {
            return nurseTime;
        }

        public int getPartId() {
            return partId;
        }

        public int getUserNursePlanId() {
            return userNursePlanId;
        }

        public boolean isKeyPointPart() {
            return isKeyPointPart;
        }

        /**
         * Sets fields directly rather than through setPartId, so nurseHead and nurseLength come
         * from the JSON as given. Missing keys give 0 or "", and nurseTime, nurseCount and the
         * key-part flag keep their values. A null object changes nothing.
         */
        public void parseNurseDetailOfJson(JSONObject jsonObject) {
            if (null != jsonObject) {
                this.partId = jsonObject.optInt("partId");
                this.userNursePlanId = jsonObject.optInt("userNursePlanId");
                this.nurseHead = jsonObject.optString("nurseHead");
                this.nurseLength = jsonObject.optInt("nurseLength");
                setGear(jsonObject.optInt("gear"));
            }
        }

        public void setGear(int gear) {
            this.gear = gear;
        }

        public void setKeyPointPart(boolean keyPointPart) {
            isKeyPointPart = keyPointPart;
        }

        public void setNurseCount(int nurseCount) {
            this.nurseCount = nurseCount;
        }

        public void setNurseHead(String nurseHead) {
            this.nurseHead = nurseHead;
        }

        public void setNurseLength(int nurseLength) {
            this.nurseLength = nurseLength;
        }

        public void setNurseTime(int nurseTime) {
            this.nurseTime = nurseTime;
        }

        public void setPartId(int partId) {
            this.partId = partId;
            // nurseLength is reset from the part size here, so a setNurseLength call made before
            // setPartId does not last.
            this.nurseLength = RFUtils.getPartSizePxByIndex(partId);
            // The "zh" language uses single-letter heads and any other language uses English
            // labels ending in a newline. Forehead and cheek share the face label, and a part
            // matching none of the four cases keeps its previous head.
            if ("zh".equals(GeneralUtil.getLanguage())) {
                switch (RFNursingPart.fromCode(partId)) {
                    case RFNursingNeckPart:
                        this.nurseHead = "N";
                        break;
                    case RFNursingEyesPart:
                        this.nurseHead = "E";
                        break;
                    case RFNursingForeheadPart:
                    case RFNursingCheekPart:
                        this.nurseHead = "F";
                        break;
                }
            } else {
                switch (RFNursingPart.fromCode(partId)) {
                    case RFNursingNeckPart:
                        this.nurseHead = "Neck Unit\n";
                        break;
                    case RFNursingEyesPart:
                        this.nurseHead = "Eye Unit\n";
                        break;
                    case RFNursingForeheadPart:
                    case RFNursingCheekPart:
                        this.nurseHead = "Face Unit\n";
                        break;
                }
            }
        }

        public void setUserNursePlanId(int userNursePlanId) {
            this.userNursePlanId = userNursePlanId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor. nurseCount is not written, so a
            // parceled copy restarts it at 0.
            dest.writeInt(partId);
            dest.writeInt(userNursePlanId);
            dest.writeString(nurseHead);
            dest.writeInt(gear);
            dest.writeInt(nurseTime);
            dest.writeInt(nurseLength);
            dest.writeByte((byte) (isKeyPointPart ? 1 : 0));
        }

        protected PartNurseDetail(Parcel in) {
            partId = in.readInt();
            userNursePlanId = in.readInt();
            nurseHead = in.readString();
            gear = in.readInt();
            nurseTime = in.readInt();
            nurseLength = in.readInt();
            // Matches the 1 or 0 byte written for isKeyPointPart.
            isKeyPointPart = in.readByte() == 1;
        }

        public static final Creator<PartNurseDetail> CREATOR = new Creator<PartNurseDetail>() {
            @Override
            public PartNurseDetail createFromParcel(Parcel in) {
                return new PartNurseDetail(in);
            }

            @Override
            public PartNurseDetail[] newArray(int size) {
                return new PartNurseDetail[size];
            }
        };
    }
}
