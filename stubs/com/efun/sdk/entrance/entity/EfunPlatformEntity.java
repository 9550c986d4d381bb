// Stand-in for the Efun SDK's floating platform request.
package com.efun.sdk.entrance.entity;

public class EfunPlatformEntity {
	private final String values;

	public EfunPlatformEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel, String extra) {
		this.values = "userId=" + userId + " serverCode=" + serverCode + " roleId=" + roleId + " roleName=" + roleName
				+ " roleLevel=" + roleLevel + " extra=" + extra;
	}

	@Override
	public String toString() {
		return values;
	}
}
