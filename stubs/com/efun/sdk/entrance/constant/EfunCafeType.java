// Stand-in for the Efun SDK's forum pages.
package com.efun.sdk.entrance.constant;

public enum EfunCafeType {
	EFUN_CAFE_HOME
}
