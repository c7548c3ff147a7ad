/*
 * Adds a "night" flag to a JSON payload, true from 22:00 through 07:59 local time, and returns
 * malformed JSON unchanged.
 */
package com.pelberex.notifications;

import java.util.Calendar;

import org.json.JSONObject;

public class NotificationData {
	public static String AddNightFlag(String json) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		try {
			return new JSONObject(json).put("night", hour >= 22 || hour < 8).toString();
		} catch (Exception e) {
			return json;
		}
	}
}
