/*
 * libcpp_code: the native half of com.cylenia.vpn.utils.RQControll.
 *
 * byte[] RQControll.genparams(Context context, int type, long value)
 *
 * Returns SHA-256 over the bytes
 *
 *     "cylenia-rq-v1" (13 ASCII bytes, the key)
 *  || package name of the context (context.getPackageName(), UTF-8; empty if unavailable)
 *  || 0x00
 *  || type  (4 bytes, big-endian two's complement)
 *  || value (8 bytes, big-endian two's complement)
 *
 * i.e. 32 bytes; the app sends them as lowercase hex (Statics.encode). A server computes the same
 * with java.security.MessageDigest.getInstance("SHA-256") over those bytes.
 * Types the app uses: 0 request key (value = request time, unix seconds), 4 request key of the
 * verify/report/local-ads requests (value = request time), 2 and 3 control hashes (value 0),
 * 1 reply id of a reply section (value = that section's request_time).
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

typedef struct { uint32_t h[8]; uint8_t buf[64]; uint64_t len; size_t n; } sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,
    0xd807aa98,0x12835b01,0x243185be,0x550c7dc3,0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,
    0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,
    0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,0x06ca6351,0x14292967,
    0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,
    0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,
    0x19a4c116,0x1e376c08,0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,
    0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4*i] << 24 | (uint32_t)p[4*i+1] << 16 | (uint32_t)p[4*i+2] << 8 | p[4*i+3];
    for (i = 16; i < 64; i++)
        w[i] = w[i-16] + (ROR(w[i-15], 7) ^ ROR(w[i-15], 18) ^ (w[i-15] >> 3))
             + w[i-7] + (ROR(w[i-2], 17) ^ ROR(w[i-2], 19) ^ (w[i-2] >> 10));
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3]; e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d; c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19};
    memcpy(c->h, iv, sizeof iv); c->len = 0; c->n = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t len) {
    while (len--) {
        c->buf[c->n++] = *p++; c->len++;
        if (c->n == 64) { sha256_block(c, c->buf); c->n = 0; }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, lenb[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->n != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) lenb[i] = (uint8_t)(bits >> (56 - 8*i));
    sha256_update(c, lenb, 8);
    for (i = 0; i < 32; i++) out[i] = (uint8_t)(c->h[i/4] >> (24 - 8*(i%4)));
}

JNIEXPORT jbyteArray JNICALL
Java_com_cylenia_vpn_utils_RQControll_genparams(JNIEnv *env, jclass cls, jobject context, jint type, jlong value) {
    static const char key[] = "cylenia-rq-v1";
    sha256_ctx c;
    uint8_t tail[13], digest[32];
    const char *pkg = NULL;
    jstring name = NULL;
    jbyteArray result;
    int i;
    (void) cls;

    if (context != NULL) {
        jclass ctxClass = (*env)->GetObjectClass(env, context);
        jmethodID getName = (*env)->GetMethodID(env, ctxClass, "getPackageName", "()Ljava/lang/String;");
        if (getName != NULL) name = (jstring) (*env)->CallObjectMethod(env, context, getName);
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); name = NULL; }
        if (name != NULL) pkg = (*env)->GetStringUTFChars(env, name, NULL);
    }

    sha256_init(&c);
    sha256_update(&c, (const uint8_t *) key, sizeof key - 1);
    if (pkg != NULL) sha256_update(&c, (const uint8_t *) pkg, strlen(pkg));
    tail[0] = 0;
    for (i = 0; i < 4; i++) tail[1 + i] = (uint8_t)((uint32_t) type >> (24 - 8*i));
    for (i = 0; i < 8; i++) tail[5 + i] = (uint8_t)((uint64_t) value >> (56 - 8*i));
    sha256_update(&c, tail, sizeof tail);
    sha256_final(&c, digest);
    if (pkg != NULL) (*env)->ReleaseStringUTFChars(env, name, pkg);

    result = (*env)->NewByteArray(env, 32);
    if (result != NULL) (*env)->SetByteArrayRegion(env, result, 0, 32, (const jbyte *) digest);
    return result;
}
