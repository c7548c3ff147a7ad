/*
 * Adds the keep-screen-on flag to the window of Unity's current activity, which must already be
 * set.
 */
package com.pelberex.flirtcity;

import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class ScreenFlagManager {
	public static void onResume() {
		UnityPlayer.currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
