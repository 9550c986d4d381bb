// Stand-in for the Efun SDK's ads wall request: what the wall was asked for, and who is told
// when it closes.
package com.efun.sdk.entrance.entity;

import com.efun.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallEntity {
	private final String values;
	private final EfunAdsWeb.CloseCallBack closeCallBack;

	private EfunAdsWallEntity(String values, EfunAdsWeb.CloseCallBack closeCallBack) {
		this.values = values;
		this.closeCallBack = closeCallBack;
	}

	public static EfunAdsWallEntity getAdsWallDefault(boolean beforeLogin, int first, int second, EfunAdsWeb.CloseCallBack closeCallBack) {
		return new EfunAdsWallEntity("beforeLogin=" + beforeLogin + " " + first + " " + second, closeCallBack);
	}

	public EfunAdsWeb.CloseCallBack getCloseCallBack() {
		return closeCallBack;
	}

	@Override
	public String toString() {
		return values;
	}
}
