// Stand-in for the Efun SDK's tracking event, built with its TrackingEventBuilder.
package com.efun.sdk.entrance.entity;

import android.os.Bundle;

public class EfunTrackingEventEntity {
	private final String values;

	private EfunTrackingEventEntity(String values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return values;
	}

	public static class TrackingEventBuilder {
		private final String eventName;
		private String userId;
		private String roleInfo;
		private String serverInfo;
		private Bundle extraData;

		public TrackingEventBuilder(String eventName) {
			this.eventName = eventName;
		}

		public TrackingEventBuilder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		public TrackingEventBuilder setRoleInfo(String roleId, String roleName, String roleLevel) {
			this.roleInfo = " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel;
			return this;
		}

		public TrackingEventBuilder setServerInfo(String serverCode, String serverName) {
			this.serverInfo = " serverCode=" + serverCode + " serverName=" + serverName;
			return this;
		}

		public TrackingEventBuilder setExtraData(Bundle extraData) {
			this.extraData = extraData;
			return this;
		}

		public EfunTrackingEventEntity build() {
			return new EfunTrackingEventEntity(eventName + " userId=" + userId + roleInfo + serverInfo + " extraData=" + extraData);
		}
	}
}
