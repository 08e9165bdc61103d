/*
 * Stand-in for Unity's player activity (com.unity3d.player.UnityPlayerActivity), which is not
 * served here: like Unity's, it becomes UnityPlayer.currentActivity when it is created.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates no player view, unlike Unity's activity.
        UnityPlayer.currentActivity = this;
    }
}
