// Stand-in for the Efun SDK's payment channels.
package com.efun.sdk.entrance.constant;

public enum EfunPayType {
	PAY_NGAN_BANK, PAY_GOOGLE, PAY_NGAN_CARD_VINAPHONE, PAY_NGAN_CARD_MOBIFONE, PAY_NGAN_CARD_VIETTEL
}
