/*
 * Hands the Android lifecycle to the static PlatformYnefun bridge: onCreate passes this activity
 * to initPlatform, and each later callback is forwarded only after the framework's own handling
 * has run.
 */
package com.game.platform;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: it starts the bridge and hands it the lifecycle.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformYnefun.initPlatform(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformYnefun.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformYnefun.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformYnefun.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlatformYnefun.onDestroy();
	}
}
