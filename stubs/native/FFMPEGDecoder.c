/*
 * Stand-in for libFFMPEGDecoder (com.zenvonix.nativelib.play.FFMPEGDecoder), a video engine that can't be had:
 * it keeps the decoder state and accepts a frame that is a JPEG image (FF D8) or holds H.264 Annex-B NAL units
 * (start code 00 00 01), drawing nothing on the surface. Codes: 0 done, -1 bad size, -3 not initialised,
 * -4 empty frame, -5 neither JPEG nor H.264.
 */
#include <jni.h>

static int released = 1;

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_play_FFMPEGDecoder_getVersion(JNIEnv *env, jclass cls) {
    return 1;
}

JNIEXPORT jboolean JNICALL Java_com_zenvonix_nativelib_play_FFMPEGDecoder_isRelease(JNIEnv *env, jclass cls) {
    return released ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_play_FFMPEGDecoder_decodeInit(JNIEnv *env, jclass cls,
        jobject surface, jint w, jint h) {
    if (w <= 0 || h <= 0) return -1;
    released = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_play_FFMPEGDecoder_decodeFrame(JNIEnv *env, jclass cls,
        jbyteArray buffer, jint length) {
    if (released) return -3;
    if (buffer == NULL || length <= 0) return -4;
    jsize n = (*env)->GetArrayLength(env, buffer);
    if (length > n) length = n;
    jbyte *b = (*env)->GetByteArrayElements(env, buffer, NULL);
    int frames = length >= 2 && (unsigned char) b[0] == 0xFF && (unsigned char) b[1] == 0xD8;
    for (jint i = 0; i + 2 < length; i++) {
        if (b[i] == 0 && b[i + 1] == 0 && b[i + 2] == 1) frames++;
    }
    (*env)->ReleaseByteArrayElements(env, buffer, b, JNI_ABORT);
    return frames > 0 ? 0 : -5;
}

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_play_FFMPEGDecoder_decodeRelease(JNIEnv *env, jclass cls) {
    released = 1;
    return 0;
}
