/*
 * Decodes drawable resources into bitmaps and keeps one bitmap per resource id, in either a
 * density-scaled or an unscaled cache. Each call wraps the cached bitmap in a new BitmapDrawable,
 * so every drawable for the same id and mode shares one bitmap. recycle frees all shared bitmaps
 * and empties both caches, so it should only run once those drawables are no longer drawn; the
 * next request then decodes again.
 */
package com.zenvonix.skintouch.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Background pictures decoded once per resource and shared, until recycle frees them. A resource
 * id of 0 gives no drawable.
 */
public class BackgroundFactory {
    private final Context context;
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final SparseArray<Bitmap> unscaledBitmaps = new SparseArray<>();

    public BackgroundFactory(Context context) {
        this.context = context;
    }

    /** scaled: decode for the screen's density, else at the file's own size. */
    public Drawable getDrawable(int resId, boolean scaled) {
        if (resId == 0) {
            return null;
        }
        SparseArray<Bitmap> cache = scaled ? bitmaps : unscaledBitmaps;
        Bitmap bitmap = cache.get(resId);
        // An entry whose bitmap was recycled elsewhere is decoded again instead of being handed
        // out.
        if (bitmap == null || bitmap.isRecycled()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = scaled;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            // A failed decode is not cached, so the next call for that id tries again.
            if (bitmap == null) {
                return null;
            }
            cache.put(resId, bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public void recycle() {
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.valueAt(i).recycle();
        }
        bitmaps.clear();
        for (int i = 0; i < unscaledBitmaps.size(); i++) {
            unscaledBitmaps.valueAt(i).recycle();
        }
        unscaledBitmaps.clear();
    }
}
