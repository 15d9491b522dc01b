/*
 * Exposes the single menu resource identifier, pic_menu, as a constant.
 */
package com.privivio.android.eropic;

public final class MenuIds {
	public static final int pic_menu = R.menu.pic_menu;

}
