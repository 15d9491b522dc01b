/*
 * Re-exports view ids from R as named constants, grouped by the dialog, start and login layouts
 * they are named after.
 */
package com.privivio.android.resources;

public final class ViewResourceIds {
	/**
	 * Ids named for the input-text and hint dialogs and the shared layout root.
	 */
	public static final int btnInputTextDialogCancel = R.id.btnInputTextDialogCancel;
	public static final int btnInputTextDialogOk = R.id.btnInputTextDialogOk;
	public static final int cbHintDialog = R.id.cbHintDialog;
	public static final int layout_root = R.id.layout_root;
	public static final int txtHintDialog = R.id.txtHintDialog;
	public static final int txtInputTextDialog = R.id.txtInputTextDialog;

	/**
	 * Ids named for the start screen's buttons, promo image, header and text.
	 */
	public static final int btnStartQuit = R.id.btnStartQuit;
	public static final int btnStartShowMeHow = R.id.btnStartShowMeHow;
	public static final int imgPromoPicture = R.id.imgPromoPicture;
	public static final int startHeader = R.id.startHeader;
	public static final int txtStartText = R.id.txtStartText;

	/**
	 * Login form fields for email address, password and the remember checkbox.
	 */
	public static final int checkBoxRemember = R.id.checkBoxRemember;
	public static final int editEmailAddress = R.id.editEmailAddress;
	public static final int editPassword = R.id.editPassword;
}
