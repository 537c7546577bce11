/*
 * Helpers for the RF screens: a text view prefixed with a badge drawn as an image span, pixel
 * sizes and codes chosen per body part, and reading a text file from assets. The size table
 * depends on the RF version held by RfCacheManager, so results follow that cached value.
 */
package com.zenvonix.rf.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.ImageUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.shape.ShapeBuilder;
import com.zenvonix.rf.cache.RfCacheManager;

import java.io.InputStream;

public class RFUtils {

    public static void setTextWithImage(Context context, String content, TextView tv, boolean isVisible, String imgText, int imgBgColor) {
        // An empty or null label forces the plain-text path; otherwise the caller's flag decides.
        if(!TextUtils.isEmpty(imgText)){
            isVisible = isVisible;
        }else{
            isVisible = false;
        }

        if (isVisible) {
            Paint paint = new Paint();
            Rect rect = new Rect();

            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(AppUtils.dpToPx(16.0F));
            // Only the first half of the label is measured, at 16dp in the default typeface, so a
            // four-character label gets a shape the size of its first two characters.
            paint.getTextBounds(imgText, 0, imgText.length()/2, rect);
            int height = rect.height();
            int width = rect.width();
            ShapeBuilder.SizeBuilder sizeBuilder = ShapeBuilder.create().size();
            sizeBuilder.setWidth(width);
            sizeBuilder.setHeight(height);
            // The label, background colour and a 3dp value go to the shape builder, and the result
            // becomes the bitmap for the span.
            ShapeBuilder shapeBuilder = sizeBuilder.build().text(imgText, imgBgColor, AppUtils.dpToPx(3.0F));
            ImageSpan imgSpan = new ImageSpan(context, ImageUtil.drawableToBitmap(shapeBuilder), DynamicDrawableSpan.ALIGN_BASELINE);
            // One placeholder character carries the image span, so the badge takes one character
            // position and the content is appended after it.
            SpannableString spanString = new SpannableString("1");
            spanString.setSpan(imgSpan, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spanString);
            tv.append(content);
        } else {
            tv.setText(content);
        }
    }

    public static int getPartSizePx(RFNursingPart part) {
        int width = 0;
        // Version 2 selects the smaller sizes; any other value uses the larger ones.
        int rfVersion = RfCacheManager.getInstance().getRfVersion();
        boolean isOldRf = false;
        if (rfVersion == 2) {
            isOldRf = true;
        }

        // The old sizes are two thirds of the new ones (240 against 360, 480 against 720); eyes
        // are 240 in both, and unlisted parts give 0.
        switch (part) {
            case RFNursingForeheadPart://前额
                if (isOldRf) {
                    width = 240;
                } else {
                    width = 360;
                }
                break;
            case RFNursingCheekPart://脸颊
                if (isOldRf) {
                    width = 480;
                } else {
                    width = 720;
                }
                break;
            case RFNursingEyesPart://眼部
                width = 240;
                break;
            case RFNursingNeckPart://颈部
                if (isOldRf) {
                    width = 240;
                } else {
                    width = 360;
                }
                break;
            default:
                break;
        }
        return width;
    }

    public static int getPartSizePxByIndex(int partIndex){
        RFNursingPart part = RFNursingPart.fromCode(partIndex);
        return getPartSizePx(part);
    }

    public static String readAssetText(Context context,String fileName){
        String zoneJson = "";
        try (InputStream inputStream = context
                    .getResources()
                    .getAssets()
                    .open(fileName)) {
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            int size =inputStream.available();
            byte[] buffer =new byte[size];
            inputStream.read(buffer);
            zoneJson = new String(buffer, "UTF-8");
        }catch (Exception e){
            // Any failure, such as a missing asset, is logged and the empty starting value is
            // returned, so callers never get null.
            Logger.error("RFUtils","readJson error --"+e.getMessage());
        }
        return zoneJson;
    }
    
    public static int getPartCode(RFNursingPart part) {
        int partCode = 1;
        // Cheek maps to 4, the other three listed parts to 2, and anything else to 1.
        switch (part) {
            case RFNursingForeheadPart://前额
                partCode = 2;
                break;
            case RFNursingCheekPart://脸颊
                partCode = 4;
                break;
            case RFNursingEyesPart://眼部
                partCode = 2;
                break;
            case RFNursingNeckPart://颈部
                partCode = 2;
                break;
            default:
                partCode = 1;
                break;
        }
        return partCode;
    }
}
