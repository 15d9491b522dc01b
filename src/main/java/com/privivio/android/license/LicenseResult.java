/*
 * Collapses license-check error codes into six outcomes. fromCode maps raw integers and
 * fromLicenseCheckCode maps the imported library's check codes; any unmapped value becomes
 * ELSE_BUT_ALLOW.
 */
package com.privivio.android.license;

import de.androidpit.licensing.AndroidPitLicenseCheckCode;

public enum LicenseResult {
	INVALID_PACKAGE_NAME, NOT_MARKET_MANAGED, INVALID_PUBLIC_KEY, SERVER_FAILURE, NOT_CONNECTED, ELSE_BUT_ALLOW;
	
	// maps a numeric error code of the market license check
	public static LicenseResult fromCode(int code){
		LicenseResult result;
		
		// Only 1, 3 and 5 are recognized. For example, 2 yields ELSE_BUT_ALLOW, and SERVER_FAILURE
		// and NOT_CONNECTED never come from this method.
		switch(code){
		case 1:
			result = INVALID_PACKAGE_NAME;
			break;
		case 3:
			result = NOT_MARKET_MANAGED;
			break;	
		case 5:
			result = INVALID_PUBLIC_KEY;
			break;
		default:
			result = ELSE_BUT_ALLOW;
		}
		
		return result;
	}
	
	public static LicenseResult fromLicenseCheckCode(AndroidPitLicenseCheckCode code){
		LicenseResult result;
		
		// Paired cases fold the two code families onto one value.
		switch (code) {
			case GOOGLE_NOT_MARKET_MANAGED:
			case ERROR_NOT_APP_CENTER_MANAGED:
				result = NOT_MARKET_MANAGED;
				break;
			case ERROR_INVALID_PACKAGE_NAME:
			case GOOGLE_INVALID_PACKAGE_NAME:
				result = INVALID_PACKAGE_NAME;
				break;
			case GOOGLE_INVALID_PUBLIC_KEY:
			case ERROR_INVALID_PUBLIC_KEY:
				result = INVALID_PUBLIC_KEY;
				break;
			case ERROR_SERVER_FAILURE:
				result = SERVER_FAILURE;
				break;
			case ERROR_NOT_CONNECTED:
				result = NOT_CONNECTED;
				break;	
			default:
				result = ELSE_BUT_ALLOW;
		}
		
		return result;
	}
}
