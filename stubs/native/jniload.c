/*
 * Stand-in for the native decoder libjniload and its licence server, which can't be had.
 * It answers the native methods com.honeywell.barcode.DecodeManager declares, so the class loads
 * and runs, but it holds no decoder: activation always fails (no licence server answers), so no
 * decoder is created and no image decodes. Properties are kept so that what is set reads back.
 * Built by build/android.sh into target/native for this machine.
 */
#include <jni.h>

#define FN(type, name) JNIEXPORT type JNICALL Java_com_honeywell_barcode_DecodeManager_##name

#define MAX_PROPS 64
static jint prop_ids[MAX_PROPS], prop_vals[MAX_PROPS], prop_count;
static jint codabar_lengths[4];

FN(jint, LoadDecoder)(JNIEnv *env, jobject self, jobject context, jstring path) { return 1; }

/* No licence server: the activation is refused. */
FN(jint, RemoteActivation)(JNIEnv *env, jobject self, jobject context, jbyteArray serial,
                           jbyteArray code, jbyteArray device, jbyteArray key) { return 0; }

/* A decoder is only created for an activated licence, which this never has. */
FN(jint, CreateDecoder)(JNIEnv *env, jobject self, jint type, jint mode) { return 0; }
FN(void, DestroyDecoder)(JNIEnv *env, jobject self) {}
FN(jint, ReleaseDecoder)(JNIEnv *env, jobject self) { return 1; }
FN(jint, DecodeImage)(JNIEnv *env, jobject self, jbyteArray data, jint w, jint h, jint type) { return 0; }

FN(jint, SetProperty)(JNIEnv *env, jobject self, jint id, jint val) {
    for (int i = 0; i < prop_count; i++)
        if (prop_ids[i] == id) { prop_vals[i] = val; return 1; }
    if (prop_count == MAX_PROPS) return 0;
    prop_ids[prop_count] = id;
    prop_vals[prop_count++] = val;
    return 1;
}

FN(jint, GetProperty)(JNIEnv *env, jobject self, jint id) {
    for (int i = 0; i < prop_count; i++)
        if (prop_ids[i] == id) return prop_vals[i];
    return 0;
}

FN(jint, SetStringProperty)(JNIEnv *env, jobject self, jint id, jbyteArray val) { return 1; }
FN(void, SetMaxResults)(JNIEnv *env, jobject self, jint max) {}
FN(void, SetBoundCorrection)(JNIEnv *env, jobject self, jint type) {}

FN(void, SetCodabarLengthProperty)(JNIEnv *env, jobject self, jintArray lengths) {
    jsize n = (*env)->GetArrayLength(env, lengths);
    (*env)->GetIntArrayRegion(env, lengths, 0, n < 4 ? n : 4, codabar_lengths);
}

FN(jintArray, GetCodabarLengthProperty)(JNIEnv *env, jobject self) {
    jintArray a = (*env)->NewIntArray(env, 4);
    (*env)->SetIntArrayRegion(env, a, 0, 4, codabar_lengths);
    return a;
}

/* Nothing decodes, so there is never a result to describe. */
FN(jlongArray, GetSymIds)(JNIEnv *env, jobject self, jint i) { return (*env)->NewLongArray(env, 2); }
FN(jint, GetLength)(JNIEnv *env, jobject self, jint i) { return 0; }
FN(jbyteArray, GetResultByteData)(JNIEnv *env, jobject self, jint i) { return (*env)->NewByteArray(env, 0); }
FN(jdouble, GetDecodeTime)(JNIEnv *env, jobject self, jint i) { return 0; }
FN(jintArray, GetBounds)(JNIEnv *env, jobject self, jint i) { return (*env)->NewIntArray(env, 8); }
FN(jint, GetDiscardValue)(JNIEnv *env, jobject self, jint i) { return 0; }
FN(void, DiscardResult)(JNIEnv *env, jobject self, jint i) {}
