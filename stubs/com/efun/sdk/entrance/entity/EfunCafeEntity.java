// Stand-in for the Efun SDK's forum request.
package com.efun.sdk.entrance.entity;

import com.efun.sdk.entrance.constant.EfunCafeType;

public class EfunCafeEntity {
	private final String values;

	public EfunCafeEntity(EfunCafeType cafeType, String first, String second, String third) {
		this.values = cafeType + " " + first + "|" + second + "|" + third;
	}

	@Override
	public String toString() {
		return values;
	}
}
