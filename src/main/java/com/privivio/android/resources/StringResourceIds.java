/*
 * Re-exports string resource ids from R as named constants. They cover navigation, dialog answers,
 * rating, the start screen, login and license errors.
 */
package com.privivio.android.resources;

public final class StringResourceIds {
	/**
	 * Texts for the arrow and close buttons and for generic dialog answers such as ok, cancel,
	 * yes, no and never.
	 */
	public static final int arrowNext = R.string.arrowNext;
	public static final int arrowPrevious = R.string.arrowPrevious;
	public static final int cancel = R.string.cancel;
	public static final int close = R.string.close;
	public static final int hint_dialog = R.string.hint_dialog;
	public static final int hint_dialog_do_not_show_again = R.string.hint_dialog_do_not_show_again;
	public static final int ok = R.string.ok;
	public static final int never = R.string.never;
	public static final int no = R.string.no;
	public static final int no_app_market = R.string.no_app_market;
	public static final int quit = R.string.quit;
	public static final int rating_question = R.string.rating_question;
	public static final int start_text_btn = R.string.start_text_btn;
	public static final int yes = R.string.yes;
	/**
	 * Title, intro, field labels and remember option of the login dialog, named like the login
	 * view ids in ViewResourceIds.
	 */
	public static final int apit_login_dialog_title = R.string.apit_login_dialog_title;
	public static final int apit_login_dialog_intro = R.string.apit_login_dialog_intro;
	public static final int apit_login_dialog_emailAddress = R.string.apit_login_dialog_emailAddress;
	public static final int apit_login_dialog_password = R.string.apit_login_dialog_password;
	public static final int apit_login_dialog_remember = R.string.apit_login_dialog_remember;

	public static final int apit_login_button_login = R.string.apit_login_button_login;
	public static final int apit_login_button_cancel = R.string.apit_login_button_cancel;
	
	/**
	 * One message for each LicenseResult value (invalid package, not market managed, invalid
	 * public key, server failure, not connected, else but allow), plus a common text and a plain
	 * else text.
	 */
	public static final int license_error_common = R.string.license_error_common;
	public static final int license_error_invalid_package = R.string.license_error_invalid_package;
	public static final int license_error_not_market_managed = R.string.license_error_not_market_managed;
	public static final int license_error_invalid_public_key = R.string.license_error_invalid_public_key;
	public static final int license_error_server_failure = R.string.license_error_server_failure;
	public static final int license_error_not_connected = R.string.license_error_not_connected;
	public static final int license_error_else = R.string.license_error_else;
	public static final int license_error_else_but_allow = R.string.license_error_else_but_allow;
}
