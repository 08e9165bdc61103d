/*
 * Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which is not served here.
 * It holds the current activity and writes each message meant for a game object to
 * Android's log (tag "Unity"), where the start and the tests read it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
    }
}
