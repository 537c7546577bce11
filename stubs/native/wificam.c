/*
 * Stand-in for the Lannotix Wi-Fi camera JNI library (com.lannotix.wificam.core.jni.*), a device SDK that can't be
 * had. Sessions live in this process: a session can be prepared for any address, its properties set and read,
 * a photo triggered, a file copied, and each of these raises an event that receiveOneEvent hands out in order.
 * Answers are "<code>" or "<code>:<value>" (0 success; errors as com.lannotix.wificam.core.jni.a.a_2 reads them).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

#define MAX_SESSIONS 16
#define MAX_PROPS 64
#define MAX_EVENTS 64

typedef struct {
    int used, photos, cache;
    int prop_code[MAX_PROPS];
    char *prop_value[MAX_PROPS];
    int props;
} session;

static session sessions[MAX_SESSIONS];
static char events[MAX_EVENTS][64];
static int event_head, event_count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void push_event(const char *text) {
    if (event_count == MAX_EVENTS) {
        event_head = (event_head + 1) % MAX_EVENTS;
        event_count--;
    }
    snprintf(events[(event_head + event_count) % MAX_EVENTS], sizeof events[0], "%s", text);
    event_count++;
}

static session *find(int handle) {
    return handle >= 1 && handle <= MAX_SESSIONS && sessions[handle - 1].used ? &sessions[handle - 1] : NULL;
}

static jstring answer(JNIEnv *env, const char *text) {
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, text);
}

#define FN(cls, name) Java_com_lannotix_wificam_core_jni_##cls##_##name
#define NO_SESSION "-1:no such session"

JNIEXPORT jstring JNICALL FN(JWificamSession, prepareSession)(JNIEnv *env, jclass cls, jstring ip, jstring usr,
        jstring psw) {
    pthread_mutex_lock(&lock);
    if (ip == NULL || (*env)->GetStringUTFLength(env, ip) == 0) return answer(env, "-9:no address");
    for (int h = 1; h <= MAX_SESSIONS; h++) {
        if (!sessions[h - 1].used) {
            memset(&sessions[h - 1], 0, sizeof(session));
            sessions[h - 1].used = 1;
            char text[64];
            snprintf(text, sizeof text, "SESSION_PREPARED %d", h);
            push_event(text);
            snprintf(text, sizeof text, "0:%d", h);
            return answer(env, text);
        }
    }
    return answer(env, "-4:too many sessions");
}

JNIEXPORT jstring JNICALL FN(JWificamSession, destroySession)(JNIEnv *env, jclass cls, jint handle) {
    pthread_mutex_lock(&lock);
    session *s = find(handle);
    if (!s) return answer(env, NO_SESSION);
    for (int i = 0; i < s->props; i++) free(s->prop_value[i]);
    s->used = 0;
    return answer(env, "0");
}

JNIEXPORT jstring JNICALL FN(JWificamSession, checkConnection)(JNIEnv *env, jclass cls, jint handle) {
    pthread_mutex_lock(&lock);
    return answer(env, find(handle) ? "0" : NO_SESSION);
}

JNIEXPORT jstring JNICALL FN(JWificamControl, receiveOneEvent)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (event_count == 0) return answer(env, "-2:no event");
    char text[72];
    snprintf(text, sizeof text, "0:%s", events[event_head]);
    event_head = (event_head + 1) % MAX_EVENTS;
    event_count--;
    return answer(env, text);
}

JNIEXPORT jstring JNICALL FN(JWificamControl, triggerCapturePhoto)(JNIEnv *env, jclass cls, jint handle) {
    pthread_mutex_lock(&lock);
    session *s = find(handle);
    if (!s) return answer(env, NO_SESSION);
    char text[64];
    snprintf(text, sizeof text, "CAPTURE_COMPLETE %d %d", handle, ++s->photos);
    push_event(text);
    return answer(env, "0");
}

JNIEXPORT jstring JNICALL FN(JWificamConfig, setPreviewCacheParam)(JNIEnv *env, jclass cls, jint handle,
        jint cacheCount) {
    pthread_mutex_lock(&lock);
    session *s = find(handle);
    if (!s) return answer(env, NO_SESSION);
    if (cacheCount <= 0) return answer(env, "-9:cache count must be positive");
    s->cache = cacheCount;
    return answer(env, "0");
}

JNIEXPORT jstring JNICALL FN(JWificamProperty, setPropertyValueString)(JNIEnv *env, jclass cls, jint handle,
        jint code, jstring value) {
    pthread_mutex_lock(&lock);
    session *s = find(handle);
    if (!s) return answer(env, NO_SESSION);
    if (value == NULL) return answer(env, "-9:no value");
    int i = 0;
    while (i < s->props && s->prop_code[i] != code) i++;
    if (i == MAX_PROPS) return answer(env, "-4:too many properties");
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    if (i == s->props) s->props++;
    else free(s->prop_value[i]);
    s->prop_code[i] = code;
    s->prop_value[i] = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return answer(env, "0");
}

JNIEXPORT jstring JNICALL FN(JWificamProperty, getCurrentPropertyValueString)(JNIEnv *env, jclass cls, jint handle,
        jint code) {
    pthread_mutex_lock(&lock);
    session *s = find(handle);
    if (!s) return answer(env, NO_SESSION);
    for (int i = 0; i < s->props; i++) {
        if (s->prop_code[i] == code) {
            size_t n = strlen(s->prop_value[i]) + 3;
            char *text = malloc(n);
            snprintf(text, n, "0:%s", s->prop_value[i]);
            pthread_mutex_unlock(&lock);
            jstring result = (*env)->NewStringUTF(env, text);
            free(text);
            return result;
        }
    }
    return answer(env, "-8:property not set");
}

JNIEXPORT jstring JNICALL FN(JWificamPlayback, downloadFile)(JNIEnv *env, jclass cls, jint handle, jstring src,
        jstring dst) {
    pthread_mutex_lock(&lock);
    if (!find(handle)) return answer(env, NO_SESSION);
    if (src == NULL || dst == NULL) return answer(env, "-9:no path");
    const char *from = (*env)->GetStringUTFChars(env, src, NULL);
    const char *to = (*env)->GetStringUTFChars(env, dst, NULL);
    FILE *in = fopen(from, "rb");
    FILE *out = in ? fopen(to, "wb") : NULL;
    const char *result = !in ? "-6:source file not found" : !out ? "-7:destination not writable" : "0";
    if (in && out) {
        char buf[8192];
        size_t n;
        while ((n = fread(buf, 1, sizeof buf, in)) > 0) fwrite(buf, 1, n, out);
        char text[64];
        snprintf(text, sizeof text, "DOWNLOAD_COMPLETE %d", handle);
        push_event(text);
    }
    if (in) fclose(in);
    if (out) fclose(out);
    (*env)->ReleaseStringUTFChars(env, src, from);
    (*env)->ReleaseStringUTFChars(env, dst, to);
    return answer(env, result);
}
