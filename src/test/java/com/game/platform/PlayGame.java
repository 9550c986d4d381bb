package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: runs the game under Robolectric, its host, and plays the Lua script's part,
 * printing every Log line. It asserts nothing: mvn -B test -Dtest=PlayGame
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(GameActivity.class).setup();

		// The player types an account id on the stand-in login screen and presses Login.
		PlatformYnefun.login(1);
		AlertDialog loginScreen = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(loginScreen).getView()).setText("player42");
		loginScreen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		PlatformYnefun.submitLoginInfo("loginSuccess", "1001", "Hero One", "s3", "Server 3", 10, "0", "");
		PlatformYnefun.chargecall(2, "order-1", 50000, "diamond152", "s3");
		shadowOf(Looper.getMainLooper()).idle();
		PlatformYnefun.logout(3);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
