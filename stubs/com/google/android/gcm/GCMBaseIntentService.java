// Stand-in for Google's GCM client library.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	protected GCMBaseIntentService() {
		super("GCM");
	}

	protected abstract String[] getSenderIds(Context context);
	protected abstract void onRegistered(Context context, String regId);
	protected abstract void onUnregistered(Context context, String regId);
	protected abstract void onMessage(Context context, Intent intent);
	protected abstract void onDeletedMessages(Context context, int total);
	public abstract void onError(Context context, String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String error = intent.getStringExtra("error");
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			if (intent.hasExtra("registration_id")) {
				onRegistered(this, intent.getStringExtra("registration_id"));
			} else if (intent.hasExtra("unregistered")) {
				onUnregistered(this, intent.getStringExtra("unregistered"));
			} else if (!(error.equals("SERVICE_NOT_AVAILABLE") && onRecoverableError(this, error))) {
				onError(this, error);
			}
		} else if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
			onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
		} else {
			onMessage(this, intent);
		}
	}
}
