/*
 * Stand-in for the app's native library "native-lib" (not part of this repository).
 * Each function returns a setting of this machine, read from a Java system property:
 *   app.baseUrl        (default http://localhost:8080/)  the web API that stubs/server serves
 *   app.secretKeyName  (default X-Api-Key)               the auth header's name
 *   app.secretKeyValue (default local-dev-key)           the auth header's value
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL
Java_com_telbenor_horrormodwednesday_Apptanggulkretek_getBaseUrl(JNIEnv *env, jobject self) {
    return property(env, "app.baseUrl", "http://localhost:8080/");
}

JNIEXPORT jstring JNICALL
Java_com_telbenor_horrormodwednesday_Apptanggulkretek_getSecretKeyName(JNIEnv *env, jobject self) {
    return property(env, "app.secretKeyName", "X-Api-Key");
}

JNIEXPORT jstring JNICALL
Java_com_telbenor_horrormodwednesday_Apptanggulkretek_getSecretKeyValue(JNIEnv *env, jobject self) {
    return property(env, "app.secretKeyValue", "local-dev-key");
}
