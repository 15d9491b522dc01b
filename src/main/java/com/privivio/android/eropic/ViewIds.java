/*
 * Copies view and menu item identifiers from R.id into constants of the same name, so views can be
 * looked up through one class. Values are fixed when the class initializes, and an id removed from
 * the resources breaks compilation of the matching line.
 */
package com.privivio.android.eropic;

public final class ViewIds {
	public static final int btnChoosePicture = R.id.btnChoosePicture;
	public static final int PictureCanvas = R.id.PictureCanvas;
	public static final int GlobalLinearLayout = R.id.GlobalLinearLayout;
	public static final int btnHelp = R.id.btnHelp;

	public static final int editEmailAddress = R.id.editEmailAddress;
	public static final int editPassword = R.id.editPassword;
	public static final int checkBoxRemember = R.id.checkBoxRemember;
	
	/**
	 * The menu_ fields are R.id values, separate from the R.menu id held in MenuIds.
	 */
	public static final int menu_pick_color = R.id.menu_pick_color;
	public static final int menu_delete = R.id.menu_delete;
	public static final int menu_change_size = R.id.menu_change_size;
	public static final int menu_finish = R.id.menu_finish;
	public static final int menu_swap_view = R.id.menu_swap_view;

	public static final int cbHintDialog = R.id.cbHintDialog;
	public static final int txtHintDialog = R.id.txtHintDialog;
	public static final int layout_root =R.id.layout_root;
	public static final int txtInputTextDialog = R.id.txtInputTextDialog;
	public static final int btnInputTextDialogOk = R.id.btnInputTextDialogOk;
	public static final int btnInputTextDialogCancel = R.id.btnInputTextDialogCancel;
	
	/**
	 * Grouping by blank lines is cosmetic; nothing here ties an id to a layout, so a lookup only
	 * succeeds on a view hierarchy that actually contains that id.
	 */
	public static final int startHeader = R.id.startHeader;
	public static final int imgPromoPicture = R.id.imgPromoPicture;
	public static final int txtStartText = R.id.txtStartText;
	public static final int btnStartShowMeHow = R.id.btnStartShowMeHow;
	public static final int btnStartQuit = R.id.btnStartQuit;
	public static final int helpImg = R.id.helpImg;
	public static final int txtHelp = R.id.txtHelp;
	public static final int helpBtnLayout = R.id.helpBtnLayout;
	public static final int btnPrev = R.id.btnPrev;
	public static final int btnCloseHelp = R.id.btnCloseHelp;
	public static final int btnNext = R.id.btnNext;
	
	public static final int picLayout = R.id.picLayout;
	
}
