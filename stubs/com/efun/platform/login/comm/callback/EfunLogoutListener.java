// Stand-in for the Efun SDK's logout callback.
package com.efun.platform.login.comm.callback;

public interface EfunLogoutListener {
	void afterLogout();
}
