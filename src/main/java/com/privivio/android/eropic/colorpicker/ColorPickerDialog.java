/*
 * Shows a color wheel in a dialog and reports the chosen color to a caller-supplied listener. The
 * constructor only stores the listener and the starting color. onCreate then builds the
 * ColorWheelView and hands it a DialogColorListener, which forwards a pick to this listener and
 * then dismisses the dialog.
 */
package com.privivio.android.eropic.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class ColorPickerDialog extends Dialog {

	/**
	 * Package-private so DialogColorListener can read it when forwarding a selection.
	 */
	ColorListener listener;

    // represents the initially-selected color.
    private int initialColor;
    
    public ColorPickerDialog(Context context, ColorListener listener, int color) {
        super(context);

        this.listener = listener;
        this.initialColor = color;
        
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // to handle the callback from the ColorWheelView
        DialogColorListener wheelListener = new DialogColorListener(this);
        setContentView(new ColorWheelView(getContext(), wheelListener, initialColor));
        setTitle("Pick a Color");
    }
}
