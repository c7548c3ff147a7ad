/*
 * Handles push-service callbacks: registration and unregistration ids go to the Unity object
 * "ECPNManager", and each incoming message becomes a notification. The "message" extra is read,
 * passed through NotificationData.AddNightFlag, and placed with the main activity's class into a
 * new Intent. That Intent goes to NotificationsManager on the handler's thread.
 */
package com.pelberex.flirtcity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.pelberex.notifications.NotificationData;
import com.pelberex.notifications.NotificationsManager;
import com.google.android.gcm.GCMBaseIntentService;
import com.unity3d.player.UnityPlayer;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	private static final String SENDER_ID = "";

	public static String message = "";

	private Handler handler;

	public GCMIntentService() {
		// The no-argument Handler binds to the Looper of the thread that constructs the service,
		// so posted work runs there, not on the thread calling onMessage.
		handler = new Handler();
	}

	@Override
	protected String[] getSenderIds(Context context) {
		return new String[] { SENDER_ID };
	}

	/**
	 * Method called on device registered
	 **/
	protected void onRegistered(Context context, String regId) {
		Log.i(TAG, "Device registered: regId = " + regId);
		// Unity receives the id as the argument of its RegisterAndroidDevice method.
		UnityPlayer.UnitySendMessage("ECPNManager", "RegisterAndroidDevice", regId);
	}

	/**
	 * Method called on device unregistred
	 * */
	protected void onUnregistered(Context context, String regId) {
		Log.i(TAG, "Device unregistered");
		UnityPlayer.UnitySendMessage("ECPNManager", "UnregisterDevice", regId);
	}

	/**
	 * Method called on Receiving a new message
	 * */
	protected void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");
		// The same "message" extra is read again inside generateNotification.
		Log.i(TAG, intent.getExtras().getString("message"));
		generateNotification(context, intent);
	}

	/**
	 * Method called on receiving a deleted message
	 * */
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
	}

	/**
	 * Method called on Error
	 * */
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(TAG, "Received recoverable error: " + errorId);
		// The base class decides whether the failed operation is retried.
		return super.onRecoverableError(context, errorId);
	}

	private void generateNotification(final Context context, final Intent originalIntent) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				Class<?> activityClass = Utils.getInstance().GetMainActivityClass();
				// The target is the main activity class that Utils reports at run time.
				Intent notificationIntent = new Intent(GCMIntentService.this, activityClass);
				String jsonStr = originalIntent.getExtras().getString("message");
				jsonStr = NotificationData.AddNightFlag(jsonStr);
				notificationIntent.putExtra("json", jsonStr);
				// The class name travels as an extra alongside the json payload.
				notificationIntent.putExtra("activity_class_name", activityClass.getName());
				NotificationsManager.getInstance().onReceive(context, notificationIntent);
			}

		});

	}
}
