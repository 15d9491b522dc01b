/*
 * Covers the demo picture screen's banner and the licence check that a subclass of the picture
 * screen triggers. LicensedPicture and GooglePicture differ only in the allowed accounts, and each
 * leads to its own refusal log message. Recorder stands in for the check's callback, so that
 * results and toasts can be read after the main looper runs. Other tests drive the error mapping
 * and the manager's two message handlers directly.
 */
package com.privivio.android.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.privivio.android.ads.BannerAd;
import com.privivio.android.eropic.Screen;
import com.privivio.android.eropic.StringIds;
import com.privivio.android.eropic.ViewIds;
import com.privivio.android.eropic.demo.WorkOnPictureActivity;
import com.privivio.android.license.LicenseResult;
import com.privivio.android.license.MarketType;
import com.privivio.android.license.ProgressLicenseCallback;

import de.androidpit.licensing.AndroidPitLicenseCheckCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The banner and the licence check. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
  /**
   * A share intent for a PNG, used to start every picture screen here.
   */
  private static final Intent SEND = new Intent(Intent.ACTION_SEND).setType("image/png")
      .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///picture.png"));

  /** The non-demo app's picture screen, which the library's caller provides. */
  public static class LicensedPicture extends WorkOnPictureActivity {
    @Override
    public boolean isLicenseRequired() {
      // Built with SEND and this override, the screen opens the licence progress dialog, as
      // assertRefusedThrough checks.
      return false;
    }
  }

  /** The same, allowing the Google market only. */
  public static class GooglePicture extends LicensedPicture {
    @Override
    public List<MarketType> getAllowedAccounts() {
      return Collections.singletonList(MarketType.ANDROID_MARKET);
    }
  }

  /** Records what the licence check reports. */
  private static final class Recorder implements ProgressLicenseCallback {
    /**
     * Stays null until onLicenseChecked is called, so a test can tell "not reported" apart from
     * false.
     */
    Boolean checked;
    LicenseResult result;
    /**
     * Tests set this to false to reach the branch where errors are neither toasted nor counted as
     * checked.
     */
    boolean allowsUnlicensed = true;

    @Override public void onLicenseResult(LicenseResult r) { result = r; }
    @Override public void onLicenseChecked(boolean licensed) { checked = licensed; }
    @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    @Override public byte[] getSalt() { return new byte[20]; }
    @Override public List<MarketType> getAllowedAccounts() { return null; }
    @Override public boolean allowsUnlicensedUse() { return allowsUnlicensed; }
    @Override public String getPublicKey() { return "key"; }
    @Override public String getProgressMessage() { return null; }
  }

  /** The toast that a licence error shows: the common text, then the specific one. */
  private static String errorToast(Context context, int specific) {
    return context.getString(StringIds.license_error_common) + ": " + context.getString(specific);
  }

  /** Runs the main looper until the check's progress dialog closes. */
  private static void awaitClosed(Dialog progress) throws InterruptedException {
    // Sleeps give the check time to report, and idling the main looper runs what it posts. The
    // loop gives up after 500 rounds of 10 ms, and the assert then fails if the dialog is still
    // open.
    for (int i = 0; i < 500 && progress.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(progress.isShowing());
  }

  /** Adds a circle, tells whether finish is then enabled, and saves the screen's state. */
  private static boolean finishEnabledWithACircle(
      ActivityController<? extends LicensedPicture> controller, Bundle state) {
    // A down at 10,10 adds a circle.
    controller.get().findViewById(ViewIds.PictureCanvas).onTouchEvent(
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    // Invalidating the menu makes it read finish's enabled state again after the circle.
    controller.get().invalidateOptionsMenu();
    boolean enabled =
        Screen.actionMenu(controller.get()).findItem(ViewIds.menu_finish).isEnabled();
    // Saves the state into the caller's bundle, which carries licenseAlreadyChecked.
    controller.saveInstanceState(state);
    return enabled;
  }

  private static void assertRefusedThrough(Class<? extends LicensedPicture> screen, String log)
      throws Exception {
    ActivityController<? extends LicensedPicture> controller =
        Robolectric.buildActivity(screen, SEND).setup();
    // The check opens a ProgressDialog with the licenseProgress message.
    ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals(controller.get().getString(StringIds.licenseProgress),
        shadowOf(progress).getMessage().toString());
    awaitClosed(progress);
    // Each allowed-accounts setting writes a different first log line under PrivivioLicenseCheck.
    assertEquals(log, ShadowLog.getLogsForTag("PrivivioLicenseCheck").get(0).msg);
    assertEquals(controller.get().getString(StringIds.licenseCheckFailed),
        ShadowToast.getTextOfLatestToast());
    Bundle saved = new Bundle();
    assertFalse(finishEnabledWithACircle(controller, saved));
    // The default of true means a false result shows that the key was saved as false.
    assertFalse(saved.getBoolean("licenseAlreadyChecked", true));
  }

  @Test
  public void demoShowsTheBannerWithTestDevicesAndDestroysIt() {
    ActivityController<WorkOnPictureActivity> controller =
        Robolectric.buildActivity(WorkOnPictureActivity.class, SEND).setup();
    ViewGroup global = controller.get().findViewById(ViewIds.GlobalLinearLayout);
    // The banner is the second child of the screen's root layout.
    BannerAd banner = (BannerAd) global.getChildAt(1);
    // Its request lists the emulator and one fixed test device, in that order.
    assertEquals(Arrays.asList(AdRequest.TEST_EMULATOR, "4ECF928D9F5972A4FD9B97945C7DD850"),
        Arrays.asList(banner.getRequest().getTestDevices().toArray()));
    // The demo screen opens no dialog, so no licence check runs.
    assertNull(ShadowDialog.getLatestDialog());
    controller.pause().stop().destroy();
    // Destroying the screen clears the banner's request.
    assertNull(banner.getRequest());
  }

  @Test
  public void appCenterCheckerRefusesAndFinishStaysDisabled() throws Exception {
    assertRefusedThrough(LicensedPicture.class, "dontAllow!");
  }

  @Test
  public void googleCheckerRefuses() throws Exception {
    assertRefusedThrough(GooglePicture.class, "dontAllow (reason 0)!");
  }

  @Test
  public void confirmedLicenceSurvivesRecreationWithoutANewCheck() {
    Bundle saved = new Bundle();
    saved.putBoolean("licenseAlreadyChecked", true);
    ActivityController<LicensedPicture> controller =
        Robolectric.buildActivity(LicensedPicture.class, SEND).setup(saved);
    assertNull(ShadowDialog.getLatestDialog());
    Bundle again = new Bundle();
    assertTrue(finishEnabledWithACircle(controller, again));
    assertTrue(again.getBoolean("licenseAlreadyChecked"));
  }

  @Test
  public void errorCodesMapToResults() {
    // The numeric codes 1, 3 and 5 map to named results, and 4 maps to ELSE_BUT_ALLOW.
    assertEquals(LicenseResult.INVALID_PACKAGE_NAME, LicenseResult.fromCode(1));
    assertEquals(LicenseResult.NOT_MARKET_MANAGED, LicenseResult.fromCode(3));
    assertEquals(LicenseResult.INVALID_PUBLIC_KEY, LicenseResult.fromCode(5));
    assertEquals(LicenseResult.ELSE_BUT_ALLOW, LicenseResult.fromCode(4));
    // Indexed by the check code's ordinal. The last three entries repeat the first three results.
    LicenseResult[] expected = {LicenseResult.INVALID_PACKAGE_NAME,
        LicenseResult.NOT_MARKET_MANAGED, LicenseResult.INVALID_PUBLIC_KEY,
        LicenseResult.SERVER_FAILURE, LicenseResult.NOT_CONNECTED,
        LicenseResult.INVALID_PACKAGE_NAME, LicenseResult.NOT_MARKET_MANAGED,
        LicenseResult.INVALID_PUBLIC_KEY};
    for (AndroidPitLicenseCheckCode code : AndroidPitLicenseCheckCode.values()) {
      assertEquals(code.name(), expected[code.ordinal()], LicenseResult.fromLicenseCheckCode(code));
    }
  }

  @Test
  public void errorsToastAndReachTheCallbackAndUnknownOnesAllow() {
    Recorder recorder = new Recorder();
    LicenseManager manager = new LicenseManager(recorder);
    Context context = recorder.getContext();
    // applicationError(3) gives NOT_MARKET_MANAGED. Its toast is shown only after the main looper
    // runs: the common text, then the specific one.
    new LicenseResultCallback(new LicenseCheckTask(manager, context)).applicationError(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LicenseResult.NOT_MARKET_MANAGED, recorder.result);
    assertEquals(errorToast(context, StringIds.license_error_not_market_managed),
        ShadowToast.getTextOfLatestToast());

    // After the looper runs, the result recorded for ERROR_SERVER_FAILURE is SERVER_FAILURE.
    new AndroidPitResultCallback(new AndroidPitCheckTask(manager, context)).a(
        AndroidPitLicenseCheckCode.ERROR_SERVER_FAILURE);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LicenseResult.SERVER_FAILURE, recorder.result);

    // Code 7 has no mapping. Because the recorder allows unlicensed use, it counts as checked and
    // licensed and toasts else_but_allow.
    new LicenseResultCallback(new LicenseCheckTask(manager, context)).applicationError(7);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Boolean.TRUE, recorder.checked);
    assertEquals(errorToast(context, StringIds.license_error_else_but_allow),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutUnlicensedUseErrorsGoUntoastedAndEmptyMessagesCountAsRefusals() {
    Recorder recorder = new Recorder();
    recorder.allowsUnlicensed = false;
    LicenseManager manager = new LicenseManager(recorder);
    // Without unlicensed use, the error still reaches onLicenseResult, but nothing is reported as
    // checked and no toast appears.
    manager.handleLicenseError(LicenseResult.ELSE_BUT_ALLOW);
    assertEquals(LicenseResult.ELSE_BUT_ALLOW, recorder.result);
    assertNull(recorder.checked);
    assertNull(ShadowToast.getTextOfLatestToast());

    // Empty messages leave the result alone, while the result handler reports a check that failed.
    manager.errorHandler.handleMessage(new Message());
    manager.resultHandler.handleMessage(new Message());
    assertEquals(LicenseResult.ELSE_BUT_ALLOW, recorder.result);
    assertEquals(Boolean.FALSE, recorder.checked);
  }
}
