/*
 * Mirrors each layout resource identifier as a public constant of the same name, so other code can
 * reach layouts through this class.
 */
package com.privivio.android.eropic;

public final class LayoutIds {
	public static final int authenticate = R.layout.authenticate;
	public static final int hint_dialog = R.layout.hint_dialog;
	public static final int inputtext_dialog = R.layout.inputtext_dialog;
	public static final int main = R.layout.main;
	public static final int picture = R.layout.picture;
	public static final int help = R.layout.help;
	public static final int start = R.layout.start;
}
