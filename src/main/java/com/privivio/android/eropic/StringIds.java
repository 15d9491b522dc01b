/*
 * Gathers string resource identifiers as constants, each field taking the value of the R.string
 * entry with the same name when the class is initialized. The class holds no state and has no
 * methods, so reading a field here yields exactly the id R.string would give. Renaming or removing
 * a string resource means changing the matching line here, or this class stops compiling. Field
 * names copy the resource names verbatim, including their mixed case and the apit_login prefix.
 */
package com.privivio.android.eropic;

public final class StringIds {

	/**
	 * The apit_login fields are looked up by name only, so their order and grouping here have no
	 * effect on anything.
	 */
	public static final int apit_login_dialog_title = R.string.apit_login_dialog_title;
	public static final int apit_login_dialog_intro = R.string.apit_login_dialog_intro;

	public static final int apit_login_dialog_emailAddress = R.string.apit_login_dialog_emailAddress;
	public static final int apit_login_dialog_password = R.string.apit_login_dialog_password;
	public static final int apit_login_dialog_remember = R.string.apit_login_dialog_remember;
	public static final int apit_login_button_login = R.string.apit_login_button_login;
	public static final int apit_login_button_cancel = R.string.apit_login_button_cancel;
	/**
	 * licenseProgress and licenseCheckFailed use camel case while the later license_error fields
	 * use underscores; each name must match its resource exactly.
	 */
	public static final int licenseProgress = R.string.licenseProgress;
	public static final int licenseCheckFailed = R.string.licenseCheckFailed;

	public static final int arrowPrevious = R.string.arrowPrevious;
	public static final int arrowNext = R.string.arrowNext;
	public static final int yes = R.string.yes;
	public static final int no = R.string.no;
	public static final int cancel= R.string.cancel;
	public static final int ok= R.string.ok;
	public static final int close= R.string.close;
	public static final int quit= R.string.quit;
	public static final int never= R.string.never;
	public static final int hint_dialog= R.string.hint_dialog;
	public static final int hint_dialog_do_not_show_again= R.string.hint_dialog_do_not_show_again;
	public static final int start_text_btn= R.string.start_text_btn;
	public static final int no_app_market= R.string.no_app_market;
	public static final int rating_question= R.string.rating_question;
	public static final int choose_picture= R.string.choose_picture;
	public static final int prev= R.string.prev;
	public static final int help_title= R.string.help_title;
	public static final int help= R.string.help;
	public static final int next= R.string.next;
	public static final int close_help= R.string.close_help;
	/**
	 * help1 through help10 are ten independent constants, and help10 sitting right after help1
	 * implies no display order, because nothing in this class indexes or sequences them.
	 */
	public static final int help1= R.string.help1;

	public static final int help10= R.string.help10;
	public static final int help2= R.string.help2;
	public static final int help3= R.string.help3;
	public static final int help4= R.string.help4;
	public static final int help5= R.string.help5;
	public static final int help6= R.string.help6;
	public static final int help7= R.string.help7;
	public static final int help8= R.string.help8;
	public static final int help9= R.string.help9;

	public static final int demo_question= R.string.demo_question;
	public static final int pic_title=R.string.pic_title;
	public static final int pic_description= R.string.pic_description;
	/**
	 * These five fields are plain resource ids with no ordering or numeric value of their own; any
	 * size they label is decided by the code that uses them.
	 */
	public static final int huge=R.string.huge;
	public static final int tiny=R.string.tiny;
	public static final int small=R.string.small;
	public static final int middle=R.string.middle;
	public static final int big=R.string.big;

	public static final int change_size= R.string.change_size;
	public static final int delete= R.string.delete;
	public static final int finish= R.string.finish;
	public static final int swap_view= R.string.swap_view;
	/**
	 * Each license_error field is its own id, and nothing here maps an outcome to a message, so
	 * callers must pick the matching constant themselves.
	 */
	public static final int license_error_common = R.string.license_error_common;
	public static final int license_error_invalid_package = R.string.license_error_invalid_package;
	public static final int license_error_not_market_managed = R.string.license_error_not_market_managed;
	public static final int license_error_invalid_public_key = R.string.license_error_invalid_public_key;
	public static final int license_error_server_failure = R.string.license_error_server_failure;
	public static final int license_error_not_connected = R.string.license_error_not_connected;
	public static final int license_error_else = R.string.license_error_else;
	public static final int license_error_else_but_allow = R.string.license_error_else_but_allow;
	public static final int pick_color=R.string.pick_color;
	public static final int received_null_content = R.string.received_null_content;
	public static final int repaint_failed= R.string.repaint_failed;
	public static final int invalid_parameters= R.string.invalid_parameters;
	public static final int no_market_app= R.string.no_market_app;
	public static final int choose_circle_size=R.string.choose_circle_size;
	
	
}
