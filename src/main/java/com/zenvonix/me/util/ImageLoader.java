package com.zenvonix.me.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.mudule.IplNursingData;

/**
 * Image and label helpers of the Me screens.
 */
public class ImageLoader {

    /**
     * Shows the image at url in the view; an empty url leaves the view as it is.
     */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
    }

    /**
     * The name of a hair removal body part, or "" for an unknown part id.
     */
    public static String getBodyPartName(int partId) {
        IplNursingData data = NursingConfig.getInstance().getNursingDataByPart().get(partId);
        return data == null ? "" : data.getPartName();
    }
}
