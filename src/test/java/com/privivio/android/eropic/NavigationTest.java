/*
 * Covers the ways into and out of the screens: the ten help pages and their wrap-around, the image
 * chooser request and its result, and the picture screen opened from a share or with no extras.
 * Each test gets a fresh start activity, built and set up as a field. Results reach it either
 * through Robolectric's receiveResult or through direct calls to onActivityResult. Without the
 * Screen shadow, the sharing test calls surfaceCreated by hand so that the picture gets loaded.
 */
package com.privivio.android.eropic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.demo.EroPicStartActivity;
import com.privivio.android.eropic.demo.WorkOnPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Help, choosing a picture, opening a shared picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {
  /**
   * Expected help text per page, where page n reads index n - 1.
   */
  private static final int[] TEXTS = {StringIds.help1, StringIds.help2, StringIds.help3,
      StringIds.help4, StringIds.help5, StringIds.help6, StringIds.help7, StringIds.help8,
      StringIds.help9, StringIds.help10};
  /**
   * Expected image per page: pages 1 to 3 show help1, pages 4 to 9 show help2, and page 10 shows
   * help3.
   */
  private static final int[] IMAGES = {DrawableResourceIds.help1, DrawableResourceIds.help1,
      DrawableResourceIds.help1, DrawableResourceIds.help2, DrawableResourceIds.help2,
      DrawableResourceIds.help2, DrawableResourceIds.help2, DrawableResourceIds.help2,
      DrawableResourceIds.help2, DrawableResourceIds.help3};

  private final EroPicStartActivity menu =
      Robolectric.buildActivity(EroPicStartActivity.class).setup().get();

  /**
   * Checks a 1-based page by both its text and the resource id that the shown drawable was created
   * from.
   */
  private static void assertPage(Activity help, int page) {
    TextView text = help.findViewById(ViewIds.txtHelp);
    ImageView image = help.findViewById(ViewIds.helpImg);
    // Page numbers outside 1 to 10 would index outside both arrays.
    assertEquals("text of page " + page, help.getString(TEXTS[page - 1]), text.getText().toString());
    assertEquals("image of page " + page, IMAGES[page - 1],
        shadowOf(image.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void helpStepsThroughTenPagesBothWaysAndCloses() {
    menu.findViewById(ViewIds.btnHelp).performClick();
    Intent opened = shadowOf(menu).getNextStartedActivity();
    assertEquals(com.privivio.android.eropic.demo.HelpActivity.class.getName(),
        opened.getComponent().getClassName());
    Activity help = Robolectric.buildActivity(com.privivio.android.eropic.demo.HelpActivity.class,
        opened).setup().get();
    assertPage(help, 1);

    // Next steps through pages 2 to 10, and the next Next wraps to page 1. From page 1, Prev wraps
    // back to page 10.
    for (int page = 2; page <= 10; page++) {
      help.findViewById(ViewIds.btnNext).performClick();
      assertPage(help, page);
    }
    help.findViewById(ViewIds.btnNext).performClick();
    assertPage(help, 1);
    help.findViewById(ViewIds.btnPrev).performClick();
    assertPage(help, 10);
    help.findViewById(ViewIds.btnPrev).performClick();
    assertPage(help, 9);

    help.findViewById(ViewIds.btnCloseHelp).performClick();
    assertTrue(help.isFinishing());
  }

  @Test
  public void chosenPictureOpensThePictureScreen() {
    menu.findViewById(ViewIds.btnChoosePicture).performClick();
    ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
    assertEquals(1, asked.requestCode);
    assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
    assertEquals("image/*", asked.intent.getType());

    Uri picked = Uri.parse("content://media/external/images/media/7");
    // receiveResult passes the picked URI to the menu's onActivityResult, as if the chooser had
    // returned it.
    shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
    Intent opened = shadowOf(menu).getNextStartedActivity();
    assertEquals(WorkOnPictureActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(picked, opened.getData());
    // The picture screen is told through the started_manually extra that it came from the menu and
    // not from a share.
    assertTrue(opened.getBooleanExtra("started_manually", false));
  }

  @Test
  public void cancelledOrForeignResultsOpenNothing() {
    Intent data = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
    // A cancelled result with the right code and an OK result with code 2 each start nothing.
    menu.onActivityResult(1, Activity.RESULT_CANCELED, data);
    menu.onActivityResult(2, Activity.RESULT_OK, data);
    assertNull(shadowOf(menu).getNextStartedActivity());
  }

  @Test
  public void sharedPictureReachesTheCanvas() throws Exception {
    Intent send = Screen.sharePng(30, 20, Color.GREEN);
    // The manifest must route an image/png ACTION_SEND to the picture screen.
    ResolveInfo target = menu.getPackageManager().resolveActivity(send, 0);
    assertEquals(WorkOnPictureActivity.class.getName(), target.activityInfo.name);

    Activity screen = Robolectric.buildActivity(WorkOnPictureActivity.class, send).setup().get();
    PictureCanvas canvas = screen.findViewById(ViewIds.PictureCanvas);
    // This class has no Screen shadow, so surfaceCreated is called here to load the picture.
    // renderBitmap then keeps the picture's own 30x20 size.
    canvas.surfaceCreated(canvas.getHolder());
    Bitmap rendered = canvas.renderBitmap();
    assertEquals(30, rendered.getWidth());
    assertEquals(20, rendered.getHeight());
  }

  @Test
  public void pictureScreenWithoutExtrasToastsAndFinishes() {
    // With no intent at all, the screen shows the invalid_parameters toast and finishes.
    Activity screen = Robolectric.buildActivity(WorkOnPictureActivity.class).setup().get();
    assertEquals(screen.getString(StringIds.invalid_parameters), ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }
}
