/* Stand-in for Fresco 1.13's libimagepipeline, which the JVM can't load: the natives of NativeMemoryChunk (its pooled native memory). */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong CHUNK(nativeAllocate)(JNIEnv *env, jclass cls, jint size) {
    void *memory = malloc(size);
    if (memory == NULL) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "native allocation failed");
    return (jlong) (intptr_t) memory;
}

JNIEXPORT void CHUNK(nativeFree)(JNIEnv *env, jclass cls, jlong address) {
    free((void *) (intptr_t) address);
}

JNIEXPORT void CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass cls, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) (intptr_t) address);
}

JNIEXPORT void CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass cls, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) address);
}

JNIEXPORT void CHUNK(nativeMemcpy)(JNIEnv *env, jclass cls, jlong to, jlong from, jint count) {
    memcpy((void *) (intptr_t) to, (const void *) (intptr_t) from, count);
}

JNIEXPORT jbyte CHUNK(nativeReadByte)(JNIEnv *env, jclass cls, jlong address) {
    return *(const jbyte *) (intptr_t) address;
}
