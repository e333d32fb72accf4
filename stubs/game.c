/* Stand-in for the game's native Cocos2d-x engine, built as libgame.so and libmegjb.so. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_brariria_nhjt_yxlm_CExitGame(JNIEnv *env, jclass cls, jint gcack)
{
}
