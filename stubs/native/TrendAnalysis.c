/*
 * Stand-in for libTrendAnalysis (com.zenvonix.nativelib.skin.TrendAnalysis), which can't be had: the
 * least-squares line y = a*x + b through the points. Returns {a, b, r^2, fitted y at the first x,
 * fitted y at the last x}; all zero for no points.
 */
#include <jni.h>

JNIEXPORT jfloatArray JNICALL Java_com_zenvonix_nativelib_skin_TrendAnalysis_lineFit(JNIEnv *env, jclass cls,
        jfloatArray xs, jfloatArray ys) {
    jfloat out[5] = {0, 0, 0, 0, 0};
    jsize n = xs && ys ? (*env)->GetArrayLength(env, xs) : 0;
    if (ys && (*env)->GetArrayLength(env, ys) < n) n = (*env)->GetArrayLength(env, ys);
    if (n > 0) {
        jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
        jfloat *y = (*env)->GetFloatArrayElements(env, ys, NULL);
        double sx = 0, sy = 0, sxx = 0, sxy = 0, syy = 0;
        for (jsize i = 0; i < n; i++) {
            sx += x[i];
            sy += y[i];
            sxx += (double) x[i] * x[i];
            sxy += (double) x[i] * y[i];
            syy += (double) y[i] * y[i];
        }
        double dx = n * sxx - sx * sx, dy = n * syy - sy * sy;
        double a = dx != 0 ? (n * sxy - sx * sy) / dx : 0;
        double b = (sy - a * sx) / n;
        double r2 = dx != 0 && dy != 0 ? (n * sxy - sx * sy) * (n * sxy - sx * sy) / (dx * dy) : 1;
        out[0] = (jfloat) a;
        out[1] = (jfloat) b;
        out[2] = (jfloat) r2;
        out[3] = (jfloat) (a * x[0] + b);
        out[4] = (jfloat) (a * x[n - 1] + b);
        (*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
        (*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
    }
    jfloatArray result = (*env)->NewFloatArray(env, 5);
    (*env)->SetFloatArrayRegion(env, result, 0, 5, out);
    return result;
}
