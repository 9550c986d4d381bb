/*
 * Bridges Lua game scripts to the EfunSDK on Android. Lua calls static methods that store a Lua
 * callback handle and post the SDK call to the activity's UI thread. Replies go back through
 * recallLua, which queues the call on the Cocos2d-x GL thread and releases the handle;
 * javaCallLuaFunc instead calls a named Lua global. Static fields hold shared state: the activity,
 * the current handle, and user and role data. The login callback and submitLoginInfo write that
 * data, and the pay, cafe, phone-binding and tracking calls read it. initPlatform or
 * setCurrentActivity must run before any other method, and login and submitLoginInfo should come
 * before calls that need user or role values.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.EfunLogoutListener;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.constant.EfunCafeType;
import com.efun.sdk.entrance.constant.EfunPayType;
import com.efun.sdk.entrance.entity.EfunAdsWallEntity;
import com.efun.sdk.entrance.entity.EfunCafeEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunTrackingEventEntity;
import com.efun.web.ads.inter.EfunAdsWeb;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformYnefun {
	private static final String TAG = "JNI_GameSdk";

	/**
	 * Set by initPlatform or setCurrentActivity, and almost every method dereferences it. In
	 * methods like login the runOnUiThread call sits outside the try block, so a null activity
	 * throws back to the Lua caller instead of being logged.
	 */
	static Activity _gameActivity = null;
	/**
	 * A single shared slot for the Lua callback handle. Each setLuaFunc overwrites it and
	 * recallLua reads it, so the most recent call that stored a handle receives the next reply.
	 */
	private static int _luaFunc = 0;
	/**
	 * showEntity sets this to false just before passing it to the ads wall, so the wall is always
	 * built with false.
	 */
	private static boolean mIsBeforeLogin = false;
	/**
	 * Holds roleId and serverId joined by an underscore, written by submitLoginInfo. It stays an
	 * empty string until that method runs.
	 */
	static String platformroleId = "";
	static String platformroleName = "";
	static String platformlv = "";
	/**
	 * Written only by the login callback in showLogin, together with platformTimestamp and
	 * platformSign; bandPhone puts all three into its URL.
	 */
	static String platformUserId = "";
	static String platformServerId = "";
	private static String platformVip = "";
	static String platformServerName = "";
	private static String platformTimestamp = "";
	private static String platformSign = "";

	public static void setLuaFunc(int luaFunc) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + luaFunc);
		_luaFunc = luaFunc;
	}

	/**
	 * Captures the current _luaFunc when recallLua is called, not when the runnable runs, so a
	 * later setLuaFunc does not redirect a reply that is already queued.
	 */
	public static void recallLua(String data) {
		class LuaRunnable implements Runnable {

			public int luaFunc;
			public String data;

			public LuaRunnable(int luaFunc, String data) {
				this.luaFunc = luaFunc;
				this.data = data;
			}

			@Override
			public void run() {
				try {
					Log.e(TAG, "recallLua calling...luaFunc=" + luaFunc + ";data=" + this.data);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
					// The handle is released right after its one call, so each stored handle can
					// answer only once, and the next reply needs a fresh setLuaFunc.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}
		LuaRunnable r = new LuaRunnable(_luaFunc, data);

		// queueEvent runs the runnable on the Cocos2d-x GL thread, where the Lua state lives,
		// rather than on the caller's thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(r);
	}

	/**
	 * Calls a Lua global by name on the GL thread. Unlike recallLua it neither reads nor releases
	 * _luaFunc, so the stored handle stays available.
	 */
	public static void javaCallLuaFunc(String luaFunctionName, String value) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName=" + luaFunctionName + ";value=" + value);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, value);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Does not post to the UI thread itself, so callers must already be on it when the dialog is
	 * built and shown.
	 */
	public static void changeAccountTip() {
		AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
		ab.setMessage("请重新登录游戏！");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PlatformYnefun.javaCallLuaFunc("floatSwitchAccount", "");
			}
		});
		// Not cancelable, so the only way out of the dialog is the confirm button, which always
		// triggers the account switch in Lua.
		ab.setCancelable(false);
		ab.show();
	}

	public static void destroyGame() {
		// finish is requested first, but System.exit ends the process at once, so nothing after
		// destroyGame runs.
		_gameActivity.finish();
		System.exit(0);
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	public static void initPlatform(Activity gameActivity) {
		_gameActivity = gameActivity;
	}

	/**
	 * Replaces the activity that every later call uses, so SDK screens opened afterwards attach to
	 * the new activity.
	 */
	public static void setCurrentActivity(Activity gameActivity) {
		Log.e(TAG, "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}

	/**
	 * 显示公告
	 * 
	 */
	public static void showEntity() {
		mIsBeforeLogin = false;

		// Login starts only when the ad web view closes, because the close callback is what calls
		// showLogin.
		EfunAdsWallEntity adsWallEntity = EfunAdsWallEntity.getAdsWallDefault(mIsBeforeLogin, 1, 1, new EfunAdsWeb.CloseCallBack() {
			@Override
			public void webViewClosed() {
				// 在disMiss后执行回调::调用登录
				showLogin();
			}
		});
		// 显示广告
		EfunSDK.getInstance().efunAdsWall(_gameActivity, adsWallEntity);
	}

	/**
	 * 显示登录
	 */
	public static void showLogin() {
		EfunLoginEntity efunLoginEntity = new EfunLoginEntity(new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters parameters) {
				// Codes 1000 and 1006 both count as success. For 1101 and every other code nothing
				// is sent back, so Lua gets no reply and the stored handle is left unused.
				if ("1000".equals(parameters.getCode()) || "1006".equals(parameters.getCode())) {
					/**---------------------游戏自己的登录处理逻辑-----------------------------------*/
					String sign = parameters.getSign();
					// Appending an empty string turns the id into text; a null id becomes the text
					// null.
					String userId = parameters.getUserId() + "";
					String timestamp = parameters.getTimestamp() + "";
					Log.i("efunsign", "received=" + (sign != null));
					Log.i("efunuserId", userId);
					Log.i("efuntimestamp", timestamp);
					
					platformUserId = userId;
					platformTimestamp = timestamp;
					platformSign = sign;

					// The reply carries the user id in both the second and fifth fields. For
					// example, user 123, sign abc and timestamp 99 give success|123|abc|99|123.
					String ret = "success|"+userId+"|"+sign+"|"+timestamp+"|"+userId;
					recallLua(ret);
				} else if ("1101".equals(parameters.getCode())) {
				}
			}
		});
		// 显示登录界面
		EfunSDK.getInstance().efunLogin(_gameActivity, efunLoginEntity);
	}

	/**
	 * Stores the handle and opens the ads wall. The reply arrives only after the wall closes and
	 * the SDK login finishes, through the listener in showLogin.
	 */
	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");

					setLuaFunc(luaFunc);

					showEntity();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	// 切换账号
	public static void switchAccount(final int luaFunc) {
		Log.e(TAG, "switchAccount calling...");
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "switchAccount run calling...");
					setLuaFunc(luaFunc);
					// Only tears down the SDK platform. Nothing here calls recallLua, so the
					// handle stored just above gets no reply from this method.
					EfunSDK.getInstance().efunDestoryPlatform(_gameActivity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void contactUs(final int luaFunc) {
		Log.e(TAG, "contactUs calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "contactUs run calling...");
					// Only stores the handle; no SDK call is made and no reply is sent.
					setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void faceBookShare(final int luaFunc) {
		Log.e(TAG, "faceBookShare calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "faceBookShare run calling...");
					// Only stores the handle; no SDK call is made and no reply is sent.
					setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void openCafeForum(final int luaFunc) {
		Log.e(TAG, "openCafeForum calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "openCafeForum run calling...");

					setLuaFunc(luaFunc);

					// Uses the composite roleId_serverId from submitLoginInfo, which is an empty
					// string before that call.
					EfunCafeEntity cafeEntity = new EfunCafeEntity(EfunCafeType.EFUN_CAFE_HOME, platformroleId, "", "");
					EfunSDK.getInstance().efunCafeHome(_gameActivity, cafeEntity);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * orderId goes to the SDK as the remark and cId as the product id. serverId comes from the
	 * argument, not from platformServerId.
	 */
	public static void chargecall(final int luaFunc, final String orderId, final int money, final String cId, final String serverId) {
		Log.e(TAG, "chargecall calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "luaFunc=" + cId);
					setLuaFunc(luaFunc);
					
					// 按付款金额对应的钻石数量
					String stone = "";
					
					// Maps the payment amount to a stone count; for example, money 200000 gives
					// "607". Any amount not listed leaves stone empty, and the request is still
					// sent.
					switch (money) {
					case 50000:
						stone = "152";
						break;
					case 100000:
						stone = "304";
						break;
					case 200000:
						stone = "607";
						break;
					case 500000:
						stone = "1518";
						break;
					case 1000000:
						stone = "3036";
						break;
					case 2000000:
						stone = "6072";
						break;
					case 5000000:
						stone = "15180";
						break;
					case 10000000:
						stone = "30360";
						break;
					case 20000000:
						stone = "60720";
						break;
					default:
						break;
					}

					// Uses a fixed bank pay type together with the computed stone count, where pay
					// uses the Google type and a fixed count.
					EfunPayType type = EfunPayType.PAY_NGAN_BANK;
					String userId = platformUserId;
					String serverCode = serverId;
					String roleId = platformroleId;
					String roleName = platformroleName;
					String roleLevel = platformlv;
					String remark = orderId;
					String productId = cId;
					String payStone = stone;
					// The amount goes to the SDK as decimal text, so 50000 becomes "50000".
					String payMoney = String.valueOf(money);

					EfunPayEntity efunPayEntity = new EfunPayEntity(type, userId, serverCode, roleId, roleName, roleLevel, remark, productId, payStone,
							payMoney, new EfunPayCallBack(){
						@Override
						public void onPaySuccess(Bundle arg0) {
							Log.i("efun", "===========success==============");
							// Both outcomes reply through recallLua with the plain strings success
							// or faild, which the Lua side must match exactly.
							recallLua("success");
						}

						@Override
						public void onPayFailure(Bundle arg0) {
							Log.i("efun", "===========failure==============");
							recallLua("faild");
						}
						
					});
					EfunSDK.getInstance().efunPay(_gameActivity, efunPayEntity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * cardType (1 to 3) selects the card pay type and is not a Lua handle. It never goes to
	 * setLuaFunc, so replies go to whichever handle was stored last.
	 */
	public static void NLcall(final int cardType) {
		Log.e(TAG, "NLcall calling...cardType=" + cardType);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "NLcall run calling...");

					EfunPayType type = null;
					
					// Values 1 to 3 choose one of three card pay types. Any other value leaves
					// type null, and it is passed to the SDK unchanged.
					switch (cardType) {
					case 1:
						type = EfunPayType.PAY_NGAN_CARD_VINAPHONE;
						break;
					case 2:
						type = EfunPayType.PAY_NGAN_CARD_MOBIFONE;
						break;
					case 3:
						type = EfunPayType.PAY_NGAN_CARD_VIETTEL;
						break;
					default:
						break;
					}
					
					// The role id is passed both as role id and as remark, and product, stone and
					// money are all "0". The server id comes from platformServerId, set by
					// submitLoginInfo.
					EfunPayEntity efunPayEntity = new EfunPayEntity(type, platformUserId, platformServerId, platformroleId,
							platformroleName, platformlv, platformroleId, "0", "0", "0",
							new EfunPayCallBack() {

								@Override
								public void onPaySuccess(Bundle bundle) {
									//付款成功
									Log.i("efun", "===========success==============");
										recallLua("success");
								}

								@Override
								public void onPayFailure(Bundle bundle) {
									// 失败
									Log.i("efun", "===========failure==============");
										recallLua("faild");
								}
							});
					EfunSDK.getInstance().efunPay(_gameActivity, efunPayEntity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	// 绑定手机号
	public static void bandPhone(final int luaFunc) {
		Log.e(TAG, "bandPhone calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "bandPhone run calling...");

					setLuaFunc(luaFunc);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// Opens the phone-binding page through ACTION_VIEW. The query carries the
					// login sign and timestamp, so it holds real values only after the login
					// callback has filled them.
					String bindUrl = "https://www.bindphone.example/redirect.html?redirectUrl=https://www.bindphone.example/bindPhone.html&gameCode=gjyp"
							+ "&uid="+ platformUserId
							+ "&timestamp="	+ platformTimestamp
							+ "&sign="+ platformSign
							+ "&platform=qkr"
							+ "&fromType=sdk"
							+ "&serverCode="+ platformServerId
							+ "&roleId="+ platformroleId
							+ "&roleName="+ Uri.encode(platformroleName)
							;
					// Only roleName is percent-encoded. The other values are appended as they are,
					// so characters such as & or spaces in them would change the query.
					Uri content_url = Uri.parse(bindUrl);
					intent.setData(content_url);
					// startActivity throws if no app can handle the URL. The catch below only logs
					// it, and the stored handle gets no reply.
					_gameActivity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");

					// Stores the handle, but logout reports back through the floatSwitchAccount
					// global rather than recallLua, so the handle is left unused.
					setLuaFunc(luaFunc);
					EfunLogoutEntity entity = new EfunLogoutEntity(new EfunLogoutListener() {
						@Override
						public void afterLogout() {
							// Runs after the SDK logout finishes. The order is: notify Lua, then
							// send the logoutRole tracking event, then call efunDestoryPlatform
							// last.
							PlatformYnefun.javaCallLuaFunc("floatSwitchAccount", "");

							Bundle extraData = new Bundle();
            				extraData.putString("extraDataKey1", "extraDataValue1");
							
            				// Role and server fields still hold the values from the last
            				// submitLoginInfo, so the event describes the role that was active
            				// before logout.
            				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity.TrackingEventBuilder("logoutRole")
            			    .setUserId(platformUserId) // 设置用户ID
            			    .setRoleInfo(platformroleId, platformroleName, platformlv) // 设置角色信息
            			    .setServerInfo(platformServerId, platformServerName) // 设置服务器信息
            			    .setExtraData(extraData) // 设置额外数据
            			    .build();

            				EfunSDK.getInstance().efunTrackingEvent(_gameActivity, trackingEventEntity);
            				
            				EfunSDK.getInstance().efunDestoryPlatform(_gameActivity);
						}
					});
					EfunSDK.getInstance().efunLogout(_gameActivity, entity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void pay(final int luaFunc, final String orderId, final int money, final String cId, final String serverId) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "luaFunc=" + cId);
					setLuaFunc(luaFunc);

					// Uses the Google pay type with a fixed stone value of "1"; otherwise the
					// request is built the same way as in chargecall.
					EfunPayType type = EfunPayType.PAY_GOOGLE;
					String userId = platformUserId;
					String serverCode = serverId;
					String roleId = platformroleId;
					String roleName = platformroleName;
					String roleLevel = platformlv;
					String remark = orderId;
					String productId = cId;
					String payStone = "1";
					String payMoney = String.valueOf(money);

					EfunPayEntity efunPayEntity = new EfunPayEntity(type, userId, serverCode, roleId, roleName, roleLevel, remark, productId, payStone,
							payMoney, new EfunPayCallBack(){
						@Override
						public void onPaySuccess(Bundle arg0) {
							Log.i("efun", "===========success==============");
							recallLua("success");
						}

						@Override
						public void onPayFailure(Bundle arg0) {
							Log.i("efun", "===========failure==============");
							recallLua("faild");
						}
						
					});
					EfunSDK.getInstance().efunPay(_gameActivity, efunPayEntity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exit calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only logs on the UI thread; the handle is not stored and no reply is sent.
					Log.e(TAG, "exitGame run calling...");

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void onResume() {

	}

	public static void onPause() {

	}

	public static void onDestroy() {

	}

	public static void onStop() {

	}

	public static void submitLoginInfo(final String action, final String roleId, final String roleName, final String serverId, final String serverName, final int lv, final String vip, final String step) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "submitLoginInfo calling..." + action);
					// All fields are written before action is checked, so they update for every
					// action, and a null action throws only after this point and is caught below.
					// For example, roleId 42 and serverId 7 store platformroleId as 42_7.
					platformroleId = roleId+"_"+serverId;
					platformroleName = roleName;
					platformlv = String.valueOf(lv);
					platformServerId = serverId;
					platformVip = vip;
					platformServerName = serverName;
					
					//  角色升级
					if(action.equals("levelUp")){
						
					}else if(action.equals("createRole")){
						
						Bundle extraData = new Bundle();
    					extraData.putString("extraDataKey1", "extraDataValue1");
						
    					EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity.TrackingEventBuilder("createdRole")
    				    .setUserId(platformUserId) // 设置用户ID
    				    .setRoleInfo(platformroleId, roleName, platformlv) // 设置角色信息
    				    .setServerInfo(serverId, serverName) // 设置服务器信息
    				    .setExtraData(extraData) // 设置额外数据
    				    .build();

    					EfunSDK.getInstance().efunTrackingEvent(_gameActivity, trackingEventEntity);
						
					}else if(action.equals("loginSuccess")){
						Bundle extraData = new Bundle();
    					extraData.putString("extraDataKey1", "extraDataValue1");
						
    					EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity.TrackingEventBuilder("loginRole")
    				    .setUserId(platformUserId) // 设置用户ID
    				    .setRoleInfo(platformroleId, roleName, platformlv) // 设置角色信息
    				    .setServerInfo(serverId, serverName) // 设置服务器信息
    				    .setExtraData(extraData) // 设置额外数据
    				    .build();

    					EfunSDK.getInstance().efunTrackingEvent(_gameActivity, trackingEventEntity);
						// The last argument rebuilds the same roleId_serverId string that is
						// already stored in platformroleId.
						EfunPlatformEntity efunPlatformEntity= new EfunPlatformEntity(
								platformUserId, 
								serverId, 
								platformroleId,  
								roleName, 
								platformlv, 
								roleId+"_"+serverId);
						
						// The platform is shown and then resumed only on loginSuccess, after the
						// loginRole event has been sent.
						EfunSDK.getInstance().efunShowPlatform(_gameActivity, efunPlatformEntity);
						EfunSDK.getInstance().efunResumePlatform(_gameActivity);
						
					}else if(action.equals("finish_purchase")){
						
					}else{
						Bundle extraData = new Bundle();
    					extraData.putString("extraDataKey1", "extraDataValue1");
    					
    					EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity.TrackingEventBuilder(action)
    				    .setUserId(platformUserId) // 设置用户ID
    				    .setRoleInfo(platformroleId, roleName, platformlv) // 设置角色信息
    				    .setServerInfo(serverId, serverName) // 设置服务器信息
    				    .setExtraData(extraData) // 设置额外数据
    				    .build();

    					EfunSDK.getInstance().efunTrackingEvent(_gameActivity, trackingEventEntity);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
}
