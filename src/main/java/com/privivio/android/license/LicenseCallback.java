/*
 * Callback a license check uses to report its results and to obtain its context, salt, accounts
 * and key.
 */
package com.privivio.android.license;

import android.content.Context;

import java.util.List;

public interface LicenseCallback {
	void onLicenseResult(LicenseResult result);
	void onLicenseChecked(boolean isLicensed);
	Context getContext();
	byte[] getSalt();
	List<MarketType> getAllowedAccounts();
	boolean allowsUnlicensedUse();
	String getPublicKey();
}
