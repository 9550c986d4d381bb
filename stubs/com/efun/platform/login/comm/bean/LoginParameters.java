// Stand-in for the Efun SDK's login result: the code, and the user id, timestamp and sign of an
// accepted login.
package com.efun.platform.login.comm.bean;

public class LoginParameters {
	private final String code;
	private final String userId;
	private final Long timestamp;
	private final String sign;

	public LoginParameters(String code, String userId, Long timestamp, String sign) {
		this.code = code;
		this.userId = userId;
		this.timestamp = timestamp;
		this.sign = sign;
	}

	public String getCode() {
		return code;
	}

	public String getUserId() {
		return userId;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
}
