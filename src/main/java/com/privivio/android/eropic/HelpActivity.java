/*
 * Shows a ten-page help screen. onCreate sets page 1 and wires the close, previous and next
 * buttons to listeners. The previous and next listeners change the shared currentPage field and
 * call showCurrentPage, which maps the page to a text and an image. onCreate is final, so
 * subclasses supply only the NavigationTargets methods.
 */
package com.privivio.android.eropic;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class HelpActivity extends BaseLicensedActivity {

  /**
   * Page being shown. The next and previous listeners keep it in 1..10 by wrapping 10 to 1 and 1
   * to 10.
   */
  int currentPage;

  final void showCurrentPage() {
    TextView helpText = (TextView) findViewById(ViewIds.txtHelp);
    ImageView helpImage = (ImageView) findViewById(ViewIds.helpImg);

    // Pages 1 to 3 use image help1, pages 4 to 9 use help2 and page 10 uses help3. Any value
    // outside 2..10 falls to the default and shows page 1's text.
    switch (currentPage) {
      case 2:
        helpText.setText(StringIds.help2);
        helpImage.setImageResource(DrawableResourceIds.help1);
        break;
      case 3:
        helpText.setText(StringIds.help3);
        helpImage.setImageResource(DrawableResourceIds.help1);
        break;
      case 4:
        helpText.setText(StringIds.help4);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 5:
        helpText.setText(StringIds.help5);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 6:
        helpText.setText(StringIds.help6);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 7:
        helpText.setText(StringIds.help7);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 8:
        helpText.setText(StringIds.help8);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 9:
        helpText.setText(StringIds.help9);
        helpImage.setImageResource(DrawableResourceIds.help2);
        break;
      case 10:
        helpText.setText(StringIds.help10);
        helpImage.setImageResource(DrawableResourceIds.help3);
        break;

      default:
        helpText.setText(StringIds.help1);
        helpImage.setImageResource(DrawableResourceIds.help1);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    currentPage = 1;
    // The layout must be set before the findViewById calls below, or they return null.
    setContentView(LayoutIds.help);
    
    Button prev = (Button) findViewById(ViewIds.btnPrev);
    Button close = (Button) findViewById(ViewIds.btnCloseHelp);
    Button next = (Button) findViewById(ViewIds.btnNext);
    
    close.setOnClickListener(new CloseHelpListener(this));
    prev.setOnClickListener(new PreviousHelpListener(this));
    next.setOnClickListener(new NextHelpListener(this));
  }
}
