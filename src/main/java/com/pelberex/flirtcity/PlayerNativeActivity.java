/*
 * Wraps the Unity native player activity, hiding the title bar and wiring the notifications
 * singleton into its lifecycle: creation registers this class, and every resume hands it the
 * activity's current intent.
 */
package com.pelberex.flirtcity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.pelberex.notifications.NotificationsManager;
import com.unity3d.player.UnityPlayerNativeActivity;

public class PlayerNativeActivity extends UnityPlayerNativeActivity {
    private static final String TAG = "PlayerNativeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Toast.makeText(this, "Android-1.com", Toast.LENGTH_LONG).show();
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.i("myTest", "I am PlayerNativeActivity");
        NotificationsManager.getInstance().SetMainActivityClass(getClass());
        Log.d(TAG, "onCreate end!");
    }

    @Override
    protected void onResume() {
        ScreenFlagManager.onResume();
        NotificationsManager.getInstance().OnActivate(getIntent());
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume passes it to OnActivate instead of the
        // launch intent.
        setIntent(intent);
    }
}
