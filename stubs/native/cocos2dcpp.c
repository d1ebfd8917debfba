/*
 * Stand-in for the game's C++ library (libcocos2dcpp.so): the cocos2d-x game itself is not rebuilt here.
 * It implements the native methods the Java side calls; each prints, through System.out, what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void game_print(JNIEnv *env, const char *text)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

static const char *utf(JNIEnv *env, jstring s)
{
	return s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
}

JNIEXPORT void JNICALL Java_com_calvirix_root_root_nativeRewardUserForVideoAd(JNIEnv *env, jclass cls, jint rewardPoints)
{
	char text[128];
	snprintf(text, sizeof text, "GAME :: nativeRewardUserForVideoAd(%d)", rewardPoints);
	game_print(env, text);
}

JNIEXPORT void JNICALL Java_com_calvirix_root_root_nativeVideoAdFailed(JNIEnv *env, jclass cls)
{
	game_print(env, "GAME :: nativeVideoAdFailed()");
}

JNIEXPORT void JNICALL Java_com_calvirix_root_root_nativeSetAdmobShownVarFalse(JNIEnv *env, jclass cls, jint id)
{
	char text[128];
	snprintf(text, sizeof text, "GAME :: nativeSetAdmobShownVarFalse(%d)", id);
	game_print(env, text);
}

JNIEXPORT void JNICALL Java_com_calvirix_root_root_nativeRewardUserForDownloadingOurOtherApplication(JNIEnv *env, jclass cls)
{
	game_print(env, "GAME :: nativeRewardUserForDownloadingOurOtherApplication()");
}

JNIEXPORT void JNICALL Java_com_calvirix_root_root_nativeOurcallFromGCM(JNIEnv *env, jclass cls, jstring notifType, jstring functionName,
		jstring userDefaultKey, jstring userDefaultValue, jstring param1, jstring param2, jstring param3)
{
	char text[2048];
	snprintf(text, sizeof text, "GAME :: nativeOurcallFromGCM(%s, %s, %s, %s, %s, %s, %s)", utf(env, notifType), utf(env, functionName),
			utf(env, userDefaultKey), utf(env, userDefaultValue), utf(env, param1), utf(env, param2), utf(env, param3));
	game_print(env, text);
}

JNIEXPORT void JNICALL Java_com_common_InAppManager_nativeInAppPurchaseCompleted(JNIEnv *env, jclass cls, jint itemId)
{
	char text[128];
	snprintf(text, sizeof text, "GAME :: nativeInAppPurchaseCompleted(%d)", itemId);
	game_print(env, text);
}
