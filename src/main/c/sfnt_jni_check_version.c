#include <jni.h>
#include <stdio.h>
#include <string.h>

#define W(o) (p[o] | p[(o) + 1] << 8)

JNIEXPORT jint JNICALL Java_com_telbevo_dll_DLLVersion_getDllVersion(
        JNIEnv *env, jobject obj, jstring dllpath, jbyteArray version){
    const char *path = (*env)->GetStringUTFChars(env, dllpath, NULL);
    FILE *f = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, dllpath, path);
    if(f == NULL){
        return 1;
    }
    unsigned char p[16] = {0};
    int c, rc = 2;
    while(rc && (c = fgetc(f)) != EOF){
        memmove(p, p + 1, 15);
        p[15] = c;
        /* VS_FIXEDFILEINFO: signature, then dwStrucVersion 0x00010000 */
        if(!memcmp(p, "\xBD\x04\xEF\xFE\0\0\1\0", 8)){
            char s[24];
            jsize len = sprintf(s, "%u.%u.%u.%u", W(10), W(8), W(14), W(12)),
                max = (*env)->GetArrayLength(env, version);
            (*env)->SetByteArrayRegion(env, version, 0, len < max ? len : max,
                    (jbyte *)s);
            rc = 0;
        }
    }
    fclose(f);
    return rc;
}
