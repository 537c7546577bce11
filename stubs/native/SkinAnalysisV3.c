/*
 * Stand-in for libSkinAnalysisV3 (com.zenvonix.nativelib.skin.SkinAnalysisV3), an image-analysis engine that
 * can't be had: plain scores computed from the statistics of the images given (imagestats.h), in the JSON the
 * app's ResultFormatter reads: {"score":[18], "dimensionScore":[10], "outputImage":[...], "radius":[[]],
 * "location":[[]]}. A light that was not captured ("" or no file) is scored from another light's image; with
 * no image at all the answer is "{}". skinAnalysis copies each image it read into outDir and lists the copies
 * as outputImage. Definition is the mean step between neighbouring pixels; sunscreen the darkness under UV.
 */
#include "imagestats.h"

static int definition_score(const image_stats *s) {
    return (int) clamp100(s->detail * 10);
}

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_skin_SkinAnalysisV3_CalculateDefinition(JNIEnv *env, jclass cls,
        jobject bitmap, jdoubleArray accuracy) {
    image_stats s = bitmap_stats(env, bitmap);
    if (!s.ok) return -1;
    put_doubles(env, accuracy, &s.detail, 1);
    return definition_score(&s);
}

JNIEXPORT jboolean JNICALL Java_com_zenvonix_nativelib_skin_SkinAnalysisV3_IsDefinition(JNIEnv *env, jclass cls,
        jobject bitmap, jint thresh, jdoubleArray res) {
    image_stats s = bitmap_stats(env, bitmap);
    if (!s.ok) return JNI_FALSE;
    double score = definition_score(&s);
    put_doubles(env, res, &score, 1);
    return score >= thresh ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jdouble JNICALL Java_com_zenvonix_nativelib_skin_SkinAnalysisV3_IsSunscreen(JNIEnv *env, jclass cls,
        jobject bitmap, jdoubleArray res) {
    image_stats s = bitmap_stats(env, bitmap);
    if (!s.ok) return -1;
    put_doubles(env, res, &s.mean, 1);
    return 1 - s.mean / 255;
}

static jstring result_json(JNIEnv *env, image_stats w, image_stats p, image_stats u, const char *outputs) {
    if (!w.ok && !p.ok && !u.ok) return (*env)->NewStringUTF(env, "{}");
    image_stats any = w.ok ? w : p.ok ? p : u;
    const image_stats *white = w.ok ? &w : &any, *pl = p.ok ? &p : &any, *uv = u.ok ? &u : &any;
    int score[18] = {
        (int) evenness(white), (int) smoothness(uv), (int) (100 - brightness(uv)), (int) brightness(pl),
        (int) (100 - brightness(pl)), 20 + (int) ((100 - smoothness(white)) * 40 / 100),
        (int) ((100 - smoothness(uv)) / 25), (int) uv->detail, (int) smoothness(uv), (int) (100 - brightness(uv)),
        (int) smoothness(white), (int) evenness(uv), (int) evenness(pl), (int) ((100 - smoothness(white)) / 25),
        (int) ((100 - smoothness(uv)) / 25), (int) (brightness(uv) / 25), (int) smoothness(pl),
        (int) ((100 - brightness(pl)) / 25)
    };
    int dim[10];
    dim[1] = (int) smoothness(white);
    dim[2] = (int) evenness(white);
    dim[3] = (int) evenness(pl);
    dim[4] = (int) clamp100(100 - (pl->channel[0] - pl->channel[1]) * 100 / 128);
    dim[5] = (int) (100 - brightness(pl));
    dim[6] = (int) brightness(pl);
    dim[7] = (int) evenness(uv);
    dim[8] = (int) brightness(white);
    dim[9] = (int) (100 - brightness(pl));
    int sum = 0;
    for (int i = 1; i < 10; i++) sum += dim[i];
    dim[0] = sum / 9;
    char json[4608];
    int n = snprintf(json, sizeof json, "{\"score\":[");
    for (int i = 0; i < 18; i++) n += snprintf(json + n, sizeof json - n, i ? ",%d" : "%d", score[i]);
    n += snprintf(json + n, sizeof json - n, "],\"dimensionScore\":[");
    for (int i = 0; i < 10; i++) n += snprintf(json + n, sizeof json - n, i ? ",%d" : "%d", dim[i]);
    snprintf(json + n, sizeof json - n, "],\"outputImage\":[%s],\"radius\":[[]],\"location\":[[]]}", outputs);
    return (*env)->NewStringUTF(env, json);
}

/* Copies the image at path into dir and appends the copy's path, quoted, to the list. */
static void copy_into(JNIEnv *env, jstring path, const char *dir, char *list, size_t size) {
    if (path == NULL) return;
    const char *from = (*env)->GetStringUTFChars(env, path, NULL);
    const char *name = strrchr(from, '/') ? strrchr(from, '/') + 1 : from;
    char to[1024];
    snprintf(to, sizeof to, "%s/%s", dir, name);
    FILE *in = *from ? fopen(from, "rb") : NULL;
    FILE *out = in ? fopen(to, "wb") : NULL;
    if (in && out) {
        char buf[8192];
        size_t n;
        while ((n = fread(buf, 1, sizeof buf, in)) > 0) fwrite(buf, 1, n, out);
        size_t len = strlen(list);
        snprintf(list + len, size - len, "%s\"%s\"", len ? "," : "", to);
    }
    if (in) fclose(in);
    if (out) fclose(out);
    (*env)->ReleaseStringUTFChars(env, path, from);
}

JNIEXPORT jstring JNICALL Java_com_zenvonix_nativelib_skin_SkinAnalysisV3_skinAnalysis(JNIEnv *env, jclass cls,
        jstring outDir, jstring whitePath, jstring polarizedPath, jstring uvPath, jint type, jint flags,
        jdoubleArray oper) {
    char outputs[3200] = "";
    jstring paths[3] = {whitePath, polarizedPath, uvPath};
    const char *dir = outDir ? (*env)->GetStringUTFChars(env, outDir, NULL) : NULL;
    for (int i = 0; i < 3 && dir; i++) copy_into(env, paths[i], dir, outputs, sizeof outputs);
    if (dir) (*env)->ReleaseStringUTFChars(env, outDir, dir);
    return result_json(env, file_stats(env, whitePath), file_stats(env, polarizedPath), file_stats(env, uvPath),
                       outputs);
}

JNIEXPORT jstring JNICALL Java_com_zenvonix_nativelib_skin_SkinAnalysisV3_skinBitmapPhotoAnalysis(JNIEnv *env,
        jclass cls, jstring configPath, jobject white, jobject pl, jobject uv, jint timestamp, jint resultTimestamp,
        jdoubleArray oper) {
    return result_json(env, bitmap_stats(env, white), bitmap_stats(env, pl), bitmap_stats(env, uv), "");
}
