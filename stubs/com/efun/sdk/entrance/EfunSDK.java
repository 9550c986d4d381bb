// Stand-in for the Efun SDK's entry point. No ad, sign-in, billing, tracking, floating platform or
// forum service runs here: each call writes one Log line (tag "EfunSDK") naming the call and the
// values it was given. The ads wall closes at once, login is a plain dialog whose sign is made
// here since no server signs, and billing answers unpaid unless a test's own call says otherwise.
package com.efun.sdk.entrance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.entity.EfunAdsWallEntity;
import com.efun.sdk.entrance.entity.EfunCafeEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunTrackingEventEntity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EfunSDK {
	private static final String TAG = "EfunSDK";
	private static final EfunSDK instance = new EfunSDK();

	private String signedInUserId = null;
	private boolean paid = false;

	public static EfunSDK getInstance() {
		return instance;
	}

	/** For tests only: whether later payments are answered as paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void efunAdsWall(Activity activity, EfunAdsWallEntity entity) {
		Log.i(TAG, "efunAdsWall " + entity);
		entity.getCloseCallBack().webViewClosed();
	}

	public void efunLogin(Activity activity, final EfunLoginEntity entity) {
		Log.i(TAG, "efunLogin");
		final EditText account = new EditText(activity);
		account.setHint("account id");
		new AlertDialog.Builder(activity).setTitle("Efun login").setView(account)
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userId = account.getText().toString();
						long timestamp = System.currentTimeMillis() / 1000;
						signedInUserId = userId;
						Log.i(TAG, "efunLogin signed in " + userId);
						entity.getLoginListener().onFinishLoginProcess(new LoginParameters("1000", userId, timestamp, sign(userId, timestamp)));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i(TAG, "efunLogin cancelled");
						entity.getLoginListener().onFinishLoginProcess(new LoginParameters("1101", null, null, null));
					}
				})
				.show();
	}

	private static String sign(String userId, long timestamp) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((userId + timestamp).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void efunLogout(Activity activity, EfunLogoutEntity entity) {
		Log.i(TAG, "efunLogout signed out " + signedInUserId);
		signedInUserId = null;
		entity.getLogoutListener().afterLogout();
	}

	public void efunPay(Activity activity, EfunPayEntity entity) {
		Log.i(TAG, "efunPay " + entity + (paid ? " paid" : " unpaid"));
		if (paid) {
			entity.getPayCallBack().onPaySuccess(new Bundle());
		} else {
			entity.getPayCallBack().onPayFailure(new Bundle());
		}
	}

	public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
		Log.i(TAG, "efunTrackingEvent " + entity);
	}

	public void efunShowPlatform(Activity activity, EfunPlatformEntity entity) {
		Log.i(TAG, "efunShowPlatform " + entity);
	}

	public void efunResumePlatform(Activity activity) {
		Log.i(TAG, "efunResumePlatform");
	}

	public void efunDestoryPlatform(Activity activity) {
		Log.i(TAG, "efunDestoryPlatform");
	}

	public void efunCafeHome(Activity activity, EfunCafeEntity entity) {
		Log.i(TAG, "efunCafeHome " + entity);
	}
}
