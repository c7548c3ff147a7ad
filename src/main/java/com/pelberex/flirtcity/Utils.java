/*
 * A singleton that picks the activity class to open: the one registered with NotificationsManager,
 * or else PlayerNativeActivity.
 */
package com.pelberex.flirtcity;

import com.pelberex.notifications.NotificationsManager;

public class Utils {
	private static final Utils instance = new Utils();

	public static Utils getInstance() {
		return instance;
	}

	public Class<?> GetMainActivityClass() {
		Class<?> activityClass = NotificationsManager.getInstance().GetMainActivityClass();
		// If SetMainActivityClass was never called, the registered class is null and the fallback
		// is used.
		return activityClass != null ? activityClass : PlayerNativeActivity.class;
	}
}
