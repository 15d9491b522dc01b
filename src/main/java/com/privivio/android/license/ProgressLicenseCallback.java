/*
 * License callback that also supplies a progress message, which PictureActivity takes from the
 * licenseProgress string.
 */
package com.privivio.android.license;

public interface ProgressLicenseCallback extends LicenseCallback{
	String getProgressMessage();
}
