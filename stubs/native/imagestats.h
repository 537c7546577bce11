/*
 * Shared by the image-engine stand-ins (SkinAnalysisV3.c, device_calibration.c, image_analysis.c): plain
 * statistics of an image, read from an android.graphics.Bitmap through its Java methods, or of an image file
 * read as raw bytes (no decoder is at hand): mean, spread, detail (mean step between neighbours), per-channel
 * means and the spread of the means of a 3x3 grid of cells.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int ok;
    double mean, stddev, detail;
    double channel[3];
    double cell_min, cell_max;
} image_stats;

static double clamp100(double v) {
    return v < 0 ? 0 : v > 100 ? 100 : v;
}

/* 0..100: high for an even image */
static double evenness(const image_stats *s) { return clamp100(100 - s->stddev * 100 / 64); }
/* 0..100: high for a bright image */
static double brightness(const image_stats *s) { return clamp100(s->mean * 100 / 255); }
/* 0..100: high for a smooth image, low for a sharp or textured one */
static double smoothness(const image_stats *s) { return clamp100(100 - s->detail * 100 / 32); }

static void stats_of(const unsigned char *luma, const int (*rgb)[3], int w, int h, image_stats *s) {
    memset(s, 0, sizeof *s);
    long n = (long) w * h;
    if (n <= 0) return;
    double sum = 0, sq = 0, detail = 0, cells[9] = {0}, counts[9] = {0};
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            long i = (long) y * w + x;
            double v = luma[i];
            sum += v;
            sq += v * v;
            if (x + 1 < w) detail += fabs((double) luma[i + 1] - v);
            int c = (y * 3 / h) * 3 + (x * 3 / w);
            cells[c] += v;
            counts[c]++;
            if (rgb) for (int k = 0; k < 3; k++) s->channel[k] += rgb[i][k];
        }
    }
    s->ok = 1;
    s->mean = sum / n;
    s->stddev = sqrt(fmax(0, sq / n - s->mean * s->mean));
    s->detail = detail / n;
    for (int k = 0; k < 3; k++) s->channel[k] = rgb ? s->channel[k] / n : s->mean;
    s->cell_min = 255;
    s->cell_max = 0;
    for (int c = 0; c < 9; c++) {
        if (counts[c] == 0) continue;
        double m = cells[c] / counts[c];
        if (m < s->cell_min) s->cell_min = m;
        if (m > s->cell_max) s->cell_max = m;
    }
}

static image_stats bitmap_stats(JNIEnv *env, jobject bitmap) {
    image_stats s;
    memset(&s, 0, sizeof s);
    if (bitmap == NULL) return s;
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    int w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    int h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    if (w <= 0 || h <= 0 || (*env)->ExceptionCheck(env)) return s;
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           pixels, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return s;
    }
    jint *argb = (*env)->GetIntArrayElements(env, pixels, NULL);
    unsigned char *luma = malloc((size_t) w * h);
    int (*rgb)[3] = malloc(sizeof(int[3]) * (size_t) w * h);
    for (long i = 0; i < (long) w * h; i++) {
        int r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, b = argb[i] & 0xff;
        rgb[i][0] = r;
        rgb[i][1] = g;
        rgb[i][2] = b;
        luma[i] = (unsigned char) ((299 * r + 587 * g + 114 * b) / 1000);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, argb, JNI_ABORT);
    stats_of(luma, (const int (*)[3]) rgb, w, h, &s);
    free(luma);
    free(rgb);
    return s;
}

static image_stats file_stats(JNIEnv *env, jstring path) {
    image_stats s;
    memset(&s, 0, sizeof s);
    if (path == NULL) return s;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "rb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) return s;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    if (n > 0) {
        unsigned char *bytes = malloc((size_t) n);
        if (fread(bytes, 1, (size_t) n, f) == (size_t) n) stats_of(bytes, NULL, (int) n, 1, &s);
        free(bytes);
    }
    fclose(f);
    return s;
}

static void put_doubles(JNIEnv *env, jdoubleArray out, const double *values, int count) {
    if (out == NULL) return;
    int n = (*env)->GetArrayLength(env, out);
    (*env)->SetDoubleArrayRegion(env, out, 0, n < count ? n : count, values);
}
