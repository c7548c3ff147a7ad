/*
 * Links system notifications to the Unity game. onReceive turns the JSON extra of an incoming
 * intent into a notification. Tapping it opens the activity named in that intent and carries the
 * same JSON along. When that activity hands its intent to OnActivate, the JSON is passed to Unity
 * once. The main activity class is shared state: SetMainActivityClass writes it and Utils reads
 * it.
 */
package com.pelberex.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class NotificationsManager {
	private static final NotificationsManager instance = new NotificationsManager();

	private Class<?> mainActivityClass;

	public static NotificationsManager getInstance() {
		return instance;
	}

	public void SetMainActivityClass(Class<?> activityClass) {
		mainActivityClass = activityClass;
	}

	public Class<?> GetMainActivityClass() {
		return mainActivityClass;
	}

	public void onReceive(Context context, Intent intent) {
		// A missing extra makes parsing fail, so nothing is posted and only a log line is written.
		String json = intent.getStringExtra("json");
		try {
			JSONObject data = new JSONObject(json);
			// Every notification uses id 0, so a new one replaces the last. A payload whose night
			// flag is true plays no default sound. A missing title or text throws, and the
			// exception is logged rather than rethrown.
			context.getSystemService(NotificationManager.class).notify(0,
					new Notification.Builder(context).setSmallIcon(android.R.drawable.sym_def_app_icon)
							.setContentTitle(data.getString("title")).setContentText(data.getString("text"))
							.setDefaults(data.optBoolean("night") ? 0 : Notification.DEFAULT_SOUND).setAutoCancel(true)
							.setContentIntent(PendingIntent.getActivity(context, 0, new Intent().putExtra("json", json)
									.setClassName(context, intent.getStringExtra("activity_class_name")),
									PendingIntent.FLAG_UPDATE_CURRENT))
							.build());
		} catch (Exception e) {
			Log.e("NotificationsManager", json, e);
		}
	}

	public void OnActivate(Intent intent) {
		String json = intent.getStringExtra("json");
		if (json != null) {
			UnityPlayer.UnitySendMessage("NotificationsManager", "OnActivate", json);
			// Removing the extra stops a later call with the same intent, such as another resume,
			// from sending the message again.
			intent.removeExtra("json");
		}
	}
}
