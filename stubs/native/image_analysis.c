/*
 * Stand-in for libimage_analysis (com.zenvonix.cblib.common.utils.NativeAnalysis), an image-analysis engine that
 * can't be had: plain scores computed from the statistics of the image files given (imagestats.h), in the JSON
 * NativeAnalysis parses: {"score":[...], "radius":[[]], "offsetImg":[], "location":[[]]} (no marks found), and
 * for a taken photo {"wrinkleScore", "blackEyeScore", "stainScore", "skinColorScore", "smoothScore"}. An
 * unreadable image gives "".
 */
#include "imagestats.h"

static jstring scores_json(JNIEnv *env, const int *score, int count) {
    char json[256];
    int n = snprintf(json, sizeof json, "{\"score\":[");
    for (int i = 0; i < count; i++) n += snprintf(json + n, sizeof json - n, i ? ",%d" : "%d", score[i]);
    snprintf(json + n, sizeof json - n, "],\"radius\":[[]],\"offsetImg\":[],\"location\":[[]]}");
    return (*env)->NewStringUTF(env, json);
}

#define FN(name) Java_com_zenvonix_cblib_common_utils_NativeAnalysis_##name

JNIEXPORT jstring JNICALL FN(analyzeTakingPhoto)(JNIEnv *env, jclass c, jstring img, jstring face, jstring leftEye,
        jstring leftEyeSplits, jstring rightEye, jstring rightEyeSplits, jstring nose) {
    image_stats s = file_stats(env, img);
    if (!s.ok) return (*env)->NewStringUTF(env, "");
    char json[256];
    snprintf(json, sizeof json, "{\"wrinkleScore\":%.1f,\"blackEyeScore\":%.1f,\"stainScore\":%.1f,"
             "\"skinColorScore\":%.1f,\"smoothScore\":%.1f}",
             smoothness(&s), clamp100(100 - (s.cell_max - s.cell_min) * 100 / 255), evenness(&s),
             brightness(&s), smoothness(&s));
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT jstring JNICALL FN(detectionCleaning)(JNIEnv *env, jclass c, jstring img, jdouble water, jdouble oil) {
    image_stats s = file_stats(env, img);
    if (!s.ok) return (*env)->NewStringUTF(env, "");
    int score[3] = {(int) clamp100(water), (int) clamp100(oil), (int) evenness(&s)};
    return scores_json(env, score, 3);
}

JNIEXPORT jstring JNICALL FN(overall)(JNIEnv *env, jclass c, jstring wl, jstring pl, jstring uv, jdouble water,
        jdouble oil) {
    image_stats w = file_stats(env, wl), p = file_stats(env, pl), u = file_stats(env, uv);
    if (!w.ok || !p.ok || !u.ok) return (*env)->NewStringUTF(env, "");
    int score[14] = {
        (int) ((evenness(&w) + evenness(&p) + smoothness(&u)) / 3), (int) smoothness(&u), (int) evenness(&u),
        (int) clamp100(water), (int) clamp100(oil), (int) brightness(&w), (int) smoothness(&w), (int) evenness(&p),
        (int) smoothness(&p), (int) brightness(&p), (int) evenness(&w), (int) (100 - brightness(&u)),
        (int) smoothness(&u), (int) evenness(&u)
    };
    return scores_json(env, score, 14);
}

JNIEXPORT jstring JNICALL FN(pigmentation)(JNIEnv *env, jclass c, jstring wl, jstring pl) {
    image_stats w = file_stats(env, wl), p = file_stats(env, pl);
    if (!w.ok || !p.ok) return (*env)->NewStringUTF(env, "");
    int score[3] = {(int) ((evenness(&w) + evenness(&p)) / 2), (int) evenness(&w), (int) evenness(&p)};
    return scores_json(env, score, 3);
}

JNIEXPORT jstring JNICALL FN(blackhead)(JNIEnv *env, jclass c, jstring uv) {
    image_stats u = file_stats(env, uv);
    if (!u.ok) return (*env)->NewStringUTF(env, "");
    int score[3] = {(int) evenness(&u), (int) smoothness(&u), (int) (100 - brightness(&u))};
    return scores_json(env, score, 3);
}

JNIEXPORT jstring JNICALL FN(sensitivity)(JNIEnv *env, jclass c, jstring pl) {
    image_stats p = file_stats(env, pl);
    if (!p.ok) return (*env)->NewStringUTF(env, "");
    int score[2] = {(int) brightness(&p), (int) evenness(&p)};
    return scores_json(env, score, 2);
}
