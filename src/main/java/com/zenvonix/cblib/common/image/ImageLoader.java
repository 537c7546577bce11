package com.zenvonix.cblib.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shows images from addresses in image views, through Glide.
 */
public class ImageLoader {
    private final Context context;
    /** A new key per address dropped from the cache, so its copies cached before are not used. */
    private final Map<String, Key> signatures = new HashMap<String, Key>();

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void displayImage(String url, ImageView view) {
        displayImage(url, view, new DisplayOptions());
    }

    public void displayImage(String url, final ImageView view, final DisplayOptions options) {
        if (TextUtils.isEmpty(url)) {
            if (options.getEmptyImage() != 0) {
                view.setImageResource(options.getEmptyImage());
            }
            return;
        }
        BitmapTypeRequest<String> request = Glide.with(context).load(url).asBitmap();
        if (signatures.containsKey(url)) {
            request.signature(signatures.get(url));
        }
        if (options.getLoadingImage() != 0) {
            request.placeholder(options.getLoadingImage());
        }
        if (options.getFailureImage() != 0) {
            request.error(options.getFailureImage());
        }
        request.into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                if (options.getCornerRadius() > 0 && resource != null) {
                    RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                    rounded.setCornerRadius(options.getCornerRadius());
                    view.setImageDrawable(rounded);
                } else {
                    super.setResource(resource);
                }
            }
        });
    }

    /**
     * Drops cached images, so an address whose picture changed is fetched again: the address gets a
     * new key at once, and the disk cache is cleared on a background thread, as Glide requires.
     */
    public void removeFromCache(String url) {
        Glide.get(context).clearMemory();
        signatures.put(url, new StringSignature(UUID.randomUUID().toString()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
