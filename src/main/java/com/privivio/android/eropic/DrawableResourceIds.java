/*
 * Re-exports drawable resource ids from R as named constants for other classes to reference.
 * HelpActivity takes its page images from help1, help2 and help3.
 */
package com.privivio.android.eropic;

public final class DrawableResourceIds {
	public static final int changesize = R.drawable.changesize;
	public static final int colorpicker = R.drawable.colorpicker;
	public static final int delete = R.drawable.delete;
	public static final int finish = R.drawable.finish;
	public static final int help1 = R.drawable.help1;
	public static final int help2 = R.drawable.help2;
	public static final int help3 = R.drawable.help3;
	public static final int rounded_rectangle = R.drawable.rounded_rectangle;
	public static final int start = R.drawable.start;
	public static final int swapview = R.drawable.swapview;
}
