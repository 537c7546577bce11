/*
 * Stand-in for libdevice_calibration (com.zenvonix.nativelib.skin.DeviceCalibrationLib), an image-analysis
 * engine that can't be had: plain values computed from the image given (imagestats.h), by Bitmap or by file.
 * colorEva: mean R, G, B. definitionEva: detail, mean, spread. uniformityEva: (brightest cell - darkest cell) /
 * mean over a 3x3 grid, darkest, brightest. The auto exposure / white balance calls (white, polarized, UV
 * light alike) put the channel means in the first array and the gains that bring each channel to mid grey
 * (128) in the second. Returns 0, or -1 when the image can't be read.
 */
#include "imagestats.h"

static int color(JNIEnv *env, image_stats s, jdoubleArray res) {
    if (!s.ok) return -1;
    put_doubles(env, res, s.channel, 3);
    return 0;
}

static int definition(JNIEnv *env, image_stats s, jdoubleArray res) {
    if (!s.ok) return -1;
    double v[3] = {s.detail, s.mean, s.stddev};
    put_doubles(env, res, v, 3);
    return 0;
}

static int uniformity(JNIEnv *env, image_stats s, jdoubleArray res) {
    if (!s.ok) return -1;
    double v[3] = {s.mean > 0 ? (s.cell_max - s.cell_min) / s.mean : 0, s.cell_min, s.cell_max};
    put_doubles(env, res, v, 3);
    return 0;
}

static void autoset(JNIEnv *env, image_stats s, jdoubleArray means, jdoubleArray gains) {
    if (!s.ok) return;
    double g[3];
    for (int k = 0; k < 3; k++) g[k] = s.channel[k] > 0 ? 128 / s.channel[k] : 0;
    put_doubles(env, means, s.channel, 3);
    put_doubles(env, gains, g, 3);
}

#define FN(name) Java_com_zenvonix_nativelib_skin_DeviceCalibrationLib_##name

JNIEXPORT jint JNICALL FN(colorEva)(JNIEnv *env, jclass c, jstring path, jdoubleArray res) {
    return color(env, file_stats(env, path), res);
}
JNIEXPORT jint JNICALL FN(definitionEva)(JNIEnv *env, jclass c, jstring path, jdoubleArray res) {
    return definition(env, file_stats(env, path), res);
}
JNIEXPORT jint JNICALL FN(uniformityEva)(JNIEnv *env, jclass c, jstring path, jdoubleArray res) {
    return uniformity(env, file_stats(env, path), res);
}
JNIEXPORT jint JNICALL FN(colorEvaBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray res) {
    return color(env, bitmap_stats(env, bitmap), res);
}
JNIEXPORT jint JNICALL FN(definitionEvaBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray res) {
    return definition(env, bitmap_stats(env, bitmap), res);
}
JNIEXPORT jint JNICALL FN(uniformityEvaBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray res) {
    return uniformity(env, bitmap_stats(env, bitmap), res);
}
JNIEXPORT void JNICALL FN(autosetexpwb)(JNIEnv *env, jclass c, jstring path, jdoubleArray p, jdoubleArray ca,
        jdoubleArray res) {
    autoset(env, file_stats(env, path), ca, res);
}
JNIEXPORT void JNICALL FN(autosetexpwbBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray p, jdoubleArray ca,
        jdoubleArray res) {
    autoset(env, bitmap_stats(env, bitmap), ca, res);
}
JNIEXPORT void JNICALL FN(PLautosetexpwb)(JNIEnv *env, jclass c, jstring path, jdoubleArray p, jdoubleArray ca,
        jdoubleArray res) {
    autoset(env, file_stats(env, path), ca, res);
}
JNIEXPORT void JNICALL FN(PLautosetexpwbBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray p,
        jdoubleArray ca, jdoubleArray res) {
    autoset(env, bitmap_stats(env, bitmap), ca, res);
}
JNIEXPORT void JNICALL FN(UVautosetexpwb)(JNIEnv *env, jclass c, jstring path, jdoubleArray p, jdoubleArray ca,
        jdoubleArray res) {
    autoset(env, file_stats(env, path), ca, res);
}
JNIEXPORT void JNICALL FN(UVautosetexpwbBitmap)(JNIEnv *env, jclass c, jobject bitmap, jdoubleArray p,
        jdoubleArray ca, jdoubleArray res) {
    autoset(env, bitmap_stats(env, bitmap), ca, res);
}
