/*
 * Abstract activity base that declares NavigationTargets without implementing it, so every
 * concrete subclass must supply those methods.
 */
package com.privivio.android.eropic;

import android.app.Activity;

public abstract class BaseLicensedActivity extends Activity implements NavigationTargets {
  
}
