/*
 * Market account types a license check may be told to allow.
 */
package com.privivio.android.license;

public enum MarketType {
	ANDROID_MARKET, ANDROIDPIT_APP_CENTER;
}
