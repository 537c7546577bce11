/*
 * Builds gear text for display, in one form for Chinese and another for other locales, as
 * LocaleManager reports. buildGearAdvice wraps the advice and the gear range in bold coloured
 * HTML, inserts both into the R.string.ipl_gear_advice format and parses the result into a
 * Spanned. getGearText returns plain text.
 */
package com.zenvonix.hr.util;

import android.content.Context;
import android.text.Spanned;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.hr.R;

public class HrGearText {
    /**
     * 构建含有指定档位的档位提醒文字
     */
    public static Spanned buildGearAdvice(Context context, String advice, int gear) {
        String gearText = context.getString(R.string.ipl_gear);
        //如果是中文，则格式为 1－3 或 1
        //如果是英文，则格式为 gear1－3 或 gear3
        StringBuilder sb = new StringBuilder();
        String splitChar = "－";
        // Chinese leaves out the gear word, so gear 3 gives 1－3 and gear 1 or less gives 1.
        // Elsewhere the word comes first: gear 3 gives the word then 1－3, and gear 0 gives the
        // word then 0.
        if (LocaleManager.getInstance().isChinese()) {
            if (gear > 1) {
                sb.append("1").append(splitChar).append(gear);
            } else {
                sb.append("1");
            }
        } else {
            if (gear > 1) {
                sb.append(gearText).append("1").append(splitChar).append(gear);
            } else {
                sb.append(gearText).append(gear);
            }
        }

        String handNotesColor = "<b><font color='#db90bb'>";
        String strEnd = "</font></b>";
        String gearHandNotes = handNotesColor + sb.toString() + strEnd;

        advice = handNotesColor + advice + strEnd;
        String htmlStr = String.format(context.getString(R.string.ipl_gear_advice), advice, gearHandNotes);
        return GeneralUtil.fromHtml(htmlStr);
    }

    /**
     * 根据档位 获取档位文字
     */
    public static String getGearText(Context context, int maxGear) {
        StringBuilder sb = new StringBuilder();
        String gearText = context.getString(R.string.ipl_gear);
        // This method uses an ASCII hyphen. maxGear 4 gives 1-4, with the gear word after it in
        // Chinese and before it otherwise. maxGear 0 or less gives 1 in Chinese and an empty
        // string otherwise.
        if (LocaleManager.getInstance().isChinese()) {
            sb.append("1");
            if (maxGear == 1) {
                sb.append(gearText);
            } else if (maxGear > 1) {
                sb.append("-").append(maxGear).append(gearText);
            }
        } else {
            if (maxGear == 1) {
                sb.append(gearText).append(maxGear);
            } else if (maxGear > 1) {
                sb.append(gearText).append("1").append("-").append(maxGear);
            }
        }
        return sb.toString();
    }
}
