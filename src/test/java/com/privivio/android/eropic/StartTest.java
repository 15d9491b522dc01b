/*
 * Resolves the app's launcher activity from the manifest, starts it, and checks that the main
 * menu's help and choose-picture buttons carry their strings. Restricting the launcher intent to
 * the app's own package makes the resolved activity this app's own. The class is loaded by name so
 * that the test follows the manifest instead of a fixed class.
 */
package com.privivio.android.eropic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherIntentOpensMainMenuWithItsTwoButtons() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
    assertNotNull(info);

    Class<? extends Activity> start =
        Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    Activity menu = Robolectric.buildActivity(start, launch).setup().get();

    Button help = menu.findViewById(ViewIds.btnHelp);
    Button choose = menu.findViewById(ViewIds.btnChoosePicture);
    assertEquals(app.getString(StringIds.help), help.getText().toString());
    assertEquals(app.getString(StringIds.choose_picture), choose.getText().toString());
    // Prints the two button labels to the test output.
    System.out.println("Main menu: [" + help.getText() + "] [" + choose.getText() + "]");
  }
}
