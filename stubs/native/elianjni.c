/*
 * Stand-in for libelianjni, the MediaTek Elian smart-connection library (com.mediatek.elian.ElianNative), which
 * can't be had. StartSmartConnection sends the Wi-Fi name and password every 100 ms until StopSmartConnection,
 * as UDP datagrams to the loopback port 48899, where a device stand-in (or a test) reads them. A datagram is
 * 'E' 'L' <type> then, for a settings datagram, four fields each as <length byte><bytes>: ssid, password,
 * custom data, auth mode. Types: 1 settings (repeated), 2 reset Wi-Fi, 3 settings once (distrubuteStart).
 */
#include <jni.h>
#include <pthread.h>
#include <string.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>

#define ELIAN_PORT 48899

static unsigned char packet[4 * 256 + 3];
static int packet_len;
static volatile int running;
static pthread_t sender;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int send_datagram(const unsigned char *data, int len) {
    int fd = socket(AF_INET, SOCK_DGRAM, 0);
    if (fd < 0) return -1;
    struct sockaddr_in to;
    memset(&to, 0, sizeof to);
    to.sin_family = AF_INET;
    to.sin_port = htons(ELIAN_PORT);
    to.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
    int sent = (int) sendto(fd, data, (size_t) len, 0, (struct sockaddr *) &to, sizeof to);
    close(fd);
    return sent == len ? 0 : -1;
}

static void put_field(JNIEnv *env, jstring s) {
    const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    size_t n = chars ? strlen(chars) : 0;
    if (n > 255) n = 255;
    packet[packet_len++] = (unsigned char) n;
    if (n) memcpy(packet + packet_len, chars, n);
    packet_len += (int) n;
    if (chars) (*env)->ReleaseStringUTFChars(env, s, chars);
}

static void *send_loop(void *unused) {
    (void) unused;
    while (running) {
        pthread_mutex_lock(&lock);
        send_datagram(packet, packet_len);
        pthread_mutex_unlock(&lock);
        usleep(100 * 1000);
    }
    return NULL;
}

static void stop(void) {
    if (running) {
        running = 0;
        pthread_join(sender, NULL);
    }
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_GetLibVersion(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_GetProtoVersion(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_StartSmartConnection(JNIEnv *env, jobject self,
        jstring ssid, jstring password, jstring custom, jstring auth) {
    stop();
    pthread_mutex_lock(&lock);
    packet_len = 0;
    packet[packet_len++] = 'E';
    packet[packet_len++] = 'L';
    packet[packet_len++] = 1;
    put_field(env, ssid);
    put_field(env, password);
    put_field(env, custom);
    put_field(env, auth);
    pthread_mutex_unlock(&lock);
    running = 1;
    if (pthread_create(&sender, NULL, send_loop, NULL) != 0) {
        running = 0;
        return -1;
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_StopSmartConnection(JNIEnv *env, jobject self) {
    stop();
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_ResetWifi(JNIEnv *env, jobject self) {
    unsigned char reset[3] = {'E', 'L', 2};
    return send_datagram(reset, 3);
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_distrubuteStart(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (packet_len == 0) {
        pthread_mutex_unlock(&lock);
        return -1;
    }
    unsigned char once[sizeof packet];
    memcpy(once, packet, (size_t) packet_len);
    once[2] = 3;
    int len = packet_len;
    pthread_mutex_unlock(&lock);
    return send_datagram(once, len);
}
