// Stand-in for the Efun SDK's payment request: the order it was given, and who is told the result.
package com.efun.sdk.entrance.entity;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.sdk.entrance.constant.EfunPayType;

public class EfunPayEntity {
	private final String values;
	private final EfunPayCallBack payCallBack;

	public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel,
			String remark, String productId, String payStone, String payMoney, EfunPayCallBack payCallBack) {
		this.values = payType + " userId=" + userId + " serverCode=" + serverCode + " roleId=" + roleId + " roleName=" + roleName
				+ " roleLevel=" + roleLevel + " remark=" + remark + " productId=" + productId + " payStone=" + payStone
				+ " payMoney=" + payMoney;
		this.payCallBack = payCallBack;
	}

	public EfunPayCallBack getPayCallBack() {
		return payCallBack;
	}

	@Override
	public String toString() {
		return values;
	}
}
