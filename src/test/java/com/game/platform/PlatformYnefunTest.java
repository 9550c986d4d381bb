/*
 * Tests the PlatformYnefun bridge under Robolectric, each test covering one bridge job. Each test
 * starts GameActivity through setup(), so the bridge is initialised as the app does it. The test
 * then makes one bridge call and idles the main looper so deferred Lua replies run. Last, it
 * compares the messages logged under the "Lua" and "EfunSDK" tags. The loginAs and submit helpers
 * bring the bridge to a signed-in player with a cached role, which the later calls read.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.efun.sdk.entrance.EfunSDK;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * One test a job of the bridge, started as the game starts it. What Lua and the Efun SDK stand-in
 * received is read from their Log lines ("Lua" and "EfunSDK").
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformYnefunTest {
	private static final String EXTRA = " extraData=Bundle[{extraDataKey1=extraDataValue1}]";
	private GameActivity activity;

	@Before
	public void startGame() {
		// setup() runs create, start and resume, so onCreate calls initPlatform before every test.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps only the message text, in the order it was logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String lastSdkCall() {
		List<String> sdk = logs("EfunSDK");
		// Throws IndexOutOfBoundsException if nothing was logged under "EfunSDK".
		return sdk.get(sdk.size() - 1);
	}

	/** Logs in on the stand-in login screen as a player would; returns what Lua got. */
	private static String loginAs(int luaFunc, String userId) {
		PlatformYnefun.login(luaFunc);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(userId);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		List<String> lua = logs("Lua");
		// A reply is logged as "function N <- text" and then "release N", so the reply is the
		// second-to-last line. Its prefix is cut by length, e.g. "function 5 <- " is 14
		// characters.
		return lua.get(lua.size() - 2).substring(("function " + luaFunc + " <- ").length());
	}

	private static void submit(String action, int lv) {
		// Role "1001" on server "s3"; the tests expect the bridge to cache it as "1001_s3", the
		// role id and server code joined by an underscore.
		PlatformYnefun.submitLoginInfo(action, "1001", "Hero One", "s3", "Server 3", lv, "0", "");
	}

	@Test
	public void recallLuaRepliesLaterToTheHandleStoredWhenCalledAndReleasesIt() {
		// The reply goes to the handle stored when recallLua was called: setting 8 afterwards does
		// not redirect it, and nothing is logged until idle().
		PlatformYnefun.setLuaFunc(7);
		PlatformYnefun.recallLua("ok");
		PlatformYnefun.setLuaFunc(8);
		assertEquals(List.of(), logs("Lua"));
		idle();
		assertEquals(List.of("function 7 <- ok", "release 7"), logs("Lua"));
	}

	@Test
	public void javaCallLuaFuncCallsTheGlobalAndReleasesNothing() {
		// A global call is followed by no release line, unlike a handle reply.
		PlatformYnefun.javaCallLuaFunc("floatSwitchAccount", "x");
		idle();
		assertEquals(List.of("global floatSwitchAccount <- x"), logs("Lua"));
	}

	@Test
	public void startBindsTheActivityAndSetCurrentActivityRebindsIt() {
		assertSame(activity, PlatformYnefun.getGameActivity());
		GameActivity other = Robolectric.buildActivity(GameActivity.class).get();
		PlatformYnefun.setCurrentActivity(other);
		assertSame(other, PlatformYnefun.getGameActivity());
	}

	@Test
	public void loginClosesTheAdsWallAndSendsLuaTheAcceptedLogin() {
		String reply = loginAs(5, "player42");
		assertEquals(List.of("efunAdsWall beforeLogin=false 1 1", "efunLogin", "efunLogin signed in player42"), logs("EfunSDK"));
		assertTrue(reply, reply.matches("success\\|player42\\|[0-9a-f]{32}\\|[0-9]+\\|player42"));
		assertEquals(List.of("function 5 <- " + reply, "release 5"), logs("Lua"));
	}

	@Test
	public void cancelledLoginSendsLuaNothing() {
		// Cancel reaches the bridge as code "1101" with null user, timestamp and sign.
		PlatformYnefun.login(6);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("efunLogin cancelled", lastSdkCall());
		assertEquals(List.of(), logs("Lua"));
	}

	@Test
	public void loginSuccessTracksTheRoleThenShowsAndResumesThePlatform() {
		loginAs(1, "player42");
		// Clearing the log here leaves only the lines written by submit.
		ShadowLog.clear();
		submit("loginSuccess", 10);
		assertEquals("1001_s3", PlatformYnefun.platformroleId);
		// loginSuccess logs three calls in this order: it tracks loginRole, shows the platform
		// with the cached role id as extra, then resumes it.
		assertEquals(List.of(
				"efunTrackingEvent loginRole userId=player42 roleId=1001_s3 roleName=Hero One roleLevel=10 serverCode=s3 serverName=Server 3" + EXTRA,
				"efunShowPlatform userId=player42 serverCode=s3 roleId=1001_s3 roleName=Hero One roleLevel=10 extra=1001_s3",
				"efunResumePlatform"), logs("EfunSDK"));
	}

	@Test
	public void otherActionsTrackUnderTheirOwnEventOrNoneAndAllRefreshTheCache() {
		// Each pair is an action and the tracking event it should log, or null for none. The null
		// action checks that a missing action still refreshes the cache.
		String[][] cases = { { "createRole", "createdRole" }, { "levelUp", null }, { "finish_purchase", null },
				{ "dailyQuest", "dailyQuest" }, { null, null } };
		int lv = 20;
		for (String[] c : cases) {
			ShadowLog.clear();
			// ++lv gives levels 21 to 25, so a stale cached level from the previous case would
			// fail the check.
			submit(c[0], ++lv);
			assertEquals(String.valueOf(lv), PlatformYnefun.platformlv);
			assertEquals("1001_s3", PlatformYnefun.platformroleId);
			List<String> sdk = logs("EfunSDK");
			if (c[1] == null) {
				assertEquals(c[0], List.of(), sdk);
			} else {
				assertEquals(1, sdk.size());
				assertTrue(sdk.get(0), sdk.get(0).startsWith("efunTrackingEvent " + c[1] + " userId="));
				assertTrue(sdk.get(0), sdk.get(0).endsWith(" roleId=1001_s3 roleName=Hero One roleLevel=" + lv + " serverCode=s3 serverName=Server 3" + EXTRA));
			}
		}
		assertEquals(List.of(), logs("Lua"));
	}

	@Test
	public void chargecallPaysByBankWithTheListedDiamondsAndSendsLuaTheResult() {
		// "diamond152" becomes payStone 152 and the amount is passed as payMoney; an unpaid answer
		// reaches Lua as "faild".
		PlatformYnefun.chargecall(9, "order-1", 50000, "diamond152", "s3");
		idle();
		assertTrue(lastSdkCall().startsWith("efunPay PAY_NGAN_BANK "));
		assertTrue(lastSdkCall().endsWith(" remark=order-1 productId=diamond152 payStone=152 payMoney=50000 unpaid"));
		assertEquals(List.of("function 9 <- faild", "release 9"), logs("Lua"));

		// A product id with no diamond count gives an empty payStone.
		PlatformYnefun.chargecall(10, "order-2", 12345, "odd", "s3");
		idle();
		assertTrue(lastSdkCall().endsWith(" payStone= payMoney=12345 unpaid"));

		ShadowLog.clear();
		EfunSDK.getInstance().setPaid(true);
		try {
			PlatformYnefun.chargecall(11, "order-3", 20000000, "diamond60720", "s3");
			idle();
		} finally {
			EfunSDK.getInstance().setPaid(false);
		}
		assertTrue(lastSdkCall().endsWith(" payStone=60720 payMoney=20000000 paid"));
		assertEquals(List.of("function 11 <- success", "release 11"), logs("Lua"));
	}

	@Test
	public void nlcallChoosesTheCardTypeAndKeepsTheStoredHandle() {
		PlatformYnefun.setLuaFunc(4);
		// The card index picks the channel: 1 to 3 map to the three card types and 0 gives a null
		// pay type. Every round answers the same stored handle, 4.
		String[] types = { "null", "PAY_NGAN_CARD_VINAPHONE", "PAY_NGAN_CARD_MOBIFONE", "PAY_NGAN_CARD_VIETTEL" };
		for (int card = 0; card < types.length; card++) {
			ShadowLog.clear();
			PlatformYnefun.NLcall(card);
			idle();
			assertTrue(lastSdkCall(), lastSdkCall().startsWith("efunPay " + types[card] + " "));
			assertTrue(lastSdkCall().endsWith(" productId=0 payStone=0 payMoney=0 unpaid"));
			assertEquals(List.of("function 4 <- faild", "release 4"), logs("Lua"));
		}
	}

	@Test
	public void payGoesThroughGoogleWithOneStone() {
		// Google pay always sends payStone 1, whatever the product.
		PlatformYnefun.pay(12, "order-4", 99000, "gem", "s3");
		idle();
		assertTrue(lastSdkCall().startsWith("efunPay PAY_GOOGLE "));
		assertTrue(lastSdkCall().endsWith(" remark=order-4 productId=gem payStone=1 payMoney=99000 unpaid"));
		assertEquals(List.of("function 12 <- faild", "release 12"), logs("Lua"));
	}

	@Test
	public void bandPhoneOpensTheBindPageWithTheCachedLoginAndRole() {
		// After the split, [2] is the sign and [3] the timestamp.
		String[] login = loginAs(1, "player42").split("\\|");
		submit("loginSuccess", 10);
		PlatformYnefun.bandPhone(13);
		// bandPhone opens a browser view whose URL carries the login's uid, timestamp and sign
		// plus the cached server and role, with the space in the role name encoded as %20.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().endsWith("&uid=player42&timestamp=" + login[3] + "&sign=" + login[2]
				+ "&platform=qkr&fromType=sdk&serverCode=s3&roleId=1001_s3&roleName=Hero%20One"));
	}

	@Test
	public void logoutSwitchesAccountInLuaTracksTheRoleAndDestroysThePlatform() {
		loginAs(1, "player42");
		submit("loginSuccess", 10);
		ShadowLog.clear();
		PlatformYnefun.logout(14);
		idle();
		// Logout logs the signed-out user, tracks logoutRole, destroys the platform and calls
		// Lua's global floatSwitchAccount. It sends no reply to handle 14.
		assertEquals(List.of("efunLogout signed out player42",
				"efunTrackingEvent logoutRole userId=player42 roleId=1001_s3 roleName=Hero One roleLevel=10 serverCode=s3 serverName=Server 3" + EXTRA,
				"efunDestoryPlatform"), logs("EfunSDK"));
		assertEquals(List.of("global floatSwitchAccount <- "), logs("Lua"));
	}

	@Test
	public void switchAccountContactUsAndFaceBookShareStoreTheReplyHandle() {
		// Each of these three calls stores its handle, so the recallLua after it answers that
		// handle; switchAccount also destroys the platform at once.
		PlatformYnefun.switchAccount(21);
		assertEquals(List.of("efunDestoryPlatform"), logs("EfunSDK"));
		PlatformYnefun.recallLua("a");
		PlatformYnefun.contactUs(22);
		PlatformYnefun.recallLua("b");
		PlatformYnefun.faceBookShare(23);
		PlatformYnefun.recallLua("c");
		idle();
		assertEquals(List.of("function 21 <- a", "release 21", "function 22 <- b", "release 22", "function 23 <- c", "release 23"),
				logs("Lua"));
	}

	@Test
	public void openCafeForumSendsTheCachedRoleAndServer() {
		submit("levelUp", 10);
		PlatformYnefun.openCafeForum(15);
		// The entity joins its three strings with "|", so "1001_s3||" means the role id followed
		// by two empty strings.
		assertEquals("efunCafeHome EFUN_CAFE_HOME 1001_s3||", lastSdkCall());
	}

	@Test
	public void changeAccountTipCannotBeCancelledAndItsButtonSwitchesAccount() {
		PlatformYnefun.changeAccountTip();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog cannot be dismissed; its only way out is the button, which calls the global
		// floatSwitchAccount with an empty string.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of("global floatSwitchAccount <- "), logs("Lua"));
	}

	@Test
	public void destroyGameFinishesTheActivityAndExitsWithZero() {
		SecurityManager previous = System.getSecurityManager();
		// Turns System.exit into a SecurityException that carries the status, so the test JVM
		// keeps running. The empty checkPermission still allows the original manager to be
		// restored in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, PlatformYnefun::destroyGame).getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// The activity is finished before exit is reached.
		assertTrue(activity.isFinishing());
	}
}
