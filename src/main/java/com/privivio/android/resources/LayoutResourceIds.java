/*
 * Re-exports layout resource ids from R as named constants for the authenticate, help, hint
 * dialog, input-text dialog and start layouts.
 */
package com.privivio.android.resources;

public final class LayoutResourceIds {
	public static final int authenticate = R.layout.authenticate;
	public static final int help = R.layout.help;
	public static final int hint_dialog = R.layout.hint_dialog;
	public static final int inputtext_dialog = R.layout.inputtext_dialog;
	public static final int start = R.layout.start;
}
