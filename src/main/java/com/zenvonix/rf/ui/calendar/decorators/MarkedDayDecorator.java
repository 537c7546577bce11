/*
 * Decides which calendar days get a layered background, using four lists of dates formatted as
 * yyyy-MM-dd strings. Each setter replaces one list and rebuilds markedDates, the union of all
 * four. shouldDecorate formats the day and checks that set, and as a side effect it stores the day
 * in the shared calendar field. updateLayers reads that calendar instead of taking a day, so it
 * must follow shouldDecorate for the same day. Every decorated view is given the one LayerDrawable
 * instance: layer 0 holds a period background and layer 1 holds a day marker above it.
 */
package com.zenvonix.rf.ui.calendar.decorators;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.zenvonix.cblib.R;
import com.zenvonix.rf.ui.calendar.CalendarDay;
import com.zenvonix.rf.ui.calendar.CalendarDecorator;
import com.zenvonix.rf.ui.calendar.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 已标记的日期显示控制类
 */
public class MarkedDayDecorator implements CalendarDecorator {

    /**
     * Holds the day last passed to shouldDecorate; updateLayers formats this same value again.
     */
    private final Calendar calendar = Calendar.getInstance();
    private List<String> maintenanceDates = new ArrayList<>();      // 保养期日期
    private List<String> nursingDays = new ArrayList<>();           // 护理日期
    private List<String> nursingPeriodDates = new ArrayList<>();    // 护理期间日期
    private List<String> finishDates = new ArrayList<>();           // 结束护理日期

    private final Drawable maintenancePeriodDrawable;         // 保养期背景
    private final Drawable nursingDayDrawable;                // 护理日期背景
    private final Drawable nursingPeriodDrawable;             // 护理期背景
    private final Drawable finishDrawable;                    // 结束护理日期背景
    /**
     * Layer ids 0 and 1 match the array indexes; setDrawableByLayerId uses these ids to swap a
     * layer's content.
     */
    private LayerDrawable layerDrawable;
    private Drawable[] layers = new Drawable[2];

    /**
     * List entries must match this pattern exactly, with a four-digit year and zero-padded month
     * and day, or the contains and indexOf lookups never match.
     */
    private SimpleDateFormat dateFormat;
    // 需要显示背景的日期集合
    private Set markedDates = new HashSet<>();

    /**
     * All four drawables are loaded once here and reused for every day.
     */
    public MarkedDayDecorator(Activity activity) {


        maintenancePeriodDrawable = activity.getResources().getDrawable(R.drawable.shape_rect_maintenance_period);
        nursingDayDrawable = activity.getResources().getDrawable(R.drawable.shape_circle_nursing_day);
        nursingPeriodDrawable = activity.getResources().getDrawable(R.drawable.shape_rect_nursing_period);
        finishDrawable = activity.getResources().getDrawable(R.drawable.shape_circle_finish);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Both layers start transparent, so an undecorated state draws nothing.
        layers[0] = new ColorDrawable(Color.TRANSPARENT);
        layers[1] = new ColorDrawable(Color.TRANSPARENT);
        layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, 0);
        layerDrawable.setId(1, 1);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // copyTo writes into the shared calendar; updateLayers depends on this having run first.
        day.copyTo(calendar);
        String calendarDate = dateFormat.format(calendar.getTime());
        return markedDates.contains(calendarDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The same layerDrawable is passed every time; updateLayers sets what it shows.
        view.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Each list is searched with indexOf, a linear scan. Only the match result is used. The order
     * of the ifs sets precedence: a date in both maintenanceDates and nursingPeriodDates ends with
     * the nursing period background, and a date in both nursingDays and finishDates ends with the
     * finish marker.
     */
    @Override
    public void updateLayers(DayViewFacade view) {
        String calendarDate = dateFormat.format(calendar.getTime());
        int maintenanceIndex = maintenanceDates.indexOf(calendarDate);
        boolean isMaintenancePeriod = maintenanceIndex != -1;
        int nursingIndex = nursingDays.indexOf(calendarDate);
        boolean isNursingDay = nursingIndex != -1;
        int nursingPeriodIndex = nursingPeriodDates.indexOf(calendarDate);
        boolean isNursingPeriod = nursingPeriodIndex != -1;
        int finishIndex = finishDates.indexOf(calendarDate);
        boolean isFinishDay = finishIndex != -1;

        // With no period match, layer 0 gets a new transparent drawable, which clears a background
        // left from the previous day.
        if(!isMaintenancePeriod && !isNursingPeriod) {
            layerDrawable.setDrawableByLayerId(0, new ColorDrawable(Color.TRANSPARENT));
        } else {
            if(isMaintenancePeriod)
                layerDrawable.setDrawableByLayerId(0, maintenancePeriodDrawable);
            if(isNursingPeriod)
                layerDrawable.setDrawableByLayerId(0, nursingPeriodDrawable);
        }
        // Layer 1 follows the same rule for day markers, with finish winning over nursing day.
        if(!isNursingDay && !isFinishDay) {
            layerDrawable.setDrawableByLayerId(1, new ColorDrawable(Color.TRANSPARENT));
        } else {
            if(isNursingDay)
                layerDrawable.setDrawableByLayerId(1, nursingDayDrawable);
            if(isFinishDay)
                layerDrawable.setDrawableByLayerId(1, finishDrawable);
        }
    }

    /**
     * A null list is ignored and the old list is kept. Otherwise markedDates is rebuilt from the
     * new list and the other lists. The given list is stored by reference.
     */
    public void setNursingDays(List<String> nursingDays) {
        if(nursingDays != null) {
            this.nursingDays = nursingDays;
            rebuildMarkedDates();
        }
    }

    /**
     * Same rules as setNursingDays: null is ignored, the list is kept by reference, and
     * markedDates is rebuilt.
     */
    public void setNursingPeriodDates(List<String> nursingPeriodDates) {
        if(nursingPeriodDates != null) {
            this.nursingPeriodDates = nursingPeriodDates;
            rebuildMarkedDates();
        }
    }

    public void setFinishDates(List<String> finishDates) {
        if(finishDates != null) {
            this.finishDates = finishDates;
            rebuildMarkedDates();
        }
    }

    public void setMaintenanceDates(List<String> maintenanceDates) {
        if(maintenanceDates != null) {
            this.maintenanceDates = maintenanceDates;
            rebuildMarkedDates();
        }
    }

    /**
     * Clears first so that dates removed from a list stop being marked. A date that appears in
     * several lists is stored once.
     */
    private void rebuildMarkedDates() {
        markedDates.clear();
        markedDates.addAll(maintenanceDates);
        markedDates.addAll(nursingDays);
        markedDates.addAll(nursingPeriodDates);
        markedDates.addAll(finishDates);
    }
}
