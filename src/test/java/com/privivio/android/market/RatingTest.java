/*
 * Robolectric tests drive RatingDialog.show against one set-up activity and record each
 * RatingCallback outcome as a string in events, so assertions read the order of outcomes by index.
 * The helpers reset the dialog shadow before a run of calls, press a button and flush the main
 * looper, and register a package-manager match for one exact market link. The rating counter lives
 * in the activity's default shared preferences, so calls within a test accumulate.
 */
package com.privivio.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.privivio.android.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rating dialog, its counter and the markets it opens. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Each callback appends one label, so index n is the (n+1)th outcome of any show call or button
   * click.
   */
  private final List<String> events = new ArrayList<String>();
  private final RatingCallback callback = new RatingCallback() {
    @Override public void onRate() { events.add("rate"); }
    @Override public void onLater() { events.add("later"); }
    @Override public void onNever() { events.add("never"); }
    @Override public void onNotShown() { events.add("not shown"); }
  };

  /** Calls show until the dialog shows, and returns it. */
  private AlertDialog showAfter(int calls) {
    // Clearing the shadow first keeps a dialog from an earlier showing from being returned; if
    // none of the calls shows one, the result is null.
    ShadowAlertDialog.reset();
    for (int i = 0; i < calls; i++) {
      RatingDialog.show(activity, callback);
    }
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Idling runs the tasks the click queued, so callbacks, toasts and started activities are
    // visible to the assertions that follow.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The match is for a VIEW intent on exactly this URL; with checkActivities(true), starting an
   * intent that nothing resolves throws instead of being recorded.
   */
  private void marketResolves(String url) {
    ResolveInfo market = new ResolveInfo();
    market.activityInfo = new android.content.pm.ActivityInfo();
    market.activityInfo.packageName = "market.app";
    market.activityInfo.name = "market.app.Main";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse(url)), market);
  }

  @Test
  public void showsOnEveryFifthCallWithNeverFromTheThirdShowing() {
    // Calls one to four each add "not shown" (indices 0 to 3), the fifth shows the dialog, and the
    // counter reads 5.
    AlertDialog first = showAfter(5);
    assertEquals(4, events.size());
    assertEquals("not shown", events.get(3));
    assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity)
        .getInt("com.privivio.market.rating.counter", 0));
    assertEquals(View.GONE, first.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    click(first, AlertDialog.BUTTON_NEGATIVE);
    assertEquals("later", events.get(4));

    // Each showAfter(5) needs five more calls; the neutral button stays hidden on the second
    // showing and carries the never text on the third.
    AlertDialog second = showAfter(5);
    assertEquals(View.GONE, second.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    click(second, AlertDialog.BUTTON_NEGATIVE);
    AlertDialog third = showAfter(5);
    assertEquals(activity.getString(StringResourceIds.never),
        third.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    assertEquals(activity.getString(StringResourceIds.rating_question),
        shadowOf(third).getMessage().toString());
  }

  @Test
  public void neverDisablesTheDialog() {
    // With the two -1 arguments a single call shows the dialog.
    RatingDialog.show(activity, callback, -1, -1);
    click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
    assertEquals("never", events.get(0));
    ShadowAlertDialog.reset();
    RatingDialog.show(activity, callback, -1, -1);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("not shown", events.get(1));
  }

  @Test
  public void yesOpensTheFirstMarketThatResolvesAndDisables() {
    shadowOf(activity.getApplication()).checkActivities(true);
    // Both links resolve, yet the market link is the one started, so it is tried before the
    // app-center link.
    marketResolves("market://details?id=" + activity.getPackageName());
    marketResolves("appcenter://package/" + activity.getPackageName());
    click(showAfter(5), AlertDialog.BUTTON_POSITIVE);
    assertEquals("rate", events.get(4));
    assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
        shadowOf(activity).getNextStartedActivity().getData());
    // Once rated, five more calls add only "not shown" events: 5 + 5 = 10, the last at index 9.
    showAfter(5);
    assertEquals(10, events.size());
    assertEquals("not shown", events.get(9));
  }

  @Test
  public void yesFallsBackToTheAppCenterThenToTheToast() {
    shadowOf(activity.getApplication()).checkActivities(true);
    // With nothing registered, neither link resolves, so a toast appears and no activity starts.
    click(showAfter(5), AlertDialog.BUTTON_POSITIVE);
    assertEquals(activity.getString(StringResourceIds.no_app_market), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());

    marketResolves("appcenter://package/" + activity.getPackageName());
    // openMarket is called directly with the registry's markets, after only the app-center link
    // has been made to resolve.
    MarketDialog.openMarket(activity.getPackageName(), activity, MarketRegistry.markets);
    assertEquals(Uri.parse("appcenter://package/" + activity.getPackageName()),
        shadowOf(activity).getNextStartedActivity().getData());
  }
}
