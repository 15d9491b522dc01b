/*
 * Main menu screen. onCreate wires the help and choose-picture buttons. onActivityResult forwards
 * a chosen picture's URI to the subclass's PictureActivity and flags it as started_manually, so
 * PictureActivity.onStart reads the URI from the intent data.
 */
package com.privivio.android.eropic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public abstract class MainMenuActivity extends BaseLicensedActivity {

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for request code 1 is handled; all others are ignored.
    if (resultCode== RESULT_OK && requestCode == 1) {
      Intent picActivity = new Intent(this, getPictureActivityClass());
      picActivity.setData(data.getData());
      picActivity.putExtra("started_manually", true);
      startActivity(picActivity);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.main);
    final Button help = (Button) findViewById(ViewIds.btnHelp);
    help.setOnClickListener(new HelpButtonListener(this));
    Button choosePicture = (Button) findViewById(ViewIds.btnChoosePicture);
    choosePicture.setOnClickListener(new ChoosePictureListener(this));
  }
}
