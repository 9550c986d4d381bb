// Stand-in for the Efun SDK's payment callback.
package com.efun.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {
	void onPaySuccess(Bundle bundle);

	void onPayFailure(Bundle bundle);
}
