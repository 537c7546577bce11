// Stand-in for PictureSelector 2.x's picker screens (PictureSelectorActivity with uCrop and Luban): a grid of the
// device's images (MediaStore) or a camera shot; the picked images are cropped to the aspect ratio (centred) and
// compressed as the options say, and returned through PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 909;
    private final List<LocalMedia> images = new ArrayList<>();
    private final List<LocalMedia> picked = new ArrayList<>();
    private File cameraFile;
    private TextView okView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra("theme", 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("camera", false)) {
            if (savedInstanceState == null) startCamera();
            return;
        }
        setContentView(R.layout.picture_selector);
        okView = (TextView) findViewById(R.id.picture_tv_ok);
        findViewById(R.id.picture_tv_cancel).setOnClickListener(v -> finish());
        okView.setOnClickListener(v -> deliver(picked));
        loadImages();
        RecyclerView recycler = (RecyclerView) findViewById(R.id.picture_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, getIntent().getIntExtra("imageSpanCount", 4)));
        recycler.setAdapter(new GridAdapter());
        updateOk();
    }

    private void loadImages() {
        boolean gif = getIntent().getBooleanExtra("isGif", false);
        // The mimeType extra is never read, so only still images are listed, where PictureSelector
        // lists videos or audio when asked for those types.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String type = c.getString(1);
                if (gif || !"image/gif".equals(type)) images.add(new LocalMedia(c.getString(0), type));
            }
        }
    }

    private void startCamera() {
        File dir = getExternalFilesDir(null);
        cameraFile = new File(dir == null ? getCacheDir() : dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        // This is always a still photo, whatever mimeType was asked for, where PictureSelector
        // records a video for the video type.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            List<LocalMedia> shot = new ArrayList<>();
            shot.add(new LocalMedia(cameraFile.getPath(), "image/jpeg"));
            deliver(shot);
        } else if (getIntent().getBooleanExtra("camera", false)) {
            finish();
        }
    }

    private boolean single() {
        return getIntent().getIntExtra("selectionMode", 2) == 1;
    }

    private void toggle(LocalMedia media) {
        if (picked.remove(media)) {
            updateOk();
            return;
        }
        if (single()) {
            List<LocalMedia> one = new ArrayList<>();
            one.add(media);
            deliver(one);
            return;
        }
        // Once maxSelectNum is reached, further taps are dropped silently, where PictureSelector
        // shows a toast naming the maximum.
        if (picked.size() < getIntent().getIntExtra("maxSelectNum", 9)) picked.add(media);
        updateOk();
    }

    private void updateOk() {
        int min = getIntent().getIntExtra("minSelectNum", 0);
        okView.setEnabled(picked.size() >= Math.max(min, 1));
        okView.setText(getString(R.string.picture_completed) + " " + picked.size() + "/"
                + getIntent().getIntExtra("maxSelectNum", 9));
    }

    private void deliver(List<LocalMedia> media) {
        Intent in = getIntent();
        for (LocalMedia m : media) {
            String source = m.getPath();
            if (in.getBooleanExtra("enableCrop", false)) {
                String cut = crop(source, in.getIntExtra("aspectRatioX", 0), in.getIntExtra("aspectRatioY", 0));
                if (cut != null) {
                    m.setCutPath(cut);
                    source = cut;
                }
            }
            if (in.getBooleanExtra("compress", false)) m.setCompressPath(compress(source, in.getIntExtra("compressGrade", 3)));
        }
        if (PictureSelectionModel.actionCallback != null) PictureSelectionModel.actionCallback.onResult(media);
        setResult(RESULT_OK, PictureSelector.putIntentResult(media));
        finish();
    }

    /** The centre of the image at ratio x:y (the whole image when no ratio is set). */
    private String crop(String path, int x, int y) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x > 0 && y > 0) {
            // The frame is fixed at the centre with no crop screen, where uCrop lets the user move
            // and zoom it; at 1:1 a 4000x3000 photo keeps its middle 3000x3000, starting 500 px
            // from the left.
            if (w * y > h * x) w = h * x / y;
            else h = w * y / x;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return save(cut, "CUT_", Bitmap.CompressFormat.JPEG, 100);
    }

    /** Scaled so that the longer side is at most 1280 px (grade 3) or 800 px, saved as JPEG. */
    private String compress(String path, int grade) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int max = grade == 3 ? 1280 : 800;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > max) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        return bitmap == null ? null : save(bitmap, "COMPRESS_", Bitmap.CompressFormat.JPEG, grade == 3 ? 60 : 40);
    }

    private String save(Bitmap bitmap, String prefix, Bitmap.CompressFormat format, int quality) {
        File file = new File(getCacheDir(), prefix + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private boolean cameraCell() {
            return getIntent().getBooleanExtra("isCamera", false);
        }

        @Override
        public int getItemViewType(int position) {
            return cameraCell() && position == 0 ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return images.size() + (cameraCell() ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = parent.getResources().getDisplayMetrics().widthPixels / getIntent().getIntExtra("imageSpanCount", 4);
            View cell;
            if (viewType == 1) {
                TextView camera = new TextView(parent.getContext());
                camera.setGravity(Gravity.CENTER);
                camera.setText(R.string.picture_take_picture);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell = camera;
            } else {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell = image;
            }
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                holder.itemView.setOnClickListener(v -> startCamera());
                return;
            }
            final LocalMedia media = images.get(position - (cameraCell() ? 1 : 0));
            ImageView image = (ImageView) holder.itemView;
            Glide.with(PictureSelectorActivity.this).load(new File(media.getPath()))
                    .override(getIntent().getIntExtra("overrideWidth", 160), getIntent().getIntExtra("overrideHeight", 160))
                    .into(image);
            image.setAlpha(picked.contains(media) ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                toggle(media);
                notifyDataSetChanged();
            });
        }
    }
}
