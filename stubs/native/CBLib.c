/* Stand-in for libCBLib (com.zenvonix.nativelib.CBLib), which can't be had: the CRC-32 (IEEE 802.3, as zlib) of a byte array. */
#include <jni.h>
#include <stdint.h>

JNIEXPORT jint JNICALL Java_com_zenvonix_nativelib_CBLib_getCrc32(JNIEnv *env, jclass cls, jbyteArray data) {
    static uint32_t table[256];
    if (table[1] == 0) {
        for (uint32_t i = 0; i < 256; i++) {
            uint32_t c = i;
            for (int k = 0; k < 8; k++) c = c & 1 ? 0xEDB88320u ^ (c >> 1) : c >> 1;
            table[i] = c;
        }
    }
    if (data == NULL) return 0;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    uint32_t crc = 0xFFFFFFFFu;
    for (jsize i = 0; i < n; i++) crc = table[(crc ^ (uint8_t) bytes[i]) & 0xff] ^ (crc >> 8);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return (jint) (crc ^ 0xFFFFFFFFu);
}
