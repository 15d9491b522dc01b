/*
 * Hooks naming the picture and help activities to launch and the license mode.
 */
package com.privivio.android.eropic;

public interface NavigationTargets {
  Class<? extends PictureActivity> getPictureActivityClass();

  Class<? extends HelpActivity> getHelpActivityClass();

  boolean isLicenseRequired();
}
