// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.controller.UMSocialService), not served: sharing is a
// service; openShare hands the text and image to Android's own share sheet.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class UMSocialService {
    /** The platforms offered. */
    public static class Config {
        final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

        public void removePlatform(SHARE_MEDIA... platforms) {
            removed.addAll(Arrays.asList(platforms));
        }
    }

    private final Config config = new Config();
    private String content;
    private UMImage media;

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setShareMedia(UMImage media) {
        this.media = media;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * forceStaticShare and the platforms removed through Config are ignored here; Umeng's
     * openShare instead shows its own share board without the removed platforms.
     */
    public void openShare(Activity activity, boolean forceStaticShare) {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, content);
        if (media != null && media.getFile() != null) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(media.getFile()));
        } else {
            send.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
