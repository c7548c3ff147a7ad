/*
 * Robolectric tests that feed fake GCM intents to GCMIntentService and check three things: the
 * notification it posts, the activity opened from that notification, and the Unity messages that
 * the UnityPlayer stub writes to the log.
 */
package com.pelberex.flirtcity;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FlirtCityTest {
	/**
	 * Runs one GCM intent through the service, then idles the main looper so that posted work
	 * completes. It returns notification 0, or null if none was posted.
	 */
	static Notification gcm(String action, String key, String value) {
		Robolectric.buildIntentService(GCMIntentService.class, new Intent("com.google.android.c2dm.intent." + action).putExtra(key, value)).create().handleIntent();
		ShadowLooper.idleMainLooper();
		return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
	}

	/**
	 * Joins, in order, every message logged under the Unity tag, so one string can be checked
	 * against a sequence of calls.
	 */
	static String unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).reduce("", String::concat);
	}

	@Test
	public void registration() {
		gcm("REGISTRATION", "registration_id", "id");
		gcm("REGISTRATION", "unregistered", "id");
		assertEquals("ECPNManager.RegisterAndroidDevice(id)ECPNManager.UnregisterDevice(id)", unity());
	}

	@Test
	public void pushLaunchesGameOnce() {
		// A message that is not JSON must post no notification.
		assertNull(gcm("RECEIVE", "message", "x"));
		var notification = gcm("RECEIVE", "message", "{\"title\":\"T\",\"text\":\"Hi\"}");
		assertEquals("Hi", notification.extras.getString("android.text"));
		var open = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(PlayerNativeActivity.class.getName(), open.getComponent().getClassName());
		// The extra pause and resume run onResume a second time, so the check below proves the
		// payload reaches Unity only once.
		var game = Robolectric.buildActivity(PlayerNativeActivity.class, open).setup().pause().resume().get();
		assertEquals("Android-1.com", ShadowToast.getTextOfLatestToast());
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The pattern [^(]+ allows the fields added after text but no second logged message, since
		// every message holds a parenthesis.
		assertTrue(unity().matches("NotificationsManager.OnActivate\\(\\{\"title\":\"T\",\"text\":\"Hi\",[^(]+"));
	}
}
