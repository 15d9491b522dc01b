/*
 * Main editing screen. onCreate finds the PictureCanvas, attaches a menu-refresh overlay, creates
 * ads when a license is required, restores or starts the license check and builds the circle-size
 * labels. onStart then loads the picture URI from the launching intent. Menu items open the color
 * and size dialogs, remove the last circle, toggle the canvas mode, or hand a SaveToGalleryTask to
 * the rating dialog. The activity is its own license callback. licenseChecked is set by
 * onLicenseChecked and kept across recreation by onSaveInstanceState; together with
 * isLicenseRequired it decides whether finishing is enabled.
 */
package com.privivio.android.eropic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.privivio.android.ads.BannerAd;
import com.privivio.android.market.RatingDialog;
import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.colorpicker.ColorListener;
import com.privivio.android.eropic.colorpicker.ColorPickerDialog;
import com.privivio.android.licensing.LicenseManager;
import com.privivio.android.license.LicenseResult;
import com.privivio.android.license.MarketType;
import com.privivio.android.license.ProgressLicenseCallback;

import java.util.List;

public abstract class PictureActivity extends BaseLicensedActivity implements ProgressLicenseCallback {

  /**
   * Salt returned to the license check by getSalt.
   */
  private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

  /**
   * One shared listener for the size dialog's OK button, which needs no action beyond closing the
   * dialog.
   */
  private static final DialogInterface.OnClickListener noOpListener = new NoOpDialogListener();

  /**
   * Created in onCreate and handed to each color picker dialog, so a selection reaches the canvas
   * and the preferences.
   */
  private ColorListener colorListener;

  /**
   * True once the license check reported success. It is restored from the saved-state key
   * licenseAlreadyChecked, so recreating the activity does not repeat the check.
   */
  boolean licenseChecked;

  /**
   * Set in onCreate from the layout. The listeners and SaveToGalleryTask in this package also read
   * it directly.
   */
  PictureCanvas pictureCanvas;

  // labels of the selectable circle sizes
  private CharSequence[] sizeLabels;

  /**
   * Created only when isLicenseRequired() is true; null otherwise.
   */
  private BannerAd adBanner;

  private void finishPicture() {
    // Saving is not done here: RatingDialog.show receives a SaveToGalleryTask, whose onAction
    // performs the save.
    RatingDialog.show(this, new SaveToGalleryTask(this));
  }

  private void swapView() {
    pictureCanvas.toggleMode();
  }

  private void deleteCircle() {
    // Removes only the most recently added circle, then repaints. The menu keeps this item
    // disabled unless hasLastAdded is true.
    pictureCanvas.getCircleList().removeLastAdded();
    pictureCanvas.repaint();
  }

  private void showSizeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(StringIds.choose_circle_size);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Preselects the last saved index, or 2 (the middle label) when none has been stored yet.
    int defaultItem = prefs.getInt("lastChosenCircleSize", 2);

    builder.setSingleChoiceItems(sizeLabels, defaultItem, new CircleSizeListener(this));
    // The dialog is not cancelable, so it closes through the OK button. CircleSizeListener applies
    // each tap on an item immediately.
    builder.setCancelable(false);
    builder.setNeutralButton(StringIds.ok, noOpListener);

    builder.create().show();
  }

  private void showColorDialog() {
    // Opens the picker with the canvas's current color as its start value.
    new ColorPickerDialog(this, colorListener, pictureCanvas.getChosenColor()).show();
  }

  @Override
  public final String getProgressMessage() {
    return getString(StringIds.licenseProgress);
  }

  @Override
  public void onLicenseResult(LicenseResult result) {
    // Every reported result is treated as unlicensed: licenseChecked becomes false and the failure
    // toast shows.
    onLicenseChecked(false);
  }

  @Override
  public final void onLicenseChecked(boolean isLicensed) {
    // Stores the outcome that onSaveInstanceState persists and onPrepareOptionsMenu checks. A
    // failure also shows a long toast.
    licenseChecked = isLicensed;
    if (!licenseChecked) {
      Toast.makeText(this, StringIds.licenseCheckFailed, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public final Context getContext() {
    return this;
  }

  @Override
  public final byte[] getSalt() {
    return salt;
  }

  @Override
  public List<MarketType> getAllowedAccounts() {
    return LicenseManager.markets;
  }

  @Override
  public boolean allowsUnlicensedUse() {
    return true;
  }

  @Override
  public final String getPublicKey() {
    return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAm4gw0q0otNbH4CZoUB15yClRL0Li4S5tib8peg28EXMFWRUEqRKkcYZuhEVDS1wfCi0W1/U+yKq5PfZvagVnGnXK0zhH0s22j8rZKK5Ns6rGu0SzN00cWzmq2pUrgB2LrJau3PwtLT6mto3JGcjLx/hthZNK24etccTye6D2/ysHN5wa4Y83uJTXRuUsoCgeCOKv63ZelE2KqrZPvoapK6G4bt3ifKwZEA3Dy+Eft5SOMEQD5aCLjw6c1hLl26bq9QmJYTR8KIcSEvrL6qzzoO70w2TX7j1Ac+BI8IFgS5crEgkzPFX7rBSFc4QokKb+kCpbTb1+SB68OuwA8+MhmwIDAQAB";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.picture);

    pictureCanvas = (PictureCanvas) findViewById(ViewIds.PictureCanvas);
    // The overlay makes each canvas draw refresh the menu, so the delete and finish items follow
    // the circle list.
    pictureCanvas.addOverlay(new CanvasChangeListener(this));

    // Ads appear only when a license is required. onDestroy tears the banner down under the same
    // condition.
    if (isLicenseRequired()) {
      adBanner = new BannerAd(this, ViewIds.GlobalLinearLayout);
      adBanner.loadAdWithTestDevices();
    }
    else adBanner = null;

    // A missing bundle or key means a fresh start, so the license state begins unchecked.
    if (savedInstanceState == null || !savedInstanceState.containsKey("licenseAlreadyChecked"))
      licenseChecked = false;
    else licenseChecked = savedInstanceState.getBoolean("licenseAlreadyChecked");

    // The check starts only when it has not already succeeded and isLicenseRequired() is false.
    if (!licenseChecked && !isLicenseRequired()) {
      new LicenseManager(this).startLicenseCheck();
    }
    colorListener = new ColorChangeListener(this);

    // Five labels, indices 0 (tiny) to 4 (huge). The index picked in the size dialog is the value
    // setChosenCircleSize receives.
    sizeLabels = new CharSequence[5];
    sizeLabels[0] = getString(StringIds.tiny);
    sizeLabels[1] = getString(StringIds.small);
    sizeLabels[2] = getString(StringIds.middle);
    sizeLabels[3] = getString(StringIds.big);
    sizeLabels[4] = getString(StringIds.huge);

  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.pic_menu, menu);
    return true;
  }

  @Override
  public final void onDestroy() {
    if (isLicenseRequired() && adBanner != null) adBanner.destroy();
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean processed = false;
    if (item.getItemId() == ViewIds.menu_pick_color) {
      processed = true;
      showColorDialog();
    }
    else if (item.getItemId() == ViewIds.menu_change_size) {
      processed = true;
      showSizeDialog();
    }
    else if (item.getItemId() == ViewIds.menu_delete) {
      processed = true;
      deleteCircle();
    }
    else if (item.getItemId() == ViewIds.menu_swap_view) {
      processed = true;
      swapView();
    }
    else if (item.getItemId() == ViewIds.menu_finish) {
      processed = true;
      finishPicture();
    }
    // Unrecognized items fall through to the base class.
    return processed || super.onOptionsItemSelected(item);
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    // Delete needs a removable last circle. Finish needs at least one circle and either a
    // successful license check or isLicenseRequired() returning true.
    menu.findItem(ViewIds.menu_delete).setEnabled(pictureCanvas.getCircleList().hasLastAdded());
    menu.findItem(ViewIds.menu_finish).setEnabled(
        (licenseChecked || isLicenseRequired()) && !pictureCanvas.getCircleList().isEmpty());
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores licenseChecked so the next onCreate can skip the check.
    if (outState != null) {
      outState.putBoolean("licenseAlreadyChecked", licenseChecked);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    Intent intent = getIntent();
    // A picture arrives one of two ways. From the main menu, it is flagged started_manually with
    // the URI in the intent data. From a share intent, it carries the URI as EXTRA_STREAM.
    if (intent != null && intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      if (bundle.containsKey("started_manually") && bundle.getBoolean("started_manually")) {
        Uri imageUri = intent.getData();
        pictureCanvas.setPic(imageUri);
      }
      else {
        Uri imageUri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
        pictureCanvas.setPic(imageUri);
      }
    }
    else {
      // Without extras there is no picture to edit, so the activity reports invalid parameters and
      // closes.
      Toast.makeText(this, StringIds.invalid_parameters, Toast.LENGTH_LONG).show();
      finish();
    }
  }
}
