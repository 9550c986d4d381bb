// Stand-in for the Efun SDK's ads wall interface; only its close callback is used.
package com.efun.web.ads.inter;

public interface EfunAdsWeb {
	interface CloseCallBack {
		void webViewClosed();
	}
}
